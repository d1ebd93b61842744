/*
 * Screen for creating or editing a note with an optional reminder, wired to NotesViewModel through
 * data binding. onCreate reads an optional EntityNotes from the "data" extra and passes it and two
 * calendars to the view model, then subscribes to the view model's LiveData to open pickers, show
 * toasts, clear errors and finish. The calendars reminderDate and createDate are the shared state.
 * The pickers open at their values, and onDateSet and onTimeSet write the user's choice back and
 * push formatted strings into the view model inputs. Saving checks every required input and calls
 * viewModel.saveNote only when the device is online; deleting goes through a confirmation dialog.
 */
package com.bravalia.hindicalender.ui.notes

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.ClickHandler
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.database.entities.EntityNotes
import com.bravalia.hindicalender.databinding.CreateNotesBinding
import com.bravalia.hindicalender.viewmodel.notes.NotesViewModel

import java.util.Calendar

/**
 * The activity is itself the listener for both date dialogs and the time dialog, so every date
 * result reaches the single onDateSet and is routed there by pickerTarget.
 */
class CreateNotesActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener, ClickHandler {
    private var viewModel: NotesViewModel? = null
    private var binding: CreateNotesBinding? = null
    /**
     * Null when no note came in the intent, meaning a new note; non-null switches the menu to show
     * delete and is passed to saveNote and deleteNote.
     */
    private var note: EntityNotes? = null

    /**
     * Holds both the date and the time of the reminder. onDateSet changes only the date fields and
     * onTimeSet only the hour and minute, so the two pickers can be used in either order.
     */
    private var reminderDate: Calendar? = null
    private var createDate: Calendar? = null
    /**
     * The dialogs are built on first use and kept for reuse, so later openings only call
     * updateDate or updateTime.
     */
    private var datePicker: DatePickerDialog? = null
    private var createDatePicker: DatePickerDialog? = null
    private var timePicker: TimePickerDialog? = null
    // Which calendar the next onDateSet result is written to
    private var pickerTarget = -1
    /**
     * Fixed markers compared against pickerTarget; -1 means no date dialog is expecting a result.
     */
    private val reminderTarget = 1
    private val createTarget = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated here before any binding field is read below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_notes)
        binding!!.clickHandler = this
        setSupportActionBar(binding!!.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.notes)

        // A missing extra casts to null, which leaves the screen in create mode.
        if (intent != null) note =
            intent.getSerializableExtra("data") as EntityNotes?

        viewModel = ViewModelProvider(this).get(
            NotesViewModel::class.java
        )
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = this
        binding!!.executePendingBindings()
        // Both calendars start at the current moment, so the pickers open on now until the user
        // picks something.
        reminderDate = Calendar.getInstance()
        createDate = Calendar.getInstance()
        viewModel!!.initialize(note, reminderDate!!, createDate!!)
        // Seeds the create-date field with today's date in day-month-year form.
        viewModel!!.createDateInput().setValue(
            Utils.getStringByCalendar(
                createDate,
                "dd-MM-yyyy"
            )
        )
        observeViewModel()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Only the two bottom buttons are handled; any other id is ignored.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.bt_save -> {
                saveNote()
                Analytics.getInstance().logClick(1, "notes save bottom entered")
            }
            R.id.bt_cancle -> {
                onBackPressed()
                Analytics.getInstance().logClick(1, "notes cancle entered")
            }
        }
    }

    private fun observeViewModel() {
        viewModel!!.reminderClick().observe(this, Observer<Void?> {
            // The target is set before the dialog opens, so the next onDateSet writes to
            // reminderDate.
            pickerTarget = reminderTarget
            showReminderDatePicker()
        })

        viewModel!!.reminderTimeClick().observe(this, Observer<Void?> {
            showReminderTimePicker()
        })

        viewModel!!.titleInput().observe(this, Observer<String?> {
            // Clears a leftover title error once the bound title becomes non-blank, for example
            // when the view model fills it from an existing note.
            if (!it.isNullOrBlank() && !viewModel!!.titleError().value.isNullOrBlank())
                viewModel!!.titleError().value = null
        })

        viewModel!!.errorMessage().observe(this, Observer<String?> {
            if (!TextUtils.isEmpty(it)) {
                Toast.makeText(
                    this@CreateNotesActivity,
                    it,
                    Toast.LENGTH_SHORT
                ).show()
                // Resetting to null keeps the same toast from showing again when LiveData
                // redelivers its latest value to a new observer. The null update re-enters this
                // observer, and the empty check skips it.
                viewModel!!.errorMessage().value = null
            }
        })

        viewModel!!.finished().observe(this, Observer<Void?> { finish() })

        viewModel!!.reminderEnabled().observe(this, Observer<Boolean?> {
            // Turning the reminder off drops the date and time errors; saveNote also skips the
            // reminder checks while it is off.
            if (!it!!) {
                viewModel!!.reminderDateError().value = null
                viewModel!!.reminderTimeError().value = null
            }
        })

        // Each watcher checks its field live. Empty text sets the error string, and non-empty text
        // clears it and logs an analytics event, which happens on every edit.
        binding!!.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    viewModel!!.titleError().value = null
                    Analytics.getInstance().logClick(1, "notes title entered")
                } else viewModel!!.titleError().value =
                    getString(R.string.error_message_empty_title)
            }
        })

        binding!!.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    viewModel!!.descriptionError().value = null
                    Analytics.getInstance().logClick(1, "notes desc entered")

                } else viewModel!!.descriptionError().value =
                    getString(R.string.error_message_empty_descrition)
            }
        })

        binding!!.etReminderDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    viewModel!!.reminderDateError().value = null
                    Analytics.getInstance().logClick(1, "notes remainder date entered")
                } else viewModel!!.reminderDateError().value =
                    getString(R.string.error_message_empty_reminder_date)
            }
        })

        binding!!.etReminderTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    viewModel!!.reminderTimeError().value = null
                    Analytics.getInstance().logClick(1, "notes remainder time entered")
                } else viewModel!!.reminderTimeError().value =
                    getString(R.string.error_message_empty_reminder_time)
            }
        })
    }

    /**
     * The dialog reopens on whatever reminderDate holds now, so a second opening shows the last
     * chosen date.
     */
    private fun showReminderDatePicker() {
        if (datePicker == null) {
            datePicker = DatePickerDialog(
                this,
                this,
                reminderDate!![Calendar.YEAR],
                reminderDate!![Calendar.MONTH],
                reminderDate!![Calendar.DAY_OF_MONTH]
            )
        } else {
            datePicker!!.updateDate(
                reminderDate!![Calendar.YEAR],
                reminderDate!![Calendar.MONTH],
                reminderDate!![Calendar.DAY_OF_MONTH]
            )
        }

        datePicker!!.show()
    }

    /**
     * Used for the toolbar date action, which changes the note's create date.
     */
    private fun showCreateDatePicker() {
        if (createDatePicker == null) {
            createDatePicker = DatePickerDialog(
                this,
                this,
                createDate!![Calendar.YEAR],
                createDate!![Calendar.MONTH],
                createDate!![Calendar.DAY_OF_MONTH]
            )
        } else {
            createDatePicker!!.updateDate(
                createDate!![Calendar.YEAR],
                createDate!![Calendar.MONTH],
                createDate!![Calendar.DAY_OF_MONTH]
            )
        }

        createDatePicker!!.show()
        // Setting the target after show() still works because show() returns at once and onDateSet
        // fires only later, when the user confirms.
        pickerTarget = createTarget
    }

    private fun showReminderTimePicker() {
        if (timePicker == null) {
            // The false argument shows a 12-hour clock, but the result arrives in 24-hour form and
            // is stored in HOUR_OF_DAY.
            timePicker = TimePickerDialog(
                this,
                this,
                reminderDate!![Calendar.HOUR_OF_DAY],
                reminderDate!![Calendar.MINUTE], false
            )
        } else {
            timePicker!!.updateTime(
                reminderDate!![Calendar.HOUR_OF_DAY],
                reminderDate!![Calendar.MINUTE]
            )
        }

        timePicker!!.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_holiday, menu)
        if (menu != null) {
            val menuItem = menu.findItem(R.id.action_delete)
            // Delete is offered only when an existing note was passed in.
            menuItem?.isVisible = note != null
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                saveNote()
                Analytics.getInstance().logClick(1, "notes save top entered")
            }
            R.id.action_date -> {
                showCreateDatePicker()
                Analytics.getInstance().logClick(1, "notes top date chooser entered")
            }
            R.id.action_delete -> {
                Analytics.getInstance().logClick(0, "fa_notes_delete_click")
                confirmDelete()
            }
            // Up navigation is handled here and takes the same exit path as the back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Deleting needs a network connection. When offline, the message goes to errorMessage and is
     * shown by its observer as a toast.
     */
    private fun confirmDelete() {
        if (Utils.isOnline(this)) {
            val builder =
                AlertDialog.Builder(this)
            builder.setMessage(R.string.delete_confirm)
            builder.setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
                viewModel!!.deleteNote(note)
                Analytics.getInstance().logClick(0, "fa_notes_delete_confirm")

            }
            builder.setNegativeButton(R.string.no) { dialog: DialogInterface?, _: Int ->
                dialog?.dismiss()
            }
            builder.show()
        } else {
            viewModel!!.errorMessage().value = getString(R.string.no_net_des)
        }
    }

    /**
     * super is not called, so back never closes the screen directly and any exit goes through
     * Utils.showExit.
     */
    override fun onBackPressed() {
        Utils.showExit(this)
    }

    /**
     * DatePicker reports a zero-based month, the same as Calendar.MONTH, so the values are copied
     * with no conversion.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (pickerTarget == reminderTarget) {
            reminderDate!![Calendar.YEAR] = year
            reminderDate!![Calendar.MONTH] = month
            reminderDate!![Calendar.DAY_OF_MONTH] = dayOfMonth
            viewModel!!.reminderDateInput().value = Utils.getStringByCalendar(
                reminderDate,
                "dd-MM-yyyy"
            )
        }

        if (pickerTarget == createTarget) {
            createDate!![Calendar.YEAR] = year
            createDate!![Calendar.MONTH] = month
            createDate!![Calendar.DAY_OF_MONTH] = dayOfMonth
            viewModel!!.createDateInput().value = Utils.getStringByCalendar(
                createDate,
                "dd-MM-yyyy"
            )
        }

        // Resetting the target makes a later date callback with no armed target change neither
        // calendar.
        pickerTarget = -1
    }

    /**
     * Only the hour and minute change, so the reminder's chosen date is kept. For example, 14 and
     * 5 become "14:05".
     */
    override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        reminderDate!![Calendar.HOUR_OF_DAY] = hourOfDay
        reminderDate!![Calendar.MINUTE] = minute
        viewModel!!.reminderTimeInput().value = Utils.getStringByCalendar(
            reminderDate,
            "HH:mm"
        )
    }

    private fun saveNote() {
        // Every check runs before returning, so all empty fields show their errors at once rather
        // than one at a time.
        var cansave = true

        if (TextUtils.isEmpty(viewModel!!.titleInput().value)) {
            viewModel!!.titleError().value = getString(R.string.error_message_empty_title)
            cansave = false
        }

        if (TextUtils.isEmpty(viewModel!!.descriptionInput().value)) {
            viewModel!!.descriptionError().value =
                getString(R.string.error_message_empty_descrition)
            cansave = false
        }

        // The reminder date and time are required only while the reminder switch is on.
        if (viewModel!!.reminderEnabled().value!!) {
            if (TextUtils.isEmpty(viewModel!!.reminderDateInput().value)) {
                viewModel!!.reminderDateError().value =
                    getString(R.string.error_message_empty_reminder_date)
                cansave = false
            }

            if (TextUtils.isEmpty(viewModel!!.reminderTimeInput().value)) {
                viewModel!!.reminderTimeError().value =
                    getString(R.string.error_message_empty_reminder_time)
                cansave = false
            }
        }

        if (!cansave) return

        // Validation errors take priority; the network check runs only after every input has
        // passed.
        if (Utils.isOnline(this)) {
            val reminderDateString =
                Utils.getStringByCalendar(reminderDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            viewModel!!.saveNote(reminderDateString, note)
        } else {
            // Offline saves are not attempted; the user only sees the no-network toast through the
            // errorMessage observer.
            viewModel!!.errorMessage().setValue(getString(R.string.no_net_des))
        }
    }
}
