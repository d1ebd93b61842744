/*
 * Holds the checklist form's state as LiveData for the screen to bind, along with the two Calendar
 * objects the screen passes in. Those calendars stay shared with the screen. initData must run
 * first: it keeps the calendars and, when editing, copies the checklist into the fields and item
 * rows. saveCheckList builds the entity and its items and sends them to the backend; only then
 * does it write Room, schedule the reminder and fire closeEvent. deleteCheckList does the same
 * with a null entry, and a failed send leaves Room unchanged and puts the offline text in message.
 */
package com.bravalia.hindicalender.viewmodel.checklist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.CheckListWithItems
import com.bravalia.hindicalender.database.entities.EntityCheckList
import com.bravalia.hindicalender.database.entities.EntityCheckListItem
import com.bravalia.hindicalender.network.model.checklist.CheckListItemObservable
import com.bravalia.hindicalender.network.workmanager.NotificationType
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification
import com.bravalia.hindicalender.viewmodel.dayOf
import com.bravalia.hindicalender.viewmodel.sendAndStore
import com.bravalia.hindicalender.viewmodel.minuteOf
import java.util.Calendar
import java.util.UUID

/** The form of one checklist. */
class CreateCheckListViewModel(application: Application) : AndroidViewModel(application) {
    private val title = MutableLiveData<String>()
    private val description = MutableLiveData<String>()
    private val createDateText = MutableLiveData<String>()
    private val reminderDateText = MutableLiveData<String>()
    private val reminderTimeText = MutableLiveData<String>()
    private val titleError = MutableLiveData<String?>()
    private val descriptionError = MutableLiveData<String?>()
    private val reminderDateError = MutableLiveData<String?>()
    private val reminderTimeError = MutableLiveData<String?>()
    private val message = MutableLiveData<String?>()
    private val reminderEnabled = MutableLiveData(false)
    /**
     * Signals without a value: each setValue(null) notifies observers again, even though the value
     * never changes.
     */
    private val openReminderDateEvent = MutableLiveData<Void?>()
    private val openReminderTimeEvent = MutableLiveData<Void?>()
    private val closeEvent = MutableLiveData<Void?>()
    /**
     * Replaced by the screen's calendars in initData; these defaults are used only if a save comes
     * before initData.
     */
    private var reminderDate: Calendar = Calendar.getInstance()
    private var createDate: Calendar = Calendar.getInstance()

    fun title() = title
    fun description() = description
    fun createDateText() = createDateText
    fun reminderDateText() = reminderDateText
    fun reminderTimeText() = reminderTimeText
    fun titleError() = titleError
    fun descriptionError() = descriptionError
    fun reminderDateError() = reminderDateError
    fun reminderTimeError() = reminderTimeError
    fun message() = message
    fun reminderEnabled() = reminderEnabled
    fun openReminderDateEvent() = openReminderDateEvent
    fun openReminderTimeEvent() = openReminderTimeEvent
    fun closeEvent() = closeEvent
    /**
     * These only signal the screen; no date changes here.
     */
    fun onReminderDateClick() = openReminderDateEvent.setValue(null)
    fun onReminderTimeClick() = openReminderTimeEvent.setValue(null)

    /** Keeps the screen's calendars and, when editing, fills them, the fields and the item rows. */
    fun initData(checkList: CheckListWithItems?, items: ArrayList<CheckListItemObservable>, reminderDate: Calendar, createDate: Calendar) {
        // Kept by reference, so saveCheckList reads whatever the screen later writes into these
        // calendars.
        this.reminderDate = reminderDate
        this.createDate = createDate
        // A new checklist keeps empty fields and the calendars as the screen gave them.
        if (checkList == null) return
        val list = checkList.checkList
        title.value = list.title
        description.value = list.description
        // Without a stored date, createDate and its text keep the screen's values.
        list.checklistDate?.let {
            createDate.time = it
            createDateText.value = Utils.getStringByCalendar(createDate, "dd-MM-yyyy")
        }
        // Rows are appended to the given list, not replacing it, so a second call adds the items
        // again.
        checkList.items.forEach { items.add(CheckListItemObservable(it.title, it.isChecked)) }
        val reminder = list.reminderDate
        // Both the flag and a date are needed; a stored date with isReminder false leaves the
        // reminder off.
        if (list.isReminder == true && reminder != null) {
            reminderDate.time = reminder
            reminderEnabled.value = true
            reminderDateText.value = Utils.getStringByCalendar(reminderDate, "dd-MM-yyyy")
            reminderTimeText.value = Utils.getStringByCalendar(reminderDate, "HH:mm")
        }
    }

    /** Saves the checklist with its non-blank items. */
    fun saveCheckList(reminderIso: String, items: ArrayList<CheckListItemObservable>, existing: CheckListWithItems?) {
        // Editing reuses the existing entity and its id, while a new checklist gets a random UUID.
        // The id is set here, before the items and the backend use it.
        val list = existing?.checkList ?: EntityCheckList().apply { id = UUID.randomUUID().toString() }
        list.title = title.value
        list.description = description.value
        // checklistDate keeps the picked time of day, while day is cut to local midnight.
        list.checklistDate = createDate.time
        list.day = dayOf(createDate.time)
        // A null reminderEnabled counts as off.
        list.isReminder = reminderEnabled.value == true
        // Seconds and milliseconds are dropped, so a picked 09:30:47.120 becomes 09:30:00.000;
        // with the reminder off the date is cleared.
        list.reminderDate = if (list.isReminder == true) minuteOf(reminderDate) else null
        // Rows whose text is null, empty or only spaces are dropped, and each kept row gets this
        // checklist's id.
        val rows = items.filter { !it.title.isNullOrBlank() }.map {
            EntityCheckListItem().apply { checkListId = list.id; title = it.title; isChecked = it.checked }
        }
        val app = getApplication<Application>()
        val entry = CheckListWithItems().apply { checkList = list; this.items = rows }
        // The Room write runs on the database thread only if the backend accepted the entry; done
        // then runs on the main thread.
        sendAndStore(NotificationType.CHECKLIST, list.id, entry, message, { CalendarDB.getInstance(app).checkListDao().save(list, rows) }) {
            // Scheduled with the saved title and the minute-rounded reminder, which is null when
            // the reminder is off.
            WorkManagerSetNotification.schedule(app, list.id, NotificationType.CHECKLIST, list.title, list.reminderDate)
            // Reached only after a successful send, so a failed save keeps the screen open with
            // the message.
            closeEvent.value = null
        }
    }

    fun deleteCheckList(checkList: CheckListWithItems?) {
        // Nothing is sent or deleted when there is no saved checklist.
        val list = checkList?.checkList ?: return
        val app = getApplication<Application>()
        // A null entry makes sendAndStore send a deletion before Room deletes the checklist.
        sendAndStore(NotificationType.CHECKLIST, list.id, null, message, { CalendarDB.getInstance(app).checkListDao().delete(list) }) {
            // Scheduled for this id with null title and null time once the checklist is deleted.
            WorkManagerSetNotification.schedule(app, list.id, NotificationType.CHECKLIST, null, null)
            closeEvent.value = null
        }
    }
}
