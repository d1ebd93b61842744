/*
 * Robolectric tests of the application class. They cover how a tapped OneSignal notification opens
 * HomeActivity, how time in the app is summed when the UI is hidden, and which singletons exist
 * after start. The tap helper passes JSON data to notificationOpened and returns the activity the
 * app then started, or null.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravalia.hindicalender.home.HomeActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarApplicationTest {

    private Intent tap(JSONObject data) {
        CalendarApplication app = (CalendarApplication) RuntimeEnvironment.getApplication();
        app.notificationOpened(new OSNotificationOpenedResult(new OSNotification(data),
                new OSNotificationAction(OSNotificationAction.ActionType.Opened)));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappedNotificationOpensHomeWithItsScreen() throws Exception {
        // Screen 3 arrives as an int extra on a new task that clears any previous one.
        Intent intent = tap(new JSONObject().put("activityToBeOpened", 3));
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("screenNumber", -1));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void screenOutsideOneToNineGivesTheNullExtraAndNoDataOpensNothing() throws Exception {
        // Out-of-range 12 and a missing key both give the string "null" as the extra, and null
        // data starts no activity.
        Intent intent = tap(new JSONObject().put("activityToBeOpened", 12));
        assertEquals("null", intent.getStringExtra("screenNumber"));
        assertEquals("null", tap(new JSONObject().put("other", 1)).getStringExtra("screenNumber"));
        assertNull(tap(null));
    }

    @Test
    public void usageTimeCountsEachSpanOnce() {
        CalendarApplication app = (CalendarApplication) RuntimeEnvironment.getApplication();
        // Moving the start ten minutes back and trimming twice must total 10 whole minutes, not
        // 20, so the same span isn't counted twice.
        app.appStartTime.add(java.util.Calendar.MINUTE, -10);
        app.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        app.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        long usage = com.bravalia.hindicalender.Utilis.PreferenceUtills.getInstance(app).getLongData("timeUsage");
        assertEquals(10, usage / 60000);
    }

    @Test
    public void startSetsUpTheSingletons() {
        // The instance, the context and the database must be the same objects that the application
        // and CalendarDB hand out.
        assertEquals(RuntimeEnvironment.getApplication(), CalendarApplication.getInstance());
        assertEquals(CalendarApplication.getInstance(), CalendarApplication.getContext());
        assertEquals(CalendarApplication.getDatabase(), com.bravalia.hindicalender.database.db.CalendarDB.Companion.getInstance(CalendarApplication.getContext()));
    }
}
