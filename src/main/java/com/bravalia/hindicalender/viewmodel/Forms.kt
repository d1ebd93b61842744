package com.bravalia.hindicalender.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bravalia.hindicalender.network.repository.EntriesRepository
import com.bravalia.hindicalender.network.workmanager.NotificationType
import com.chennai.tamilcalender.R
import java.util.concurrent.Executors
import java.util.Calendar
import java.util.Date

/** Start (00:00) of the local day of date: the `day` key of the tables. */
fun dayOf(date: Date): Date {
    val c = Calendar.getInstance()
    c.time = date
    c.set(Calendar.HOUR_OF_DAY, 0)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MILLISECOND, 0)
    return c.time
}

/** Reminder time of a picked date and time, to the minute. */
fun minuteOf(calendar: Calendar): Date {
    val c = calendar.clone() as Calendar
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MILLISECOND, 0)
    return c.time
}

/** Runs work on the database thread, then done on the main thread. */
fun ViewModel.inBackground(work: () -> Unit, done: () -> Unit) {
    dbThread.execute {
        work()
        Handler(Looper.getMainLooper()).post(done)
    }
}

/**
 * Sends the entry (null: its deletion) to the backend for the signed-in user, then runs the Room write
 * and done; if the backend cannot be reached nothing is written and message tells so.
 */
fun AndroidViewModel.sendAndStore(type: NotificationType, id: String, entry: Any?, message: MutableLiveData<in String>,
                                  write: () -> Unit, done: () -> Unit) {
    val app = getApplication<Application>()
    var sent = false
    inBackground({
        sent = EntriesRepository.send(app, type, id, entry)
        if (sent) write()
    }) { if (sent) done() else message.value = app.getString(R.string.no_net_des) }
}

private val dbThread = Executors.newSingleThreadExecutor()
