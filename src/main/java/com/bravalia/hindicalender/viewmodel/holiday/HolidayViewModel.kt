/*
 * Backs the holiday form with public LiveData for text, errors, and one-shot click and finish
 * signals, plus two Calendars for the holiday and reminder times. The screen calls setup first, so
 * the model works on the screen's own Calendars. saveHoliday then builds the entity from the
 * fields and those Calendars and hands it to sendAndStore with a database insert; deleteHoliday
 * does the same with a delete.
 */
package com.bravalia.hindicalender.viewmodel.holiday

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.EntityHoliday
import com.bravalia.hindicalender.network.workmanager.NotificationType
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification
import com.bravalia.hindicalender.viewmodel.dayOf
import com.bravalia.hindicalender.viewmodel.sendAndStore
import com.bravalia.hindicalender.viewmodel.minuteOf
import java.util.Calendar
import java.util.UUID

class HolidayViewModel(application: Application) : AndroidViewModel(application) {
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val holidayDateText = MutableLiveData<String>()
    val reminderDateText = MutableLiveData<String>()
    val reminderTimeText = MutableLiveData<String>()
    val titleError = MutableLiveData<String?>()
    val descriptionError = MutableLiveData<String?>()
    val reminderDateError = MutableLiveData<String?>()
    val reminderTimeError = MutableLiveData<String?>()
    val toastMessage = MutableLiveData<String?>()
    val reminderEnabled = MutableLiveData(false)
    /**
     * Void signals fire on each setValue(null), so a repeated tap notifies observers again.
     */
    val reminderDateClick = MutableLiveData<Void?>()
    val reminderTimeClick = MutableLiveData<Void?>()
    val finishEvent = MutableLiveData<Void?>()
    /**
     * Until setup runs, these are fresh Calendars set to the time the model was created.
     */
    private var reminderDate: Calendar = Calendar.getInstance()
    private var holidayDate: Calendar = Calendar.getInstance()

    fun onReminderDateClick() = reminderDateClick.setValue(null)
    fun onReminderTimeClick() = reminderTimeClick.setValue(null)

    /** Keeps the screen's calendars and, when editing, fills them and the fields from the holiday. */
    fun setup(holiday: EntityHoliday?, reminderDate: Calendar, holidayDate: Calendar) {
        // Stored before the null check, so a new holiday also reads the screen's Calendars when
        // saved.
        this.reminderDate = reminderDate
        this.holidayDate = holidayDate
        if (holiday == null) return
        title.value = holiday.title
        description.value = holiday.description
        // A stored holiday with no date leaves the caller's calendar unchanged.
        holiday.holidayDate?.let { holidayDate.time = it }
        val reminder = holiday.reminderDate
        if (holiday.isReminder == true && reminder != null) {
            reminderDate.time = reminder
            reminderEnabled.value = true
            reminderDateText.value = Utils.getStringByCalendar(reminderDate, "dd-MM-yyyy")
            reminderTimeText.value = Utils.getStringByCalendar(reminderDate, "HH:mm")
        }
    }

    fun saveHoliday(reminderIso: String, existing: EntityHoliday?) {
        val holiday = existing ?: EntityHoliday().apply { id = UUID.randomUUID().toString() }
        holiday.title = title.value
        holiday.description = description.value
        // The date comes from the held Calendar, not from holidayDateText, which this class never
        // writes.
        holiday.holidayDate = holidayDate.time
        holiday.day = dayOf(holidayDate.time)
        holiday.isReminder = reminderEnabled.value == true
        // A disabled reminder stores null; an enabled one stores minuteOf applied to the held
        // reminder Calendar.
        holiday.reminderDate = if (holiday.isReminder == true) minuteOf(reminderDate) else null
        val app = getApplication<Application>()
        sendAndStore(NotificationType.HOLIDAY, holiday.id, holiday, toastMessage, { CalendarDB.getInstance(app).holidayDao().insert(holiday) }) {
            // The trailing block passes the id, title and reminder time to
            // WorkManagerSetNotification.schedule and then fires finishEvent.
            WorkManagerSetNotification.schedule(app, holiday.id, NotificationType.HOLIDAY, holiday.title, holiday.reminderDate)
            finishEvent.value = null
        }
    }

    fun deleteHoliday(holiday: EntityHoliday?) {
        if (holiday == null) return
        val app = getApplication<Application>()
        // Deleting passes null as the entity and a null title and time, in place of the holiday's
        // values.
        sendAndStore(NotificationType.HOLIDAY, holiday.id, null, toastMessage, { CalendarDB.getInstance(app).holidayDao().delete(holiday) }) {
            WorkManagerSetNotification.schedule(app, holiday.id, NotificationType.HOLIDAY, null, null)
            finishEvent.value = null
        }
    }
}
