/*
 * Declares the Room database for panchang days, the user's entries, synced device events and
 * reminders, and hands out one shared instance per process.
 */
package com.bravalia.hindicalender.database.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bravalia.hindicalender.database.dao.*
import com.bravalia.hindicalender.database.entities.*

@Database(
    entities = [PanchangDay::class, EntityNotes::class, EntityHoliday::class, EntityCheckList::class,
        EntityCheckListItem::class, EntityEvent::class, EntityEntry::class, EntityReminder::class,
        EntityReminderText::class],
    version = 1, exportSchema = false
)
/**
 * Lets Room store Date values as epoch milliseconds and list fields as JSON text.
 */
@TypeConverters(Converters::class)
abstract class CalendarDB : RoomDatabase() {
    abstract fun dayDataDao(): DayDataDao
    abstract fun googleEventDao(): GoogleEventDao
    abstract fun notesDao(): NotesDao
    abstract fun holidayDao(): HolidayDao
    abstract fun checkListDao(): CheckListDao
    abstract fun eventDao(): EventDao
    abstract fun reminderDao(): ReminderDao

    companion object {
        @Volatile private var instance: CalendarDB? = null

        fun getInstance(context: Context): CalendarDB = instance ?: synchronized(this) {
            // Uses the application context so no Activity is held. When the version changes
            // without a migration, destructive fallback drops and recreates every table, losing
            // all stored rows.
            instance ?: Room.databaseBuilder(context.applicationContext, CalendarDB::class.java, "calendar.db")
                .fallbackToDestructiveMigration().build().also { instance = it }
        }
    }
}
