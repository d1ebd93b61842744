/*
 * startManager queues one unique job per year-month and keeps one that is already pending. doWork
 * walks the window day by day from local midnight of day 1 and collects panchang rows, holiday
 * reminders and fasting texts in memory. It then writes the reminders, the texts and the panchang
 * rows, in that order. A day the data does not cover gets no PanchangDay but is still checked for
 * holidays and fasting.
 */
package com.bravalia.hindicalender.network.workmanager

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bravalia.hindicalender.Utilis.DateUtils
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.calendardata.CalendarData
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.EntityReminder
import com.bravalia.hindicalender.database.entities.EntityReminderText
import com.bravalia.hindicalender.database.entities.PanchangDay
import com.bravalia.hindicalender.panchang.PanchangHelper
import java.util.Calendar

/**
 * Writes a PanchangDay row for each day of the date's month and the next, from the calendar data shipped with the app,
 * with the day's holidays (highlighted reminders) and festivals (its fasting days, reminder texts). Their ids come from the day, so a
 * later run replaces them.
 */
class WorkManagerGetPanchang(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val helper = PanchangHelper()
        val days = ArrayList<PanchangDay>()
        val holidays = ArrayList<EntityReminder>()
        val festivals = ArrayList<EntityReminderText>()
        // Defaults to the current time when no date was passed.
        val day = Calendar.getInstance().apply { timeInMillis = inputData.getLong(KEY_DATE, System.currentTimeMillis()) }
        DateUtils.getResetToStartTime(day)
        day.set(Calendar.DAY_OF_MONTH, 1)
        // The end is the first midnight after the second month and is excluded by before(), so
        // starting on 1 March covers 1 March to 30 April, 61 days.
        val end = (day.clone() as Calendar).apply { add(Calendar.MONTH, 2) }
        while (day.before(end)) {
            val panchang = helper.getPanchang(day)
            // A null panchang is skipped instead of stored.
            if (panchang != null) {
                days.add(PanchangDay().apply {
                    // getTime returns a new Date, so the later add() calls on day leave the stored
                    // value alone.
                    date = day.time
                    chandramasa = panchang.chandramasa
                    tithi = panchang.tithi
                    nakshatra = panchang.nakshatra
                    sunrise = panchang.sunrise
                    sunset = panchang.sunset
                })
            }
            val onDay = CalendarData.onDay(day, "holidays")
            // An id is the day's midnight in milliseconds plus the item's index, so the second
            // holiday of a day gets midnight + 1, and a rerun for the same month produces the same
            // ids.
            for (i in 0 until onDay.length()) holidays.add(EntityReminder().apply {
                id = day.timeInMillis + i; this.day = day.time; title = onDay.getJSONObject(i).optString("title"); highlighted = true
            })
            val fasting = CalendarData.onDay(day, "fasting")
            for (i in 0 until fasting.length()) festivals.add(EntityReminderText().apply {
                id = day.timeInMillis + i; this.day = day.time; title = fasting.getJSONObject(i).optString("title")
            })
            // Adding one DATE keeps the time at midnight and crosses month ends.
            day.add(Calendar.DATE, 1)
        }
        // The writes run once per table after the loop, not for each day.
        val db = CalendarDB.getInstance(applicationContext)
        db.reminderDao().insertReminders(holidays)
        db.reminderDao().insertReminderTexts(festivals)
        db.dayDataDao().insertPanchang(days)
        return Result.success()
    }

    companion object {
        const val KEY_DATE = "date"

        fun startManager(application: Application, date: Calendar) {
            val request = OneTimeWorkRequest.Builder(WorkManagerGetPanchang::class.java)
                .setInputData(Data.Builder().putLong(KEY_DATE, date.timeInMillis).build())
                .build()
            // KEEP with a year-month name stops a month from being queued twice while its work is
            // pending.
            WorkManager.getInstance(application)
                .enqueueUniqueWork("panchang_" + Utils.getStringByCalendar(date, "yyyy-MM"), ExistingWorkPolicy.KEEP, request)
        }
    }
}
