/*
 * Holds the event form as LiveData the screen can write into, with error fields and one-shot
 * signals for pickers, attachments, location and closing. When editing, the screen calls loadEvent
 * first, which copies a stored event into the fields and into Calendars the screen owns. saveEvent
 * reads the text fields but takes start, end and reminder as ISO strings from the caller. Saving
 * and deleting both hand sendAndStore a database block, and the trailing block they pass calls
 * WorkManagerSetNotification.schedule and fires closeEvent.
 */
package com.bravalia.hindicalender.viewmodel.events

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.EntityEvent
import com.bravalia.hindicalender.database.entities.EventAttachment
import com.bravalia.hindicalender.network.workmanager.NotificationType
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification
import com.bravalia.hindicalender.ui.events.EventItem
import com.bravalia.hindicalender.viewmodel.dayOf
import com.bravalia.hindicalender.viewmodel.sendAndStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/** The form of one event; pickers are asked for through datePickerField / timePickerField. */
class CreateEventViewModel(application: Application) : AndroidViewModel(application) {
    private val title = MutableLiveData<String>()
    private val description = MutableLiveData<String>()
    private val fromDate = MutableLiveData<String>()
    private val toDate = MutableLiveData<String>()
    private val fromTime = MutableLiveData<String>()
    private val toTime = MutableLiveData<String>()
    private val reminderDate = MutableLiveData<String>()
    private val reminderTime = MutableLiveData<String>()
    private val location = MutableLiveData<String>()
    private val titleError = MutableLiveData<String>()
    private val descriptionError = MutableLiveData<String>()
    private val fromDateError = MutableLiveData<String>()
    private val toDateError = MutableLiveData<String>()
    private val reminderDateError = MutableLiveData<String>()
    private val reminderTimeError = MutableLiveData<String>()
    private val message = MutableLiveData<String>()
    private val reminderEnabled = MutableLiveData(false)
    /**
     * Holds which field a picker is for, as one of the codes from reminderDateField to
     * toTimeField; the getters expose it read-only, so only pickDate and pickTime set it.
     */
    private val datePickerField = MutableLiveData<Int>()
    private val timePickerField = MutableLiveData<Int>()
    /**
     * Void signals carry no data: setValue(null) still notifies active observers each time, even
     * on a repeated tap.
     */
    private val closeEvent = MutableLiveData<Void>()
    private val attachEvent = MutableLiveData<Void>()
    private val locationEvent = MutableLiveData<Void>()

    fun title() = title
    fun description() = description
    fun fromDate() = fromDate
    fun toDate() = toDate
    fun fromTime() = fromTime
    fun toTime() = toTime
    fun reminderDate() = reminderDate
    fun reminderTime() = reminderTime
    fun location() = location
    fun titleError() = titleError
    fun descriptionError() = descriptionError
    fun fromDateError() = fromDateError
    fun toDateError() = toDateError
    fun reminderDateError() = reminderDateError
    fun reminderTimeError() = reminderTimeError
    fun message() = message
    fun reminderEnabled() = reminderEnabled
    fun datePickerField(): LiveData<Int> = datePickerField
    fun timePickerField(): LiveData<Int> = timePickerField
    fun closeEvent() = closeEvent
    fun attachEvent() = attachEvent
    fun locationEvent() = locationEvent
    /**
     * The codes are fixed and distinct, with dates 1 to 3 and times 4 to 6, so an observer that
     * receives 5 knows it is the start time.
     */
    fun reminderDateField() = 1
    fun fromDateField() = 2
    fun toDateField() = 3
    fun reminderTimeField() = 4
    fun fromTimeField() = 5
    fun toTimeField() = 6
    fun pickDate(field: Int) = datePickerField.setValue(field)
    fun pickTime(field: Int) = timePickerField.setValue(field)
    fun onAttachClick() = attachEvent.setValue(null)
    fun onLocationClick() = locationEvent.setValue(null)

    /** Clears the error once the value has text. */
    fun linkError(owner: LifecycleOwner, value: LiveData<String>, error: MutableLiveData<String>) {
        // Only non-empty text clears the error, and emptying the field again does not bring it
        // back; the observer lives as long as the owner's lifecycle.
        value.observe(owner) { if (!it.isNullOrEmpty()) error.value = null }
    }

    /** Keeps nothing of the screen's calendars but fills them, the fields and the attachments when editing. */
    fun loadEvent(event: EntityEvent?, items: ArrayList<EventItem>, reminder: Calendar, from: Calendar, to: Calendar) {
        // A null event means a new one, so the fields and the caller's calendars keep their
        // values.
        if (event == null) return
        title.value = event.title
        description.value = event.description
        location.value = event.location
        // Writes into the caller's Calendar objects rather than new ones, so the screen's own
        // calendars hold the stored start and end.
        event.fromTimeDB?.let { from.time = it; fromDate.value = fmt(from, "dd-MM-yyyy"); fromTime.value = fmt(from, "HH:mm") }
        event.toTimeDB?.let { to.time = it; toDate.value = fmt(to, "dd-MM-yyyy"); toTime.value = fmt(to, "HH:mm") }
        val r = event.reminderDate
        // The reminder is filled in only when the flag is set and a date exists; otherwise
        // reminderEnabled keeps its value, which is false in a fresh model.
        if (event.isReminder == true && r != null) {
            reminder.time = r
            reminderEnabled.value = true
            reminderDate.value = fmt(reminder, "dd-MM-yyyy")
            reminderTime.value = fmt(reminder, "HH:mm")
        }
        // Appends to items without clearing it, so a second call adds the attachments again; a
        // null path gives a null uri.
        event.attachments?.forEach {
            items.add(EventItem().apply { name = it.name; mimeType = it.mimeType; uri = it.path?.let(Uri::parse); fileType = it.type })
        }
    }

    fun saveEvent(reminderIso: String, fromIso: String, toIso: String, items: List<EventItem>?, existing: EntityEvent?) {
        // Editing reuses the given entity and its id, while a new event gets a random UUID.
        val event = existing ?: EntityEvent().apply { id = UUID.randomUUID().toString() }
        event.title = title.value
        event.description = description.value
        event.location = location.value
        // Times come from the ISO arguments, not from the text fields, and text that doesn't parse
        // leaves the time null.
        event.fromTimeDB = parse(fromIso)
        event.toTimeDB = parse(toIso)
        event.day = event.fromTimeDB?.let { dayOf(it) }
        // All-day only when both time fields are null or empty, so a start of 09:00 with no end
        // time gives false.
        event.isAllDay = fromTime.value.isNullOrEmpty() && toTime.value.isNullOrEmpty()
        event.isReminder = reminderEnabled.value == true
        // Drops seconds and milliseconds: 90,061,500 ms / 60,000 is 1501, and 1501 × 60,000 is
        // 90,060,000 ms. A disabled reminder stores null.
        event.reminderDate = if (event.isReminder == true) parse(reminderIso)?.let { Date(it.time / 60000 * 60000) } else null
        // Null items store null attachments, while an empty list stores an empty list.
        event.attachments = items?.map {
            EventAttachment().apply { name = it.name; mimeType = it.mimeType; path = it.uri?.toString(); type = it.fileType }
        }
        val app = getApplication<Application>()
        sendAndStore(NotificationType.EVENT, event.id, event, message, { CalendarDB.getInstance(app).eventDao().insert(event) }) {
            WorkManagerSetNotification.schedule(app, event.id, NotificationType.EVENT, event.title, event.reminderDate)
            closeEvent.value = null
        }
    }

    fun deleteEvent(event: EntityEvent?) {
        if (event == null) return
        val app = getApplication<Application>()
        // Deleting passes null as the entity and a null title and time to schedule, where saving
        // passes the event's values.
        sendAndStore(NotificationType.EVENT, event.id, null, message, { CalendarDB.getInstance(app).eventDao().delete(event) }) {
            WorkManagerSetNotification.schedule(app, event.id, NotificationType.EVENT, null, null)
            closeEvent.value = null
        }
    }

    private fun fmt(c: Calendar, pattern: String) = Utils.getStringByCalendar(c, pattern)

    private fun parse(iso: String): Date? =
        try { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).parse(iso) } catch (e: Exception) { null }
}
