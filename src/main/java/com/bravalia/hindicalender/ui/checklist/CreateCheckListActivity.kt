/*
 * Runs a form for creating or editing a checklist: a title, a description, an optional reminder
 * date and time, a creation date, and a list of items that grows on demand. onCreate reads an
 * optional checklist from the intent extra "data" and seeds two Calendars with the current moment.
 * It passes them, with the shared item list, to the view model's initData, then wires observers
 * and adds one blank item. Picker dialogs write into those Calendars and push formatted text into
 * view model LiveData, while text watchers keep the error fields in step with the input. Saving
 * checks every required field and connectivity, then hands the reminder as a UTC timestamp string
 * and the items to the view model, whose closeEvent finishes the activity.
 */
package com.bravalia.hindicalender.ui.checklist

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
import com.bravalia.hindicalender.database.entities.CheckListWithItems
import com.bravalia.hindicalender.databinding.CreateCheckListBinding
import com.bravalia.hindicalender.network.model.checklist.CheckListItemObservable
import com.bravalia.hindicalender.viewmodel.checklist.CreateCheckListViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The activity is its own callback for both date dialogs and the time dialog, and is the
 * ClickHandler that the layout binding routes button clicks to.
 */
class CreateCheckListActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, ClickHandler {

    private lateinit var viewModel: CreateCheckListViewModel
    private lateinit var timePickerDialog: TimePickerDialog
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var createDatePickerDialog: DatePickerDialog
    // Tells onDateSet which date the shared date picker callback belongs to
    private var pickerType = -1
    /**
     * Tag values compared against pickerType; neither is reassigned anywhere in this class.
     */
    private var reminderPicker = 1
    private var createPicker = 2
    /**
     * Stays null when the intent has no "data" extra; the delete menu action is visible only when
     * it is non-null.
     */
    private var checkList: CheckListWithItems? = null
    /**
     * This one list instance is shared by the adapter, viewModel.initData and
     * viewModel.saveCheckList, so rows added by addItem are what gets saved.
     */
    private var checkListItems: ArrayList<CheckListItemObservable> = ArrayList()
    private lateinit var adapter: CheckListFormAdapter
    private lateinit var binding: CreateCheckListBinding
    /**
     * Gets year, month and day from the date dialog and hour and minute from the time dialog;
     * saveCheckList formats it as the reminder timestamp.
     */
    private lateinit var reminderDate: Calendar
    private lateinit var createDate: Calendar

    /**
     * Appends a blank item and notifies only the new last position; with two rows present, the new
     * row lands at index 2. Needs the adapter, so it must run after observeViewModel.
     */
    private fun addItem() {
        Utils.hideKeyboard(this)
        checkListItems.add(CheckListItemObservable())
        adapter.notifyItemInserted(checkListItems.size - 1)
    }

    /**
     * Relies on binding and viewModel being set, and creates the adapter at its end, so onCreate
     * must call it before addItem.
     */
    private fun observeViewModel() {
        viewModel.openReminderDateEvent().observe(this, object : Observer<Void?> {
            override fun onChanged(aVoid: Void?) {
                // Set before opening so onDateSet writes the picked date into reminderDate rather
                // than createDate.
                pickerType = reminderPicker
                openReminderDatePicker()
            }
        })
        viewModel.openReminderTimeEvent().observe(this, object : Observer<Void?> {
            override fun onChanged(aVoid: Void?) {
                openReminderTimePicker()
            }
        })
        viewModel.title().observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                // A title of only spaces leaves any existing title error in place; any other text
                // clears it.
                if (!s.isBlank()) {
                    val titleError: String? = viewModel.titleError().value
                    if (titleError != null && !titleError.isBlank()) {
                        viewModel.titleError().value = null
                    }
                }
            }
        })
        viewModel.message().observe(this, object : Observer<String?> {
            override fun onChanged(message: String?) {
                if (message != null && message.length != 0) {
                    Toast.makeText(this@CreateCheckListActivity, message, Toast.LENGTH_SHORT).show()
                    // Reset to null after the toast so the last message is not shown again when
                    // LiveData redelivers its value to a new observer.
                    viewModel.message().value = null
                }
            }
        })
        viewModel.closeEvent().observe(this, object : Observer<Void?> {
            override fun onChanged(aVoid: Void?) {
                finish()
            }
        })
        binding.btAddItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                addItem()
            }
        })
        viewModel.reminderEnabled().observe(this, object : Observer<Boolean> {
            override fun onChanged(enabled: Boolean) {
                // The reminder fields are only validated while the reminder is enabled, so turning
                // it off drops their stale errors.
                if (!enabled) {
                    viewModel.reminderDateError().value = null
                    viewModel.reminderTimeError().value = null
                }
            }
        })
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on every text change, so one click event is logged per edit, not once per
                // title.
                Analytics.getInstance().logClick(1, "checklist title entered")
            }

            override fun afterTextChanged(s: Editable) {
                // Unlike the title observer above, spaces count as input here, so " " clears the
                // error.
                viewModel.titleError().value = if (s.length > 0) null else getString(R.string.error_message_empty_title)
            }
        })
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    viewModel.descriptionError().value = null
                    Analytics.getInstance().logClick(1, "checklist desc entered")
                    return
                }
                viewModel.descriptionError().value = getString(R.string.error_message_empty_descrition)
            }
        })
        binding.etReminderDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    viewModel.reminderDateError().value = null
                    Analytics.getInstance().logClick(1, "checklist remainder date entered")
                } else {
                    viewModel.reminderDateError().value = getString(R.string.error_message_empty_reminder_date)
                }
            }
        })
        binding.etReminderTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    viewModel.reminderTimeError().value = null
                    Analytics.getInstance().logClick(1, "checklist remainder time entered")
                } else {
                    viewModel.reminderTimeError().value = getString(R.string.error_message_empty_reminder_time)
                }
            }
        })
        // Created with the same checkListItems list that addItem appends to.
        adapter = CheckListFormAdapter(this, checkListItems)
        binding.rvCheckList.setAdapter(adapter)
    }

    private fun openReminderDatePicker() {
        Utils.hideKeyboard(this)
        // The dialog is built once and then reused; updateDate resets it to reminderDate so a
        // cancelled pick does not leave the dialog showing a value that was never stored.
        if (!::datePickerDialog.isInitialized) {
            val year = reminderDate[Calendar.YEAR]
            val month = reminderDate[Calendar.MONTH]
            val day = reminderDate[Calendar.DAY_OF_MONTH]
            datePickerDialog = DatePickerDialog(this, this, year, month, day)
        } else {
            datePickerDialog.updateDate(reminderDate[Calendar.YEAR], reminderDate[Calendar.MONTH], reminderDate[Calendar.DAY_OF_MONTH])
        }
        datePickerDialog.show()
    }

    private fun openCreateDatePicker() {
        Utils.hideKeyboard(this)
        if (!::createDatePickerDialog.isInitialized) {
            val year = createDate[Calendar.YEAR]
            val month = createDate[Calendar.MONTH]
            val day = createDate[Calendar.DAY_OF_MONTH]
            createDatePickerDialog = DatePickerDialog(this, this, year, month, day)
        } else {
            createDatePickerDialog.updateDate(createDate[Calendar.YEAR], createDate[Calendar.MONTH], createDate[Calendar.DAY_OF_MONTH])
        }
        createDatePickerDialog.show()
        // Set after show() because show does not block; the onDateSet callback arrives only once
        // the user confirms.
        pickerType = createPicker
    }

    private fun openReminderTimePicker() {
        Utils.hideKeyboard(this)
        if (!::timePickerDialog.isInitialized) {
            val hourOfDay = reminderDate[Calendar.HOUR_OF_DAY]
            val minute = reminderDate[Calendar.MINUTE]
            // The false flag gives a 12-hour display, but onTimeSet still receives hourOfDay in
            // the 0 to 23 range.
            timePickerDialog = TimePickerDialog(this, this, hourOfDay, minute, false)
        } else {
            timePickerDialog.updateTime(reminderDate[Calendar.HOUR_OF_DAY], reminderDate[Calendar.MINUTE])
        }
        timePickerDialog.show()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    private fun confirmDelete() {
        // Deletion is offered only when online; offline, the no_net_des text goes through
        // message() and is shown as a toast by its observer.
        if (Utils.isOnline(this)) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.delete_confirm)
            builder.setPositiveButton(R.string.yes, object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                    // Reachable only from action_delete, which onCreateOptionsMenu shows only when
                    // checkList is non-null.
                    viewModel.deleteCheckList(checkList)
                    Analytics.getInstance().logClick(0, "fa_checklist_delete_confirm")
                }
            })
            builder.setNegativeButton(R.string.no) { dialogInterface, _ -> dialogInterface.dismiss() }
            builder.show()
            return
        }
        viewModel.message().value = getString(R.string.no_net_des)
    }

    override fun onBackPressed() {
        Utils.showExit(this)
    }

    override fun onClick(view: View?) {
        // Views other than bt_save and bt_cancle return early and log nothing.
        val id = view!!.id
        val str: String
        if (id == R.id.bt_save) {
            saveCheckList()
            str = "checklist save bottom"
        } else if (id != R.id.bt_cancle) {
            return
        } else {
            onBackPressed()
            str = "checklist cancle entered"
        }
        Analytics.getInstance().logClick(1, str)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setClickHandler lets the layout route bt_save and bt_cancle taps to onClick below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_check_list)
        binding.setClickHandler(this)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.checkList)
        if (intent != null) {
            // A missing extra casts to null, so the screen starts as a new checklist.
            checkList = intent.getSerializableExtra("data") as CheckListWithItems?
        }
        viewModel = ViewModelProvider(this).get(CreateCheckListViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        // Both calendars start at the current moment, so the creation date field shows today
        // before initData runs.
        reminderDate = Calendar.getInstance()
        createDate = Calendar.getInstance()
        viewModel.createDateText().value = Utils.getStringByCalendar(createDate, "dd-MM-yyyy")
        viewModel.initData(checkList, checkListItems, reminderDate, createDate)
        observeViewModel()
        addItem()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_holiday, menu)
        // The delete action is hidden for a new checklist that has nothing to delete.
        menu?.findItem(R.id.action_delete)?.setVisible(checkList != null)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Routes one shared callback by pickerType, then resets it to -1. A callback that arrives with
     * no pending tag changes neither calendar.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (pickerType == reminderPicker) {
            reminderDate[Calendar.YEAR] = year
            reminderDate[Calendar.MONTH] = month
            reminderDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            // The dialog's month is zero-based, like Calendar.MONTH, so it is stored as is; month
            // index 0 formats as "01" in "dd-MM-yyyy".
            viewModel.reminderDateText().value = Utils.getStringByCalendar(reminderDate, "dd-MM-yyyy")
        }
        if (pickerType == createPicker) {
            createDate[Calendar.YEAR] = year
            createDate[Calendar.MONTH] = month
            createDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            viewModel.createDateText().value = Utils.getStringByCalendar(createDate, "dd-MM-yyyy")
        }
        pickerType = -1
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        // Save and action_date fall through to the super call's return value; only the home button
        // returns true directly.
        if (itemId == R.id.action_save) {
            saveCheckList()
            Analytics.getInstance().logClick(1, "checklist save top")
        } else if (itemId != R.id.action_delete) {
            if (itemId == android.R.id.home) {
                Utils.hideKeyboard(this)
                onBackPressed()
                return true
            } else if (itemId == R.id.action_date) {
                openCreateDatePicker()
            }
        } else {
            // The click is logged before the online check in confirmDelete, so offline taps are
            // counted too.
            Analytics.getInstance().logClick(0, "fa_checklist_delete_click")
            confirmDelete()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only hour and minute change; the date part stays whatever the date picker or initData
        // left.
        reminderDate[Calendar.HOUR_OF_DAY] = hourOfDay
        reminderDate[Calendar.MINUTE] = minute
        // Formatted as 24-hour "HH:mm" although the dialog shows 12-hour time; 7:05 PM arrives as
        // hourOfDay 19 and shows as "19:05".
        viewModel.reminderTimeText().value = Utils.getStringByCalendar(reminderDate, "HH:mm")
    }

    /**
     * Checks every field before returning, so all empty fields get their error at once rather than
     * only the first. Reminder date and time are required only while reminderEnabled is true.
     */
    private fun saveCheckList() {
        Utils.hideKeyboard(this)
        var isValid = true
        // isEmpty also treats a null LiveData value as empty, so a title that was never set fails.
        if (TextUtils.isEmpty(viewModel.title().value)) {
            viewModel.titleError().value = getString(R.string.error_message_empty_title)
            isValid = false
        }
        if (TextUtils.isEmpty(viewModel.description().value)) {
            viewModel.descriptionError().value = getString(R.string.error_message_empty_descrition)
            isValid = false
        }
        if (viewModel.reminderEnabled().value!!) {
            if (TextUtils.isEmpty(viewModel.reminderDateText().value)) {
                viewModel.reminderDateError().value = getString(R.string.error_message_empty_reminder_date)
                isValid = false
            }
            if (TextUtils.isEmpty(viewModel.reminderTimeText().value)) {
                viewModel.reminderTimeError().value = getString(R.string.error_message_empty_reminder_time)
                isValid = false
            }
        }
        if (!isValid) {
            return
        }
        // When offline nothing is saved and the form stays open, showing the no_net_des toast.
        if (Utils.isOnline(this)) {
            // The pickers set only year, month and day, plus hour and minute. Seconds and
            // milliseconds keep whatever reminderDate already holds. The time is written in UTC,
            // which the 'Z' marks.
            viewModel.saveCheckList(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(reminderDate.time), checkListItems, checkList)
        } else {
            viewModel.message().value = getString(R.string.no_net_des)
        }
    }
}
