/*
 * Schedules reminder notifications with WorkManager and shows them when they come due.
 * startManager puts a NotificationData, as JSON, into the work input and enqueues a one-time
 * request that is delayed until reminderTime. The request is unique per _id, so a later call for
 * the same item replaces the pending one. When the work runs, doWork checks the login preference
 * and calls sendNotification. sendNotification decodes the JSON and asks putData to reload the
 * item from the database, and it posts a notification only if the stored item still has its
 * reminder flag set. Tapping the notification opens the editor activity for the item's type, with
 * the reloaded entity in the "data" extra.
 */
package com.bravalia.hindicalender.network.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.CalendarApplication
import com.chennai.tamilcalender.R
import com.google.gson.Gson
import com.bravalia.hindicalender.Utilis.LogUtil
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.database.entities.CheckListWithItems
import com.bravalia.hindicalender.database.entities.EntityEvent
import com.bravalia.hindicalender.database.entities.EntityHoliday
import com.bravalia.hindicalender.database.entities.EntityNotes
import com.bravalia.hindicalender.network.workmanager.NotificationType.*
import com.bravalia.hindicalender.ui.checklist.CreateCheckListActivity
import com.bravalia.hindicalender.ui.events.CreateEventActivity
import com.bravalia.hindicalender.ui.holiday.CreateHolidayActivity
import com.bravalia.hindicalender.ui.notes.CreateNotesActivity

import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Shows reminder notifications for scheduled notes, events, holidays and check lists.
 */
class WorkManagerShowNotification(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val TAG = WorkManagerShowNotification::class.java.simpleName
    /**
     * The channel id and the name users see for it; on Android O and above both are passed to
     * createNotificationChannel on every run.
     */
    private val NOTIFICATION_NAME = "Reminder"
    private val NOTIFICATION_CHANNEL = "reminder_channel"

    private fun sendNotification(inputData: Data) {
        val json = inputData.getString("data")
        val data = Gson().fromJson(json, NotificationData::class.java)
        // The notification id is the hash of _id, so a second reminder for the same item replaces
        // the first one in the tray; a null _id falls back to 0.
        val id = data._id?.hashCode() ?: 0
        val targetActivity = getRespectedActivity(data)
        val intent = Intent(applicationContext, targetActivity)
        // putData returns false when the item can't be found or its reminder is now off; nothing
        // is shown, and doWork still reports success.
        if (!putData(intent, data))
            return
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val message = data.title
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        // addNextIntentWithParentStack also adds the parent activities declared for the target, so
        // Back from the editor goes to its parent screen instead of closing the task.
        val stackBuilder = TaskStackBuilder.create(CalendarApplication.getAppContext())
        stackBuilder.addNextIntentWithParentStack(intent)
        // Every reminder uses request code 0; FLAG_ONE_SHOT makes the intent usable only once.
        val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        // The alarm tone is set on the builder for older devices and on the channel for O and
        // above, where the channel's sound and importance apply instead.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        val notificationBuilder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round)
        notificationBuilder.setContentTitle(applicationContext.getString(getRespectedTitle(data)))
        notificationBuilder.setContentText(message)
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL)
            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            val channel = NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            channel.setSound(defaultSoundUri, audioAttributes)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * When the user is logged out the work still returns success, so it is not retried and the
     * reminder is dropped.
     */
    override fun doWork(): Result {
        if (PreferenceUtills.getInstance(applicationContext).isLogin) {
            sendNotification(inputData)
        }
        return Result.success()
    }

    /**
     * This when is an expression with no else, so it must cover every NotificationType; the same
     * holds for getRespectedTitle and putData.
     */
    private fun getRespectedActivity(data: NotificationData): Class<*> {
        return when (data.type) {
            EVENT -> CreateEventActivity::class.java
            NOTES -> CreateNotesActivity::class.java
            HOLIDAY -> CreateHolidayActivity::class.java
            CHECKLIST -> CreateCheckListActivity::class.java
        }
    }

    private fun getRespectedTitle(data: NotificationData): Int {
        return when (data.type) {
            EVENT -> R.string.events
            NOTES -> R.string.notes
            HOLIDAY -> R.string.holiday
            CHECKLIST -> R.string.checkList
        }
    }

    /**
     * Reloads the row by _id through the DAO for the type; the read runs synchronously because
     * doWork runs off the main thread. A null _id gives null here, so no extra is added and the
     * method returns false.
     */
    private fun putData(intent: Intent, data: NotificationData): Boolean {
        val db = CalendarApplication.getDatabase()
        val newData: Serializable? = when (data.type) {
            EVENT -> data._id?.let { db.eventDao().getEvent(it) }
            NOTES -> data._id?.let { db.notesDao().getNotes(it) }
            HOLIDAY -> data._id?.let { db.holidayDao().getHoliday(it) }

            CHECKLIST -> data._id?.let { db.checkListDao().getCheckListWithItems(it) }
        }
        // The reminder flag is read from the stored row, not from the JSON copy, so turning off a
        // reminder after it was scheduled stops the notification. The as? cast skips any result of
        // an unexpected type.
        when (data.type) {
            EVENT -> (newData as? EntityEvent)?.let {
                if (it.isReminder == true)
                    intent.putExtra("data", newData)
            }
            NOTES -> (newData as? EntityNotes)?.let {
                if (it.isReminder == true) {
                    LogUtil.debug(TAG, newData.toString())
                    intent.putExtra("data", newData)
                }
            }
            HOLIDAY -> (newData as? EntityHoliday)?.let {
                if (it.isReminder == true) {
                    LogUtil.debug(TAG, newData.toString())
                    intent.putExtra("data", newData)
                }
            }

            CHECKLIST -> (newData as? CheckListWithItems)?.let {
                if (it.checkList.isReminder == true) {
                    LogUtil.debug(TAG, newData.toString())
                    intent.putExtra("data", newData)
                }
            }
        }
        // The "data" extra is only added in the branches above, so this reports whether a
        // reminder-enabled item was found.
        return intent.hasExtra("data")
    }

    companion object {
        /**
         * Call this again with the same _id to reschedule; the new request replaces the old one.
         */
        fun startManager(application: Context, notificationData: NotificationData) {
            val data = Data.Builder()
            data.putString("data", Gson().toJson(notificationData))
            var workRequest: OneTimeWorkRequest? = null
            // Without a reminderTime no request is built and nothing is enqueued; any earlier work
            // for this _id stays scheduled.
            if (notificationData.reminderTime != null) {
                workRequest = OneTimeWorkRequest.Builder(WorkManagerShowNotification::class.java)
                        .setInputData(data.build())
                        .setInitialDelay((notificationData.reminderTime ?: 0) - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                        .build()
            }
            // _id is the unique work name, and REPLACE cancels any pending request under that name
            // before this one is enqueued.
            notificationData._id?.let { tag ->
                if (workRequest != null) {
                    WorkManager.getInstance(application)
                            .beginUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest)
                            .enqueue()
                }
            }
        }
    }
}
