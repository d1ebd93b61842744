package com.bravalia.hindicalender.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravalia.hindicalender.database.db.CalendarDB;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Database reads off the main thread, and waiting for the screens' background work. */
public final class EntriesTestSupport {
    private EntriesTestSupport() {
    }

    public static CalendarDB db() {
        return CalendarDB.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    public static <T> T query(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
