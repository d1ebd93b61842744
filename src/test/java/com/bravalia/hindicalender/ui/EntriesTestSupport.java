/*
 * Helpers shared by the checklist and event entry tests. db() returns the application's CalendarDB
 * instance, and query runs a Callable on a new single-thread executor and blocks until it returns.
 * await alternates main-looper idles with short sleeps until a condition holds, so work finished
 * on background threads gets delivered to the UI. pickReminder and leaveAndComeBack drive dialogs
 * and fragment transactions and idle or execute synchronously after each step, so the caller can
 * assert right away.
 */
package com.bravalia.hindicalender.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.bravalia.hindicalender.database.db.CalendarDB;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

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

    /**
     * Blocks on the future, so the caller sees the call's result or its failure. Checked
     * exceptions, including the wrapped failure of the call, are rethrown as
     * IllegalStateException.
     */
    public static <T> T query(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Up to 200 rounds of idle then a 20 ms sleep, about 4 seconds. A final idle and check follow
     * the loop, so a condition met during the last sleep still passes; otherwise it throws "timed
     * out".
     */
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

    /** Picks the reminder's day and time in the pickers that the two fields open. */
    public static void pickReminder(View dateField, View timeField, Calendar day, int hour, int minute) {
        dateField.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is what updateDate takes, so the value is passed
        // unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the date listener's posted work runs before the time field opens its own
        // dialog; otherwise getLatestDialog could still return the date picker.
        shadowOf(Looper.getMainLooper()).idle();
        timeField.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves the shown fragment for another on the back stack, checks its list's data is no longer observed, and comes back. */
    public static void leaveAndComeBack(FragmentActivity host, LiveData<?> data) {
        // Replacing the content with an empty Fragment on the back stack destroys the shown
        // fragment's view but keeps the fragment. executePendingTransactions applies this at once,
        // so the observer check sees the state after the swap.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(data.hasObservers());
        // Popping immediately recreates the original fragment's view before the caller goes on.
        host.getSupportFragmentManager().popBackStackImmediate();
    }
}
