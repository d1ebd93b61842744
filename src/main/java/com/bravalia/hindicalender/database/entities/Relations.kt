/*
 * Room result holders that join one parent row to its child rows. CheckListWithItems embeds a
 * checklist and collects its items. DayData embeds one PanchangDay and collects everything stored
 * for its date, and its @Ignore fields hold counts and grid position that Room neither reads nor
 * writes.
 */
package com.bravalia.hindicalender.database.entities

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import java.io.Serializable

class CheckListWithItems : Serializable {
    @Embedded
    var checkList: EntityCheckList = EntityCheckList()

    /**
     * Items match on checkListId equal to the embedded list's id; a list with no items gets an
     * empty list.
     */
    @Relation(parentColumn = "id", entityColumn = "checkListId")
    var items: List<EntityCheckListItem> = ArrayList()
}

/** One day of the calendar with all that falls on it; a no-arg instance is a blank grid cell. */
class DayData {
    @Embedded
    var panchang: PanchangDay? = null

    /**
     * Every relation below matches the child day column to the panchang date, so both columns must
     * hold equal values.
     */
    @Relation(parentColumn = "date", entityColumn = "day")
    var events: List<EntityEvent> = ArrayList()

    @Relation(parentColumn = "date", entityColumn = "day")
    var googleEvents: List<EntityEntry> = ArrayList()

    @Relation(parentColumn = "date", entityColumn = "day")
    var holidays: List<EntityHoliday> = ArrayList()

    @Relation(parentColumn = "date", entityColumn = "day")
    var checkLists: List<EntityCheckList> = ArrayList()

    @Relation(parentColumn = "date", entityColumn = "day")
    var notes: List<EntityNotes> = ArrayList()

    @Relation(parentColumn = "date", entityColumn = "day")
    var reminders: List<EntityReminder> = ArrayList()

    @Relation(parentColumn = "date", entityColumn = "day")
    var reminderTexts: List<EntityReminderText> = ArrayList()

    @Ignore var eventCount = 0
    @Ignore var googleEventCount = 0
    @Ignore var holidayCount = 0
    @Ignore var checkListCount = 0
    @Ignore var notesCount = 0
    @Ignore var column = 0
    @Ignore var row = 0
    @Ignore var dayNumber = 0
    @Ignore var marked = false
}
