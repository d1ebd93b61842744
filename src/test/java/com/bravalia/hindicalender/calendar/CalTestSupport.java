package com.bravalia.hindicalender.calendar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.CalendarApplication;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** WorkManager on background threads with an in-memory queue, an empty app database, and waiting for results. */
public final class CalTestSupport {
    private CalTestSupport() {
    }

    public static void setUp(Context context) throws InterruptedException {
        Configuration config = new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        Thread clear = new Thread(() -> CalendarApplication.getDatabase().clearAllTables());
        clear.start();
        clear.join();
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("timed out");
    }

    public static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /** Runs a database read off the main thread, as Room requires. */
    public static <T> T read(java.util.concurrent.Callable<T> query) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(query);
        new Thread(task).start();
        return task.get();
    }

    /** Runs a database write off the main thread, as Room requires. */
    public static void write(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }
}
