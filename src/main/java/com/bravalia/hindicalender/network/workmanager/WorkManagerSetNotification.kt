package com.bravalia.hindicalender.network.workmanager

import android.content.Context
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
        fun startManager(context: Context) {
            WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(WorkManagerSetNotification::class.java).build())
        }

        /** A reminder time schedules the entry's notification; none cancels a pending one. */
        fun schedule(context: Context, id: String, type: NotificationType, title: String?, reminder: Date?) {
            if (reminder == null) WorkManager.getInstance(context).cancelUniqueWork(id)
            else WorkManagerShowNotification.startManager(context, NotificationData(id, type, title, reminder.time))
        }
    }
}
