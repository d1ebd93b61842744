/*
 * Backs the note form: private LiveData for the inputs, errors and one-shot signals, reached
 * through getter methods, plus Calendars for the note date and the reminder. initialize must run
 * first, so that the model holds the screen's Calendars and, when editing, restores the stored
 * note into them and into the fields. saveNote builds the entity from the inputs and those
 * Calendars, then hands it to sendAndStore with a database insert. deleteNote passes a delete
 * instead.
 */
package com.bravalia.hindicalender.viewmodel.notes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.EntityNotes
import com.bravalia.hindicalender.network.workmanager.NotificationType
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification
import com.bravalia.hindicalender.viewmodel.dayOf
import com.bravalia.hindicalender.viewmodel.sendAndStore
import com.bravalia.hindicalender.viewmodel.minuteOf
import java.util.Calendar
import java.util.UUID

class NotesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The getters return these as MutableLiveData, so the screen writes into them and saveNote
     * reads them back.
     */
    private val titleInput = MutableLiveData<String?>()
    private val descriptionInput = MutableLiveData<String>()
    private val createDateInput = MutableLiveData<String>()
    private val reminderDateInput = MutableLiveData<String>()
    private val reminderTimeInput = MutableLiveData<String>()
    private val titleError = MutableLiveData<String?>()
    private val descriptionError = MutableLiveData<String?>()
    private val reminderDateError = MutableLiveData<String?>()
    private val reminderTimeError = MutableLiveData<String?>()
    private val errorMessage = MutableLiveData<String?>()
    private val reminderEnabled = MutableLiveData<Boolean?>(false)
    /**
     * One-shot signals: setValue(null) still notifies observers, so each tap or finish is
     * delivered.
     */
    private val reminderClick = MutableLiveData<Void?>()
    private val reminderTimeClick = MutableLiveData<Void?>()
    private val finished = MutableLiveData<Void?>()
    /**
     * Fresh Calendars at creation time, replaced by the screen's own in initialize.
     */
    private var reminderDate: Calendar = Calendar.getInstance()
    private var createDate: Calendar = Calendar.getInstance()

    fun titleInput() = titleInput
    fun descriptionInput() = descriptionInput
    fun createDateInput() = createDateInput
    fun reminderDateInput() = reminderDateInput
    fun reminderTimeInput() = reminderTimeInput
    fun titleError() = titleError
    fun descriptionError() = descriptionError
    fun reminderDateError() = reminderDateError
    fun reminderTimeError() = reminderTimeError
    fun errorMessage() = errorMessage
    fun reminderEnabled() = reminderEnabled
    fun reminderClick() = reminderClick
    fun reminderTimeClick() = reminderTimeClick
    fun finished() = finished
    fun onReminderDateClick() = reminderClick.setValue(null)
    fun onReminderTimeClick() = reminderTimeClick.setValue(null)

    /** Keeps the screen's calendars and, when editing, fills them and the fields from the note. */
    fun initialize(note: EntityNotes?, reminderDate: Calendar, createDate: Calendar) {
        // Kept before the null check, so even a new note reads the screen's Calendars when it is
        // saved.
        this.reminderDate = reminderDate
        this.createDate = createDate
        if (note == null) return
        titleInput.value = note.title
        descriptionInput.value = note.description
        // Without a stored note date, the caller's calendar keeps the time it already has.
        note.notesDate?.let { createDate.time = it }
        val reminder = note.reminderDate
        // The reminder is restored only when the flag is true and a date is present; otherwise
        // reminderEnabled keeps its value.
        if (note.isReminder == true && reminder != null) {
            reminderDate.time = reminder
            reminderEnabled.value = true
            reminderDateInput.value = Utils.getStringByCalendar(reminderDate, "dd-MM-yyyy")
            reminderTimeInput.value = Utils.getStringByCalendar(reminderDate, "HH:mm")
        }
    }

    fun saveNote(reminderIso: String, existing: EntityNotes?) {
        val note = existing ?: EntityNotes().apply { id = UUID.randomUUID().toString() }
        note.title = titleInput.value
        note.description = descriptionInput.value
        // The note's date and day both come from the held create Calendar; createDateInput is not
        // read here.
        note.notesDate = createDate.time
        note.day = dayOf(createDate.time)
        note.isReminder = reminderEnabled.value == true
        // Null when the reminder is off; otherwise minuteOf applied to the held reminder Calendar.
        note.reminderDate = if (note.isReminder == true) minuteOf(reminderDate) else null
        val app = getApplication<Application>()
        // sendAndStore gets errorMessage as its message field and an insert as its database block;
        // the trailing block passes the id, title and reminder time to the scheduler and fires
        // finished.
        sendAndStore(NotificationType.NOTES, note.id, note, errorMessage, { CalendarDB.getInstance(app).notesDao().insert(note) }) {
            WorkManagerSetNotification.schedule(app, note.id, NotificationType.NOTES, note.title, note.reminderDate)
            finished.value = null
        }
    }

    fun deleteNote(note: EntityNotes?) {
        if (note == null) return
        val app = getApplication<Application>()
        // Deleting sends null as the entity and a null title and time to the scheduler, where
        // saveNote sends the note's values.
        sendAndStore(NotificationType.NOTES, note.id, null, errorMessage, { CalendarDB.getInstance(app).notesDao().delete(note) }) {
            WorkManagerSetNotification.schedule(app, note.id, NotificationType.NOTES, null, null)
            finished.value = null
        }
    }
}
