/*
 * Runs a screen for creating or editing a holiday with an optional reminder. onCreate binds the
 * layout, reads an optional EntityHoliday from the intent extra "data", creates two Calendars and
 * passes them to HolidayViewModel.setup, then registers the observers and text watchers. The date
 * and time dialogs write the user's choices into those shared Calendars and push formatted text
 * into the view model. Both date dialogs report to one onDateSet, so pickerTarget records which
 * dialog is open. Save and delete check the fields and the network locally, then hand off to the
 * view model, whose finishEvent closes the screen.
 */
package com.bravalia.hindicalender.ui.holiday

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
import com.bravalia.hindicalender.database.entities.EntityHoliday
import com.bravalia.hindicalender.databinding.ActivityCreateHolidayBinding
import com.bravalia.hindicalender.viewmodel.holiday.HolidayViewModel
import java.util.Calendar

/**
 * Implements both picker listeners and ClickHandler, so the dialogs and the layout's bound buttons
 * all call back into this one instance.
 */
class CreateHolidayActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener,
    ClickHandler {
    private lateinit var viewModel: HolidayViewModel
    private lateinit var binding: ActivityCreateHolidayBinding
    /**
     * Holds the reminder date and time; onDateSet and onTimeSet change its fields in place, and
     * saveHoliday formats it for the view model.
     */
    private lateinit var reminderDate: Calendar
    /**
     * Changed only by the holiday date dialog; after each change its text is mirrored into
     * holidayDateText.
     */
    private lateinit var holidayDate: Calendar

    // Tells onDateSet which calendar the shared date callback belongs to
    private var pickerTarget: Int = -1
    /**
     * Compared against pickerTarget, so this value, holidayPickerId and the reset value -1 must
     * all differ.
     */
    private var reminderPickerId: Int = 1
    private var holidayPickerId: Int = 2
    /**
     * Null means a new entry; when non-null, the delete menu item is shown and this object is
     * passed to both save and delete.
     */
    private var holiday: EntityHoliday? = null

    /**
     * Each dialog is built on first use and then reused, with updateDate or updateTime syncing it
     * to its Calendar before each show.
     */
    private var holidayDatePicker: DatePickerDialog? = null
    private var reminderDatePicker: DatePickerDialog? = null
    private var timePicker: TimePickerDialog? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    private fun observeViewModel() {
        // The target is set before the dialog opens because onDateSet reads it only when the user
        // confirms.
        viewModel.reminderDateClick.observe(this, Observer<Void?> {
            pickerTarget = reminderPickerId
            showReminderDatePicker()
        })

        viewModel.reminderTimeClick.observe(this, Observer<Void?> {
            showReminderTimePicker()
        })

        // Clears a leftover title error once the title is non-blank, and writes only when an error
        // is actually set.
        viewModel.title.observe(this, Observer<String> {
            if (!it.isBlank()) {
                if (!viewModel.titleError.value.isNullOrBlank()) {
                    viewModel.titleError.value = null
                }
            }
        })

        // The message is reset to null after showing, so that LiveData redelivering its last value
        // to a new observer does not show the toast again.
        viewModel.toastMessage.observe(this, Observer<String?> {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                viewModel.toastMessage.value = null
            }
        })

        viewModel.finishEvent.observe(this, Observer<Void?> {
            finish()
        })

        // Turning the reminder off clears its errors, because saveHoliday skips the reminder
        // checks while it is disabled.
        viewModel.reminderEnabled.observe(this, Observer<Boolean> {
            if (!it) {
                viewModel.reminderDateError.value = null
                viewModel.reminderTimeError.value = null
            }
        })

        // Each watcher sets its field's error when the text becomes empty and clears it otherwise,
        // logging an analytics click on every non-empty change.
        binding.etHolidayTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.titleError.value = null
                    Analytics.getInstance().logClick(1, "holiday title entered");
                } else {
                    viewModel.titleError.value = getString(R.string.error_message_empty_title)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.tvDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.descriptionError.value = null
                    Analytics.getInstance().logClick(1, "holiday desc entered");
                } else {
                    viewModel.descriptionError.value = getString(R.string.error_message_empty_descrition)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.tvDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.reminderDateError.value = null
                    Analytics.getInstance().logClick(1, "holiday renainder date entered");
                } else {
                    viewModel.reminderDateError.value = getString(R.string.error_message_empty_reminder_date)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.etTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.reminderTimeError.value = null
                    Analytics.getInstance().logClick(1, "holiday remainder time entered");
                } else {
                    viewModel.reminderTimeError.value = getString(R.string.error_message_empty_reminder_time)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

    }

    /**
     * When reusing the dialog, updateDate resets it to reminderDate, so it reflects the last
     * confirmed value rather than whatever the user scrolled to last time; Calendar.MONTH is
     * zero-based, matching what the dialog expects.
     */
    private fun showReminderDatePicker() {
        if (reminderDatePicker == null)
            reminderDatePicker = DatePickerDialog(
                this,
                this,
                reminderDate.get(Calendar.YEAR),
                reminderDate.get(Calendar.MONTH),
                reminderDate.get(Calendar.DAY_OF_MONTH)
            )
        else {
            reminderDatePicker!!.updateDate(
                reminderDate.get(Calendar.YEAR),
                reminderDate.get(Calendar.MONTH),
                reminderDate.get(Calendar.DAY_OF_MONTH)
            )
        }
        reminderDatePicker!!.show()
    }

    private fun showHolidayDatePicker() {
        if (holidayDatePicker == null)
            holidayDatePicker = DatePickerDialog(
                this,
                this,
                holidayDate.get(Calendar.YEAR),
                holidayDate.get(Calendar.MONTH),
                holidayDate.get(Calendar.DAY_OF_MONTH)
            )
        else {
            holidayDatePicker!!.updateDate(
                holidayDate.get(Calendar.YEAR),
                holidayDate.get(Calendar.MONTH),
                holidayDate.get(Calendar.DAY_OF_MONTH)
            )
        }
        holidayDatePicker!!.show()
        // show() returns immediately, so setting the target here still comes before the user can
        // confirm.
        pickerTarget = holidayPickerId
    }

    /**
     * The dialog uses a 12-hour clock (is24HourView is false), while onTimeSet stores the text in
     * the "HH:mm" format.
     */
    private fun showReminderTimePicker() {
        if (timePicker == null)
            timePicker = TimePickerDialog(
                this,
                this,
                reminderDate.get(Calendar.HOUR_OF_DAY),
                reminderDate.get(Calendar.MINUTE),
                false
            )
        else {
            timePicker!!.updateTime(
                reminderDate.get(Calendar.HOUR_OF_DAY),
                reminderDate.get(Calendar.MINUTE)
            )
        }
        timePicker!!.show()
    }

    private fun confirmDelete() {
        // When offline, the screen shows a toast instead of the confirmation dialog; Yes passes
        // the current holiday to deleteHoliday.
        if (Utils.isOnline(this)) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setMessage(R.string.delete_confirm)
            alertDialogBuilder.setPositiveButton(R.string.yes) { _, _ ->
                viewModel.deleteHoliday(holiday)
                Analytics.getInstance().logClick(0, "fa_holidays_delete_confirm");
            }
            alertDialogBuilder.setNegativeButton(R.string.no) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            alertDialogBuilder.show()
        } else {
            viewModel.toastMessage.value = getString(R.string.no_net_des)
        }
    }

    private fun saveHoliday() {
        // isValid collects results from every check without returning early, so all empty fields
        // show their errors at once.
        var isValid = true
        viewModel.title.value.let {
            if (TextUtils.isEmpty(viewModel.title.value)) {
                viewModel.titleError.value = getString(R.string.error_message_empty_title)
                isValid = false
            }
        }
        viewModel.description.value.let {
            if (TextUtils.isEmpty(viewModel.description.value)) {
                viewModel.descriptionError.value = getString(R.string.error_message_empty_descrition)
                isValid = false
            }
        }
        // The reminder date and time are required only while the reminder is enabled.
        if (viewModel.reminderEnabled.value!!) {
            viewModel.reminderDateText.value.let {
                if (TextUtils.isEmpty(viewModel.reminderDateText.value)) {
                    viewModel.reminderDateError.value = getString(R.string.error_message_empty_reminder_date)
                    isValid = false
                }
            }
            viewModel.reminderTimeText.value.let {
                if (TextUtils.isEmpty(viewModel.reminderTimeText.value)) {
                    viewModel.reminderTimeError.value = getString(R.string.error_message_empty_reminder_time)
                    isValid = false
                }
            }
        }
        if (!isValid)
            return
        // The pickers set only the date, hour and minute, so the seconds and milliseconds in this
        // string are left over from Calendar.getInstance in onCreate.
        if (Utils.isOnline(this)) {
            val reminderDateString: String = Utils.getStringByCalendar(
                reminderDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            viewModel.saveHoliday(reminderDateString, holiday)
        } else {
            viewModel.toastMessage.value = getString(R.string.no_net_des)
        }
    }

    /**
     * Back, the Cancel button and the toolbar's up arrow all route here and call Utils.showExit
     * instead of finishing directly.
     */
    override fun onBackPressed() {
        Utils.showExit(this)
    }

    /**
     * The ids come from buttons in the layout, which reaches this handler through setClickHandler
     * in onCreate.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.bt_save -> {
                saveHoliday()
                Analytics.getInstance().logClick(1, "holiday save bottom entered");
            }
            R.id.bt_cancle -> {
                onBackPressed()
                Analytics.getInstance().logClick(1, "holiday cancle entered");
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_create_holiday
        )

        // Registers this activity as the layout's click handler, which is how bt_save and
        // bt_cancle reach onClick.
        binding.setClickHandler(this);

        setSupportActionBar(binding.toolbarLayout.toolbar);
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.holiday);

        if (intent != null) {
            // An absent extra casts to null, which puts the screen into create mode.
            holiday = intent.getSerializableExtra("data") as EntityHoliday?
        }

        // The view model is created before it is assigned to the binding and before setup, and
        // both Calendars exist before observeViewModel; the lateinit fields would throw if the
        // dialogs or callbacks ran first.
        viewModel = ViewModelProvider(this).get(HolidayViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        reminderDate = Calendar.getInstance()
        holidayDate = Calendar.getInstance()
        viewModel.setup(holiday, reminderDate, holidayDate);
        // Sets the holiday date text from holidayDate after setup has been given the Calendar.
        viewModel.holidayDateText.value = Utils.getStringByCalendar(holidayDate, "dd-MM-yyyy")

        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_holiday, menu)
        // The delete action appears only when an existing holiday was passed in.
        val deleteItem = menu?.findItem(R.id.action_delete)
        if (deleteItem != null) {
            deleteItem.isVisible = holiday != null
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Example: confirming 14 January 2025 in the reminder dialog, with pickerTarget 1, sets YEAR
     * 2025, MONTH 0 and DAY 14, giving the text "14-01-2025".
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (pickerTarget == reminderPickerId) {
            reminderDate.set(Calendar.YEAR, year)
            reminderDate.set(Calendar.MONTH, month)
            reminderDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            viewModel.reminderDateText.value = Utils.getStringByCalendar(reminderDate, "dd-MM-yyyy")
        }
        if (pickerTarget == holidayPickerId) {
            holidayDate.set(Calendar.YEAR, year)
            holidayDate.set(Calendar.MONTH, month)
            holidayDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            viewModel.holidayDateText.value = Utils.getStringByCalendar(holidayDate, "dd-MM-yyyy")
        }
        // Resetting the target means a later callback without a new target changes neither
        // Calendar.
        pickerTarget = -1
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home returns true at once; every other item falls through to the superclass result after
        // its action runs.
        when (item.itemId) {
            R.id.action_date -> {
                showHolidayDatePicker()
                Analytics.getInstance().logClick(1, "holiday top date chooser");
            }
            R.id.action_save -> {
                saveHoliday()
                Analytics.getInstance().logClick(1, "holiday save top");
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_delete -> {
                Analytics.getInstance().logClick(0, "fa_holidays_delete_click");
                confirmDelete()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the reminder uses a time dialog, so no target check is needed; for example, choosing
     * 21:05 produces the text "21:05".
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        reminderDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
        reminderDate.set(Calendar.MINUTE, minute)
        viewModel.reminderTimeText.value = Utils.getStringByCalendar(reminderDate, "HH:mm")
    }
}
