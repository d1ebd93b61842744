/*
 * Room entity classes for the app's tables: notes, holidays, checklists with their items, events
 * with attachments, synced device events, reminder rows and per-day panchang. Each of the four
 * user entry types keeps its own date, a day column, and an optional reminder flag and time that
 * the DAOs' getReminders queries filter on. Every class is Serializable, so rows can be passed in
 * Bundles or Intents.
 */
package com.bravalia.hindicalender.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/** `day` columns hold the start (00:00) of the local day the row belongs to; DayData joins on it. */
@Entity
class EntityNotes : Serializable {
    /**
     * Defaults to an empty string, so callers must set a unique id before inserting; REPLACE would
     * let two rows sharing the same id overwrite each other.
     */
    @PrimaryKey var id: String = ""
    var title: String? = null
    var description: String? = null
    var notesDate: Date? = null
    var day: Date? = null
    /**
     * Stored as an integer, and the reminder queries match only 1, so null or false rows are never
     * returned.
     */
    var isReminder: Boolean? = false
    var reminderDate: Date? = null
    override fun toString() = "EntityNotes($id, $title)"
}

@Entity
class EntityHoliday : Serializable {
    @PrimaryKey var id: String = ""
    var title: String? = null
    var description: String? = null
    var holidayDate: Date? = null
    var day: Date? = null
    var isReminder: Boolean? = false
    var reminderDate: Date? = null
    override fun toString() = "EntityHoliday($id, $title)"
}

@Entity
class EntityCheckList : Serializable {
    @PrimaryKey var id: String = ""
    var title: String? = null
    var description: String? = null
    var checklistDate: Date? = null
    var day: Date? = null
    var isReminder: Boolean? = false
    var reminderDate: Date? = null
}

/**
 * The index serves the checkListId lookups in deleteItems and item loading; no foreign key is
 * declared, so removing items is left to CheckListDao.
 */
@Entity(indices = [Index("checkListId")])
class EntityCheckListItem : Serializable {
    /**
     * With autoGenerate, an id of 0 makes Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0
    var checkListId: String = ""
    var title: String? = null
    var isChecked: Boolean = false
}

/** One attachment of an event, kept inside EntityEvent.attachments. type: 0 file, 1 image, 2 audio. */
class EventAttachment : Serializable {
    /**
     * Not a table row: Converters stores a list of these as JSON in EntityEvent's attachments
     * column, so renaming a field changes the stored keys.
     */
    var name: String? = null
    var mimeType: String? = null
    var path: String? = null
    var type: Int = 0
}

@Entity
class EntityEvent : Serializable {
    @PrimaryKey var id: String = ""
    var title: String? = null
    var description: String? = null
    var location: String? = null
    /**
     * EventDao.getAll sorts on this column.
     */
    var fromTimeDB: Date? = null
    var toTimeDB: Date? = null
    var day: Date? = null
    var isAllDay: Boolean = false
    var isReminder: Boolean? = false
    var reminderDate: Date? = null
    var attachments: List<EventAttachment>? = null
    override fun toString() = "EntityEvent($id, $title)"
}

/** A device (Google) calendar event copied from CalendarContract; eventId = Events._ID. */
@Entity
class EntityEntry : Serializable {
    /**
     * The device event's numeric id is the key, so syncing the same event again replaces its row.
     */
    @PrimaryKey var eventId: Long = 0
    var title: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var day: Date? = null
    var isAllDay: Boolean = false
}

@Entity
class EntityReminder : Serializable {
    @PrimaryKey(autoGenerate = true) var id: Long = 0
    var day: Date? = null
    var title: String? = null
    var highlighted: Boolean? = false
    var status: Int = 0
}

@Entity
class EntityReminderText : Serializable {
    @PrimaryKey(autoGenerate = true) var id: Long = 0
    var day: Date? = null
    var title: String? = null
    var status: Int = 0
}

/** Panchang of one day; `date` is the start of that day. */
@Entity
class PanchangDay : Serializable {
    /**
     * Converters store the date as milliseconds, so it must equal the exact start of the day to
     * line up with the day columns; one row per day.
     */
    @PrimaryKey var date: Date = Date(0)
    /**
     * Stored as JSON text through Converters.
     */
    var chandramasa: List<String>? = null
    var tithi: List<String>? = null
    var nakshatra: List<String>? = null
    /**
     * Kept as plain strings; nothing here parses them into times.
     */
    var sunrise: String? = null
    var sunset: String? = null
}
