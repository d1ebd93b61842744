package com.bravalia.hindicalender.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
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

private val dbThread = Executors.newSingleThreadExecutor()
