/*
 * startManager queues one job per year-month and reads nothing itself. doWork turns the date
 * passed in the input data into a two-month window and queries CalendarContract for events whose
 * start falls inside it. It builds one EntityEntry per row, then clears the stored rows of that
 * window and inserts the new ones.
 */
package com.bravalia.hindicalender.network.workmanager

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bravalia.hindicalender.Utilis.DateUtils
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.EntityEntry
import java.util.Calendar
import java.util.Date

/**
 * Copies the device calendar's events of the date's month and the next into EntityEntry rows,
 * replacing those stored for that period. Without READ_CALENDAR it does nothing.
 */
class WorkManagerGetGoogleEvent(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return Result.success()
        }
        // Falls back to the current time when the request carried no date.
        val start = Calendar.getInstance().apply { timeInMillis = inputData.getLong(KEY_DATE, System.currentTimeMillis()) }
        DateUtils.getResetToStartTime(start)
        // After the reset to midnight, moving to day 1 puts the window start at the first instant
        // of the month.
        start.set(Calendar.DAY_OF_MONTH, 1)
        // From 1 March 00:00, adding two months gives 1 May 00:00, and minus one millisecond gives
        // 30 April 23:59:59.999, so March and April are covered inclusively.
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 2); add(Calendar.MILLISECOND, -1) }
        val entries = ArrayList<EntityEntry>()
        val projection = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND, CalendarContract.Events.ALL_DAY)
        // BETWEEN is inclusive at both ends and compares DTSTART in epoch milliseconds; a null
        // cursor leaves the list empty.
        applicationContext.contentResolver.query(CalendarContract.Events.CONTENT_URI, projection,
            CalendarContract.Events.DTSTART + " BETWEEN ? AND ?",
            arrayOf(start.timeInMillis.toString(), end.timeInMillis.toString()), null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indices follow the projection order: 0 id, 1 title, 2 start, 3 end, 4
                // all-day flag.
                val from = cursor.getLong(2)
                entries.add(EntityEntry().apply {
                    eventId = cursor.getLong(0)
                    title = cursor.getString(1)
                    startDate = Date(from)
                    // A missing DTEND makes the entry end at the moment it starts.
                    endDate = Date(if (cursor.isNull(3)) from else cursor.getLong(3))
                    isAllDay = cursor.getInt(4) == 1
                    // Groups the entry under the local midnight of the day it starts.
                    day = DateUtils.getResetToStartTime(Calendar.getInstance().apply { timeInMillis = from }).time
                })
            }
        }
        val dao = CalendarDB.getInstance(applicationContext).googleEventDao()
        // Deleting the window before inserting makes events removed from the device calendar
        // disappear here too; without the permission this step never runs, so the stored rows
        // stay.
        dao.deleteBetween(start.time, end.time)
        dao.insertAll(entries)
        return Result.success()
    }

    companion object {
        const val KEY_DATE = "date"

        fun startManager(application: Application, date: Calendar) {
            val request = OneTimeWorkRequest.Builder(WorkManagerGetGoogleEvent::class.java)
                .setInputData(Data.Builder().putLong(KEY_DATE, date.timeInMillis).build())
                .build()
            // The unique name carries the year and month, so KEEP ignores a request for a month
            // whose work is still pending, while other months queue separately.
            WorkManager.getInstance(application)
                .enqueueUniqueWork("google_events_" + Utils.getStringByCalendar(date, "yyyy-MM"), ExistingWorkPolicy.KEEP, request)
        }
    }
}
