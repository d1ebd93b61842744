/*
 * Room data-access interfaces for the calendar database. They cover per-day rows with their linked
 * data, synced device calendar events, and the user's notes, holidays, checklists, events and
 * reminders. Most entity DAOs pair a LiveData query, which Room runs off the main thread and
 * re-emits on table changes, with a plain "Now" query that runs on the caller's thread. The
 * builder does not allow main-thread queries, so "Now" calls must run in the background. REPLACE
 * inserts overwrite any row with the same primary key. CheckListDao groups multi-step saves and
 * deletes into single transactions.
 */
package com.bravalia.hindicalender.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bravalia.hindicalender.database.entities.*
import java.util.Date

@Dao
interface DayDataDao {
    @Transaction
    @Query("SELECT * FROM PanchangDay WHERE date BETWEEN :start AND :end ORDER BY date")
    fun getDaysBetween(start: Date, end: Date): LiveData<List<DayData>>

    /**
     * Same query without LiveData; it blocks, so call it off the main thread.
     */
    @Transaction
    @Query("SELECT * FROM PanchangDay WHERE date BETWEEN :start AND :end ORDER BY date")
    fun getDaysBetweenNow(start: Date, end: Date): List<DayData>

    /**
     * Re-inserting a day with the same date replaces its stored panchang.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPanchang(days: List<PanchangDay>)
}

@Dao
interface GoogleEventDao {
    @Query("SELECT * FROM EntityEntry WHERE eventId = :id")
    fun getById(id: String): EntityEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entries: List<EntityEntry>)

    /**
     * Removes synced rows whose day lies between start and end, both ends included.
     */
    @Query("DELETE FROM EntityEntry WHERE day BETWEEN :start AND :end")
    fun deleteBetween(start: Date, end: Date)
}

@Dao
interface NotesDao {
    /**
     * Newest first; SQLite sorts NULL as the smallest value, so notes without a date come last.
     */
    @Query("SELECT * FROM EntityNotes ORDER BY notesDate DESC")
    fun getAll(): LiveData<List<EntityNotes>>

    @Query("SELECT * FROM EntityNotes")
    fun getAllNow(): List<EntityNotes>

    /**
     * getNotes runs the same query as getById. getReminders returns only rows with isReminder
     * stored as 1 and a reminder time strictly after the given one.
     */
    @Query("SELECT * FROM EntityNotes WHERE id = :id")
    fun getById(id: String): EntityNotes?

    @Query("SELECT * FROM EntityNotes WHERE id = :id")
    fun getNotes(id: String): EntityNotes?

    @Query("SELECT * FROM EntityNotes WHERE isReminder = 1 AND reminderDate > :after")
    fun getReminders(after: Date): List<EntityNotes>

    /**
     * Saving an edited note with an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(note: EntityNotes)

    /**
     * Room deletes by primary key, so only id has to match the stored row.
     */
    @Delete
    fun delete(note: EntityNotes)
}

@Dao
interface HolidayDao {
    /**
     * Newest first by holidayDate, with undated rows last.
     */
    @Query("SELECT * FROM EntityHoliday ORDER BY holidayDate DESC")
    fun getAll(): LiveData<List<EntityHoliday>>

    @Query("SELECT * FROM EntityHoliday")
    fun getAllNow(): List<EntityHoliday>

    @Query("SELECT * FROM EntityHoliday WHERE id = :id")
    fun getById(id: String): EntityHoliday?

    @Query("SELECT * FROM EntityHoliday WHERE id = :id")
    fun getHoliday(id: String): EntityHoliday?

    @Query("SELECT * FROM EntityHoliday WHERE isReminder = 1 AND reminderDate > :after")
    fun getReminders(after: Date): List<EntityHoliday>

    /**
     * Same id overwrites; getById and getHoliday return the same row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(holiday: EntityHoliday)

    @Delete
    fun delete(holiday: EntityHoliday)
}

@Dao
interface CheckListDao {
    @Transaction
    @Query("SELECT * FROM EntityCheckList ORDER BY checklistDate DESC")
    fun getAll(): LiveData<List<CheckListWithItems>>

    @Transaction
    @Query("SELECT * FROM EntityCheckList")
    fun getAllNow(): List<CheckListWithItems>

    @Transaction
    @Query("SELECT * FROM EntityCheckList WHERE id = :id")
    fun getById(id: String): CheckListWithItems?

    @Transaction
    @Query("SELECT * FROM EntityCheckList WHERE id = :id")
    fun getCheckListWithItems(id: String): CheckListWithItems?

    @Query("SELECT * FROM EntityCheckList WHERE isReminder = 1 AND reminderDate > :after")
    fun getReminders(after: Date): List<EntityCheckList>

    /**
     * Upserts only the checklist row; its items are handled by save.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(checkList: EntityCheckList)

    /**
     * Uses the default ABORT conflict strategy; items with id 0 get new generated ids.
     */
    @Insert
    fun insertItems(items: List<EntityCheckListItem>)

    @Query("DELETE FROM EntityCheckListItem WHERE checkListId = :checkListId")
    fun deleteItems(checkListId: String)

    /**
     * Upserts the checklist, deletes all of its stored items, then inserts the given list, all in
     * one transaction. Saving a three-item checklist with two items leaves exactly those two, and
     * if any step fails, the whole save is rolled back.
     */
    @Transaction
    fun save(checkList: EntityCheckList, items: List<EntityCheckListItem>) {
        insert(checkList)
        deleteItems(checkList.id)
        insertItems(items)
    }

    /**
     * Items are removed explicitly first because no foreign key ties them to the checklist, so
     * deleting the checklist alone would leave them behind.
     */
    @Transaction
    fun delete(checkList: EntityCheckList) {
        deleteItems(checkList.id)
        deleteCheckList(checkList)
    }

    @Delete
    fun deleteCheckList(checkList: EntityCheckList)
}

@Dao
interface EventDao {
    /**
     * Newest first by start time, with events that have no start time last.
     */
    @Query("SELECT * FROM EntityEvent ORDER BY fromTimeDB DESC")
    fun getAll(): LiveData<List<EntityEvent>>

    @Query("SELECT * FROM EntityEvent")
    fun getAllNow(): List<EntityEvent>

    /**
     * getEvent runs the same query as getById.
     */
    @Query("SELECT * FROM EntityEvent WHERE id = :id")
    fun getById(id: String): EntityEvent?

    @Query("SELECT * FROM EntityEvent WHERE id = :id")
    fun getEvent(id: String): EntityEvent?

    @Query("SELECT * FROM EntityEvent WHERE isReminder = 1 AND reminderDate > :after")
    fun getReminders(after: Date): List<EntityEvent>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: EntityEvent)

    @Delete
    fun delete(event: EntityEvent)
}

@Dao
interface ReminderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReminders(reminders: List<EntityReminder>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReminderTexts(texts: List<EntityReminderText>)
}
