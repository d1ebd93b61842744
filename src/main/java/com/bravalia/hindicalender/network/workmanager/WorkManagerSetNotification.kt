package com.bravalia.hindicalender.network.workmanager

import android.content.Context
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bravalia.hindicalender.database.db.CalendarDB
import java.util.Date

/** Schedules the reminders of all saved entries whose time is still to come (at app start). */
class WorkManagerSetNotification(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val db = CalendarDB.getInstance(applicationContext)
        val now = Date()
        db.notesDao().getReminders(now).forEach { schedule(applicationContext, it.id, NotificationType.NOTES, it.title, it.reminderDate) }
        db.holidayDao().getReminders(now).forEach { schedule(applicationContext, it.id, NotificationType.HOLIDAY, it.title, it.reminderDate) }
        db.checkListDao().getReminders(now).forEach { schedule(applicationContext, it.id, NotificationType.CHECKLIST, it.title, it.reminderDate) }
        db.eventDao().getReminders(now).forEach { schedule(applicationContext, it.id, NotificationType.EVENT, it.title, it.reminderDate) }
        return Result.success()
    }

    companion object {
        /** WorkManager, set up with its default configuration the first time (no start-up provider runs here). */
        private fun workManager(context: Context): WorkManager = try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
            WorkManager.getInstance(context)
        }

        fun startManager(context: Context) {
            workManager(context).enqueue(OneTimeWorkRequest.Builder(WorkManagerSetNotification::class.java).build())
        }

        /** A reminder time schedules the entry's notification; none cancels a pending one. */
        fun schedule(context: Context, id: String, type: NotificationType, title: String?, reminder: Date?) {
            if (reminder == null) workManager(context).cancelUniqueWork(id)
            else {
                workManager(context)
                WorkManagerShowNotification.startManager(context, NotificationData(id, type, title, reminder.time))
            }
        }
    }
}
