/*
 * Creates or edits a calendar event: it reads an optional EntityEvent from the launching intent
 * and lets CreateEventViewModel load it into the form fields and three Calendar objects. It then
 * sends the validated values back to the view model to save, or hands the event over for deletion.
 * Date and time picking runs through shared state. A view-model LiveData sets selectedField,
 * getTargetCalendar points currentCalendar at the start, end or reminder calendar, and onDateSet
 * or onTimeSet writes into that calendar, pushes formatted text to the view model and resets
 * selectedField to -1. Attachments come back from picker activities in onActivityResult as
 * EventItem rows for AttachmentAdapter. Tapping one either opens it or downloads it through
 * DownloadManager, whose completion broadcast is caught by a receiver registered in onCreate and
 * unregistered in onDestroy.
 */
package com.bravalia.hindicalender.ui.events

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chennai.tamilcalender.R
import com.google.android.material.snackbar.Snackbar
import com.bravalia.hindicalender.ClickHandler
import com.bravalia.hindicalender.SignInActivity
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.Utilis.Constants
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.Utilis.LogUtil
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.database.entities.EntityEvent
import com.bravalia.hindicalender.databinding.ActivityCreateEventBinding
import com.bravalia.hindicalender.pro.ProActivity
import com.bravalia.hindicalender.viewmodel.events.CreateEventViewModel
import com.shivtechs.maplocationpicker.LocationPickerActivity
import java.io.File
import java.util.Calendar

/**
 * Acts as its own listener for the date and time dialogs, the attachment popup menu, attachment
 * taps and layout clicks, so all these callbacks share the activity's fields directly.
 */
class CreateEventActivity : SignInActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, PopupMenu.OnMenuItemClickListener, AttachmentAdapter.AttachmentListener,
    ClickHandler {
    /**
     * Request codes that onActivityResult uses to tell picker results apart; each picker method
     * passes its own code to startActivityForResult.
     */
    private val requestFile: Int = 1024
    private val requestImage: Int = 1025
    private val requestAudio: Int = 1026
    private val requestLocation: Int = 1022
    /**
     * Event being edited, or null when creating one; it decides whether the delete menu item shows
     * and is passed to loadEvent, saveEvent and deleteEvent.
     */
    private var event: EntityEvent? = null
    /**
     * Created by the first setAttachments call, which onCreate always makes, and only appended to
     * after that.
     */
    private var adapter: AttachmentAdapter? = null
    private lateinit var binding: ActivityCreateEventBinding
    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null
    private lateinit var viewModel: CreateEventViewModel
    /**
     * These three calendars hold the reminder, start and end moments; the pickers change them in
     * place and saveEvent formats them for the view model.
     */
    private lateinit var reminderDate: Calendar
    private lateinit var fromDate: Calendar
    private lateinit var toDate: Calendar
    /**
     * Alias of whichever of the three calendars the open picker edits, set by getTargetCalendar.
     */
    private lateinit var currentCalendar: Calendar
    /**
     * Earliest day the date dialog allows, or null for no limit.
     */
    private var minDate: Calendar? = null
    /**
     * Picker field id taken from the view model, or -1 when no picker is pending.
     */
    private var selectedField: Int = -1

/**
 * MIME type used by the fallback image chooser.
 */
private val imageMimeType = "image/*"

/**
 * Both permissions must be granted before the attach menu shows; checkStoragePermissionThenAttach
 * reads them by index, so their order matters.
 */
private val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

    /**
     * Handles completion broadcasts from DownloadManager: it looks the finished download up by its
     * id and, only when the status is successful, shows a snackbar whose Open action passes the
     * local file to openFile.
     */
    private val downloadFinishedReciver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("download", "call")

            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {

                val downloadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The cursor is closed after the checks whatever the status, so a failed download
                // shows nothing.
                val cursor: Cursor = manager.query(query)
                if (cursor.moveToFirst()) {
                    if (cursor.getCount() > 0) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            // COLUMN_LOCAL_URI holds a file URI; its path part becomes the File
                            // given to openFile, which turns it into a content URI.
                            val path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))

                            val downloadSuccessSnacbar = Snackbar.make(binding.root, R.string.downloaded, Snackbar.LENGTH_LONG)
                            downloadSuccessSnacbar.setAction(R.string.open, object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    openFile(File(Uri.parse(path).path))
                                }
                            })
                            downloadSuccessSnacbar.show()
                        }
                    }
                }
                cursor.close()
            }
        }
    }

    /**
     * Wires the view-model LiveData and the text fields to the screen; called once from onCreate
     * after loadEvent, with this activity as the lifecycle owner of the LiveData observers.
     */
    private fun observeViewModel() {
        // selectedField is set before the dialog opens because getTargetCalendar, and later
        // onDateSet or onTimeSet, read it.
        viewModel.datePickerField().observe(this, Observer { t: Int ->
            selectedField = t
            showDatePicker()
        })
        viewModel.timePickerField().observe(this, Observer { t: Int ->
            selectedField = t
            showTimePicker()
        })
        binding.etTitle.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                Analytics.getInstance().logClick(1, "event title")
            }

            // Each afterTextChanged clears the field's error once it holds at least one character
            // and restores the empty-field message when it is emptied again.
            override fun afterTextChanged(value: Editable) {
                viewModel.titleError()
                    .setValue(if (value.length > 0) null else getString(R.string.error_message_empty_title))
            }
        })
        binding.etDescription.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                Analytics.getInstance().logClick(1, "event desc")
            }

            override fun afterTextChanged(value: Editable) {
                viewModel.descriptionError()
                    .setValue(if (value.length > 0) null else getString(R.string.error_message_empty_descrition))
            }
        })
        binding.etReminderDate.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Analytics.getInstance().logClick(1, "event remainderdate")
            }

            override fun afterTextChanged(value: Editable) {
                viewModel.reminderDateError()
                    .setValue(if (value.length > 0) null else getString(R.string.error_message_empty_reminder_date))
            }
        })
        binding.etReminderTime.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                Analytics.getInstance().logClick(1, "event remainder time")
            }

            override fun afterTextChanged(value: Editable) {
                viewModel.reminderTimeError()
                    .setValue(if (value.length > 0) null else getString(R.string.error_message_empty_reminder_time))
            }
        })
        viewModel.linkError(this, viewModel.title(), viewModel.titleError())
        viewModel.linkError(this, viewModel.description(), viewModel.descriptionError())

        viewModel.linkError(this, viewModel.fromDate(), viewModel.fromDateError())
        viewModel.linkError(this, viewModel.toDate(), viewModel.toDateError())
        // The message is reset to null after it is shown, so an observer that reattaches and
        // receives the latest value does not repeat the toast; null and empty values are ignored.
        viewModel.message().observe(this, object : Observer<String> {
            override fun onChanged(message: String?) {
                if (message != null && message.length != 0) {
                    Toast.makeText(
                        this@CreateEventActivity,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.message().setValue(null)
                }
            }
        })
        viewModel.closeEvent().observe(this, object : Observer<Void> {
            override fun onChanged(voids: Void?) {
                finish()
            }
        })
        // Attaching is limited to pro accounts; other accounts are sent to ProActivity and no
        // picker opens.
        viewModel.attachEvent().observe(this, object : Observer<Void> {
            override fun onChanged(voids: Void?) {
                if (PreferenceUtills.getInstance(this@CreateEventActivity)
                        .IsProAccount()
                ) {

                    Analytics.getInstance().logClick(0, "fa_attachment_events_pro_click")
                    checkStoragePermissionThenAttach()

                } else {

                    Analytics.getInstance().logClick(0, "fa_attachment_events_nonpro_click")
                    val i = Intent(this@CreateEventActivity, ProActivity::class.java)
                    startActivity(i)
                }
            }
        })
        // The picked address comes back in onActivityResult under requestLocation.
        viewModel.locationEvent().observe(this, object : Observer<Void> {
            override fun onChanged(voids: Void?) {
                startActivityForResult(Intent(this@CreateEventActivity, LocationPickerActivity::class.java), requestLocation)
            }
        })
        // Turning reminders off clears their errors, matching saveEvent, which checks reminder
        // date and time only while reminders are enabled.
        viewModel.reminderEnabled().observe(this, object : Observer<Boolean> {
            override fun onChanged(enabled: Boolean) {
                if (!enabled) {
                    viewModel.reminderDateError().setValue(null)
                    viewModel.reminderTimeError().setValue(null)
                }
            }
        })
    }

    /**
     * Opens a document picker limited to the listed office, text, PDF, archive and package types
     * through EXTRA_MIME_TYPES, with the base type left at everything so the extra decides.
     * EXTRA_LOCAL_ONLY asks for content already on the device, and nothing happens when no
     * activity resolves.
     */
    private fun pickDocument() {
        val mimeTypes = arrayOf(
            "application/msword", // .doc
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
            "application/vnd.ms-powerpoint", // .ppt
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .pptx
            "application/vnd.ms-excel", // .xls
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xlsx
            "text/plain", // .txt
            "application/pdf", // .pdf
            "application/zip", // .zip
            "application/vnd.android.package-archive" // .apk
        )

        intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        if (intent.resolveActivityInfo(packageManager, 0) != null) {
            try {
                startActivityForResult(intent, requestFile)
            } catch (e: Exception) {
                Toast.makeText(this, "App is not available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Tries the media-store image picker first and falls back to a GET_CONTENT chooser when no app
     * resolves ACTION_PICK or starting it throws; both paths report under requestImage.
     */
    private fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivityInfo(packageManager, 0) != null) {
            try {
                startActivityForResult(intent, requestImage)
            } catch (ignored: Exception) {
                launchImageChooser()
            }
        } else launchImageChooser()
    }

    /**
     * Same two-step approach as pickImage, for audio, reporting under requestAudio.
     */
    private fun pickAudio() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivityInfo(packageManager, 0) != null) {
            try {
                startActivityForResult(intent, requestAudio)
            } catch (ignored: Exception) {
                launchAudioChooser()
            }
        } else launchAudioChooser()
    }

    /**
     * From API 23 both storage permissions are checked at run time; if either is missing they are
     * requested with code 1012 and the menu opens later from onRequestPermissionsResult. Earlier
     * versions grant them at install, so the menu opens at once.
     */
    private fun checkStoragePermissionThenAttach() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(
                    this,
                    storagePermissions[0]
                ) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                    this,
                    storagePermissions[1]
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                requestPermissions(this.storagePermissions, 1012)
            } else {
              showAttachMenu()
            }
        } else {

          showAttachMenu()
        }
    }

    /**
     * Popup anchored to the attach button; the user's choice arrives in onMenuItemClick.
     */
    private fun showAttachMenu() {
        val popup = PopupMenu(this, binding.btAttach)
        popup.setOnMenuItemClickListener(this)
        popup.inflate(R.menu.menu_pick_file)
        popup.show()
    }

    private fun launchImageChooser() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType(imageMimeType)
        startActivityForResult(
            Intent.createChooser(galleryIntent, "Choose an image"),
            requestImage
        )
    }

    private fun launchAudioChooser() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType("audio/*")
        startActivityForResult(
            Intent.createChooser(galleryIntent, "Choose an audio"),
            requestAudio
        )
    }

    /**
     * The first call builds the adapter around the given list; later calls append, so each picker
     * result adds one row without replacing the rows loaded from the event.
     */
    private fun setAttachments(list: ArrayList<EventItem>) {
        if (adapter == null) {
            adapter = AttachmentAdapter(this, list, this)
            binding.rvAttach.setAdapter(adapter)
        } else {
            adapter!!.addItems(list)
        }
    }

    /**
     * Points currentCalendar at the calendar for selectedField and sets minDate: the current
     * moment for start and reminder fields, and the start calendar for end fields. For an unknown
     * field minDate stays null and currentCalendar keeps its earlier target.
     */
    private fun getTargetCalendar(): Calendar {
        minDate = null
        if (selectedField == viewModel.fromDateField() || selectedField == viewModel.fromTimeField()) {
            currentCalendar = fromDate
            minDate = Calendar.getInstance()
        } else if (selectedField == viewModel.toDateField() || selectedField == viewModel.toTimeField()) {
            currentCalendar = toDate
            // This is the fromDate object itself, so the floor for the end date is the start as it
            // stands when the dialog opens.
            minDate = fromDate
        } else if (selectedField ==viewModel.reminderDateField() || selectedField == viewModel.reminderTimeField()) {
            currentCalendar = reminderDate
            minDate = Calendar.getInstance()
        }
        return this.currentCalendar
    }

    /**
     * Opens the date dialog on the target calendar's current day. Calendar.MONTH is zero-based and
     * DatePickerDialog expects the same, so no adjustment is needed; for example, 15 March opens
     * with month 2.
     */
    private fun showDatePicker() {
        currentCalendar = getTargetCalendar()
        val year = this.currentCalendar[Calendar.YEAR]
        val month = this.currentCalendar[Calendar.MONTH]
        val day = this.currentCalendar[Calendar.DAY_OF_MONTH]
        datePickerDialog = DatePickerDialog(this, this, year, month, day)
        // Only the date dialog gets a floor; the time dialog has none.
        if (minDate != null) {
            datePickerDialog!!.datePicker.minDate = minDate!!.getTimeInMillis()
        }
        datePickerDialog!!.show()

    }

    /**
     * Opens a 24-hour time dialog at the target calendar's hour and minute; the result lands in
     * onTimeSet.
     */
    private fun showTimePicker() {
        currentCalendar = getTargetCalendar()
        val hour = this.currentCalendar[Calendar.HOUR_OF_DAY]
        val minute = this.currentCalendar[Calendar.MINUTE]
        timePickerDialog = TimePickerDialog(this, this, hour, minute, true)
        timePickerDialog!!.show()

    }

    /**
     * Remote attachments, detected by an http prefix (which also covers https), are cached in the
     * app's external event folder under the last path segment of the URL; a URL ending in
     * /docs/report.pdf is stored as report.pdf. An existing copy opens straight away, otherwise
     * DownloadManager fetches it and the receiver offers to open it. Any other URI goes to a
     * viewer if one resolves and is ignored otherwise.
     */
    override fun onAttachmentClick(mediaFile: EventItem) {

        LogUtil.debug("onClickFile", mediaFile.toString())
        val filePath = mediaFile.uri
        if (filePath.toString().startsWith("http")) {
            val eventDir = getExternalFilesDir("event")
            if (eventDir != null && !eventDir.exists()) {
                eventDir.mkdir()
            }

            var fileName = filePath.toString()
            val lastSlash = fileName.lastIndexOf("/")
            fileName = fileName.substring(lastSlash + 1)
            LogUtil.debug("onClickFile", fileName)
            val file = File(eventDir, fileName)
            LogUtil.debug("onClickFile", file.absolutePath)

            if (file.exists()) {
                openFile(file)
            } else {
                val snackbar =
                    Snackbar.make(binding.root, R.string.downloading, Snackbar.LENGTH_SHORT)
                snackbar.show()
                val request = DownloadManager.Request(Uri.parse(filePath.toString()))
                request.setDescription(getString(R.string.downloading))
                request.setTitle(event?.title)
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                /* destination in external folder */
                request.setDestinationUri(Uri.fromFile(file))
                val downloadManager =
                    this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                downloadManager!!.enqueue(request)



            }
        } else {
            val viewIntent = Intent(Intent.ACTION_VIEW, filePath)
            if (viewIntent.resolveActivity(packageManager) == null) {
                return
            } else {
                startActivity(viewIntent)
            }
        }
    }

    /** The picked file's mime_type column, or the resolver's type where the cursor has none. */
    private fun pickedMimeType(cursor: Cursor, uri: Uri): String? {
        val column = cursor.getColumnIndex("mime_type")
        return if (column >= 0) cursor.getString(column) else contentResolver.getType(uri)
    }

    /**
     * Shares the file through the app's FileProvider authority and opens it read-only in a viewer;
     * getUriForFile throws for files outside the provider's configured paths, and that failure,
     * like a missing viewer, ends in the toast.
     */
    private fun openFile(file: File) {
        try {
            LogUtil.debug("onClickFile", file.absolutePath)
            val viewIntent = Intent(Intent.ACTION_VIEW)
            val fileUri: Uri = FileProvider.getUriForFile(
                this,
                "com.chennai.tamilcalender.fileprovider", file
            )
            viewIntent.setData(fileUri)
            // setFlags replaces any earlier flags, so the read grant has to be added after it.
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(viewIntent)
        } catch (e: Exception) {
            e.printStackTrace()

            Toast.makeText(
                this,
                "No application available to view this file",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Runs before onCreate, so every string and resource this screen loads comes from the context
     * that LocaleHelper returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Each request code handles its own result, and cancelled results are ignored. The three
     * attachment branches differ only in fileType: 1 for images, 2 for audio and 0 for documents.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestLocation && resultCode == Activity.RESULT_OK) {

            // Only the addressline2 entry of the returned fullAddress bundle becomes the location
            // text.
            val address = data?.getBundleExtra("fullAddress")
            viewModel.location().setValue("${address?.getString("addressline2")}")
        }
        if (requestCode == requestImage && resultCode == Activity.RESULT_OK) {

            LogUtil.debug("filePickGallery", data.toString())
            // The content URI is queried for its display name and MIME type; when the result
            // carries no URI, nothing is added.
            val cursor: Cursor? =
                if (data?.data != null) contentResolver.query(data.data!!, null, null, null, null) else null
            if (cursor != null) {
                cursor.moveToFirst()
                val list = ArrayList<EventItem>()
                val item = EventItem();

                val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                item.name = name
                LogUtil.debug("filePickGallery", name)
                val type = pickedMimeType(cursor, data!!.data!!)
               item.mimeType = type
                LogUtil.debug("filePickGallery", type)
                // The cursor is closed once the name and type are read; the item keeps only the
                // URI.
                cursor.close()
               item.uri = data?.data
                item.fileType = 1
                list.add(item)
                setAttachments(list)

            }
        }
        if (requestCode == requestAudio && resultCode == Activity.RESULT_OK) {
            LogUtil.debug("filePickGallery", data.toString())

            val cursor: Cursor? =
                if (data?.data != null) contentResolver.query(data.data!!, null, null, null, null) else null
            if (cursor != null) {
                cursor.moveToFirst()
                val list = ArrayList<EventItem>()
                val item = EventItem();

                val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                item.name = name
                LogUtil.debug("filePickGallery", name)
                val type = pickedMimeType(cursor, data!!.data!!)
                item.mimeType = type
                LogUtil.debug("filePickGallery", type)
                cursor.close()
              item.uri = data?.data
                item.fileType = 2
                list.add(item)
                setAttachments(list)
            }
        }

        // Same steps as the image branch, with fileType 0 for the document picker.
        if (requestCode == requestFile && resultCode == Activity.RESULT_OK) {
            LogUtil.debug("filePickGallery", data.toString())
            var cursor: Cursor? = null
            if (data != null && data.data != null) {
                cursor = contentResolver.query(data.data!!, null, null, null, null)
            }
            if (cursor != null) {
                cursor.moveToFirst()

                val list = ArrayList<EventItem>()
                val item = EventItem();
                val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                item.name = name
                LogUtil.debug("filePickGallery", name)
                val type = pickedMimeType(cursor, data!!.data!!)
                item.mimeType = type
                LogUtil.debug("filePickGallery", type)
                cursor.close()
                item.uri = data?.data
                item.fileType = 0
                list.add(item)
                setAttachments(list)

            }
        }
    }

    /**
     * The system back key, the toolbar home button and the cancel button all go through
     * Utils.showExit here rather than finishing directly.
     */
    override fun onBackPressed() {
        Utils.showExit(this)
    }

    /**
     * Layout click handler, set on the binding in onCreate; only the save and cancel buttons are
     * handled.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.bt_save) {
            saveEvent()
            Analytics.getInstance().logClick(1, "save bottom")
        } else if (view.id == R.id.bt_cancle) {
            onBackPressed()
            Analytics.getInstance().logClick(1, "cancle")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything touches views, and the view model is bound after
        // it so layout expressions can read its LiveData.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_create_event)
        this.binding.setClickHandler(this)
        setSupportActionBar(this.binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.events)
        if (intent != null) {
            // Null when the screen opens without a data extra, which means a new event.
            this.event = intent.getSerializableExtra("data") as EntityEvent?
        }
        this.viewModel = ViewModelProvider(this).get(CreateEventViewModel::class.java)
        binding.setViewModel(this.viewModel)
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        // The calendars start at the current moment and are passed to loadEvent along with an
        // empty attachment list for it to work on, before setAttachments shows that list.
        reminderDate = Calendar.getInstance()
        fromDate = Calendar.getInstance()
        toDate = Calendar.getInstance()
        LogUtil.debug("fromTimeBefore", Utils.getStringByCalendar(fromDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))


        val list = ArrayList<EventItem>()
        viewModel.loadEvent(this.event, list, reminderDate, fromDate, toDate)

        setAttachments(list)
        com.shivtechs.maplocationpicker.MapUtility.apiKey = Constants.getMap_Api_Key()
        // Observers attach after loadEvent, so the loaded values are already in place when they
        // first run.
        observeViewModel()
        // Registered for the activity's lifetime and paired with unregisterReceiver in onDestroy.
        registerReceiver(downloadFinishedReciver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Reuses the shared holiday menu: its date item is hidden here, and delete appears only when
     * an existing event is being edited.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.menu_add_holiday, menu)

        if (menu != null) {
            menu.findItem(R.id.action_date)?.setVisible(false);
        }

        if (menu != null) {
            menu.findItem(R.id.action_delete)?.setVisible(event!=null);
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * currentCalendar is the same object as the chosen start, end or reminder calendar, so setting
     * its fields changes that calendar directly. When a new start lies after the current end, the
     * end is replaced by a fresh calendar set to now and its date and time text is cleared; for
     * example, a start on day 10 against an end on day 8 of the same month empties the end fields.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        this.currentCalendar[Calendar.YEAR] = year
        this.currentCalendar[Calendar.MONTH] = monthOfYear
        this.currentCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val dateStr: String = Utils.getStringByCalendar(this.currentCalendar, "dd-MM-yyyy")
        if (selectedField == viewModel.reminderDateField()) {
            viewModel.reminderDate().setValue(dateStr)
        } else if (selectedField == viewModel.fromDateField()) {
            viewModel.fromDate().setValue(dateStr)
            // The comparison uses full timestamps, so the times of day on both calendars count as
            // well.
            if (this.currentCalendar.timeInMillis > toDate.timeInMillis) {
                this.toDate = Calendar.getInstance()
                viewModel.toDate().setValue("")
                viewModel.toTime().setValue("")
            }
        } else if (selectedField == viewModel.toDateField()) {
            viewModel.toDate().setValue(dateStr)
        }
        // Reset so that a later callback without a fresh field selection updates no field.
        selectedField = -1
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadFinishedReciver);
    }

    /**
     * The image and file items open their pickers; any other item, including the audio entry,
     * opens the audio picker. Returning true marks the click as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_image -> {
                Analytics.getInstance().logClick(1, "action_image");
                pickImage()
            }
            R.id.action_file -> {
                Analytics.getInstance().logClick(1, "action_file");
                pickDocument()
            }
            else ->{
                Analytics.getInstance().logClick(1, "action_audio");
                pickAudio()
            }

        }
        return true
    }

    /**
     * Home returns right away; save and delete also go on to the superclass call.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_save -> {
                saveEvent()
                Analytics.getInstance().logClick(1, "save top");
            }
            R.id.action_delete -> {
                Analytics.getInstance().logClick(0, "fa_events_delete_click");
                confirmDelete()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only code 1012, from checkStoragePermissionThenAttach, is handled, and the menu opens only
     * when checkPermissionResults accepts the results.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1012) {
            if (checkPermissionResults(permissions, grantResults)) {
                showAttachMenu()
            }
        }
    }

    /**
     * Like onDateSet, this writes into the calendar chosen by getTargetCalendar and sends HH:mm
     * text to the matching field; for example, 9:05 becomes 09:05.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        this.currentCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
        this.currentCalendar[Calendar.MINUTE] = minute
        val timeStr = Utils.getStringByCalendar(this.currentCalendar, "HH:mm")
        if (selectedField == viewModel.reminderTimeField()) {
            viewModel.reminderTime().setValue(timeStr)
        } else if (selectedField == viewModel.fromTimeField()) {
            viewModel.fromTime().setValue(timeStr)
        } else if (selectedField == viewModel.toTimeField()) {
            viewModel.toTime().setValue(timeStr)
        }
        selectedField = -1
    }

    /**
     * Listener for the negative button; the dialog closes on its own after the click.
     */
    internal inner class NoClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    /**
     * Hands the edited event to the view model for deletion.
     */
    internal inner class YesClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            viewModel.deleteEvent(event)
            Analytics.getInstance().logClick(0, "fa_events_delete_confirm");
        }


    }

    /**
     * Deleting needs a connection: when offline, the no-network text goes to the message LiveData
     * and shows as a toast.
     */
    private fun confirmDelete() {
        if (Utils.isOnline(this)) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.delete_confirm)
            builder.setPositiveButton(R.string.yes, YesClickListener())
            builder.setNegativeButton(R.string.no, NoClickListener())
            builder.show()
        } else {
            viewModel.message().setValue(getString(R.string.no_net_des))
        }
    }

    /**
     * Checks every required field and marks each empty one rather than stopping at the first, so
     * all errors show at once. Reminder fields are required only while reminders are enabled, and
     * reminderEnabled must hold a value. Only when all checks pass and the device is online are
     * the three calendars formatted and sent, with the adapter's items and the edited event, to
     * viewModel.saveEvent.
     */
    private fun saveEvent() {
        var valid = true
        if (TextUtils.isEmpty(viewModel.title().value)) {
            viewModel.titleError().setValue(getString(R.string.error_message_empty_title))
            valid = false
        }
        if (TextUtils.isEmpty(viewModel.description().value)) {
            viewModel.descriptionError().setValue(getString(R.string.error_message_empty_descrition))
            valid = false
        }
        if (TextUtils.isEmpty(viewModel.fromDate().value)) {
            viewModel.fromDateError().setValue(getString(R.string.error_empty_date))
            valid = false
        }
        if (TextUtils.isEmpty(viewModel.toDate().value)) {
            viewModel.toDateError().setValue(getString(R.string.error_empty_date))
            valid = false
        }
        if (viewModel.reminderEnabled().value!!) {
            if (TextUtils.isEmpty(viewModel.reminderDate().value)) {
                viewModel.reminderDateError().setValue(getString(R.string.error_message_empty_reminder_date))
                valid = false
            }
            if (TextUtils.isEmpty(viewModel.reminderTime().value)) {
                viewModel.reminderTimeError().setValue(getString(R.string.error_message_empty_reminder_time))
                valid = false
            }
        }
        if (valid) {
            if (Utils.isOnline(this)) {

                val eventItems = if (adapter == null) null else adapter!!.getItems()
                // The pattern writes T and Z as literal characters around the calendar's own date
                // and time fields.
                val remainderDateStr =
                    Utils.getStringByCalendar(this.reminderDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val fromDateStr =
                    Utils.getStringByCalendar(this.fromDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val toDateStr =
                    Utils.getStringByCalendar(this.toDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                viewModel.saveEvent(
                    remainderDateStr,
                    fromDateStr,
                    toDateStr,
                    eventItems,
                    event

                )
            } else {
                viewModel.message().setValue(getString(R.string.no_net_des))
            }
        }
    }
}
