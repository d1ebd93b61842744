/*
 * Tests of WorkManagerSetNotification.schedule for holiday reminders. Scheduling creates unique
 * work named after the holiday id, with an initial delay up to the reminder time, and scheduling
 * again with a null title and date cancels it. A due reminder posts a notification whose id is the
 * holiday id's hashCode, and whose tap opens CreateHolidayActivity with the holiday. A holiday
 * stored with its reminder off, or a user whose token is empty, gets no notification although the
 * work succeeds.
 */
package com.bravalia.hindicalender.network.workmanager;

import static com.bravalia.hindicalender.ui.EntriesTestSupport.await;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.db;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.database.entities.EntityHoliday;
import com.bravalia.hindicalender.ui.holiday.CreateHolidayActivity;
import com.chennai.tamilcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Date;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class EntriesReminderTest {

    /**
     * A random UUID id keeps unique-work names and notification ids apart between holidays. The
     * reminder time is one hour after now, and the row is inserted so the worker can find it.
     */
    private static EntityHoliday holiday(boolean reminder) {
        EntityHoliday h = new EntityHoliday();
        h.setId(UUID.randomUUID().toString());
        h.setTitle("Diwali " + h.getId());
        h.setHolidayDate(new Date());
        h.setReminder(reminder);
        h.setReminderDate(new Date(System.currentTimeMillis() + 3_600_000L));
        query(() -> { db().holidayDao().insert(h); return null; });
        return h;
    }

    private static ShadowNotificationManager notifications() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aReminderIsScheduledForItsTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EntityHoliday h = holiday(true);
        WorkManagerSetNotification.Companion.schedule(app, h.getId(), NotificationType.HOLIDAY, h.getTitle(), h.getReminderDate());
        WorkManager wm = WorkManager.getInstance(app);
        await(() -> state(wm, h.getId()) == WorkInfo.State.ENQUEUED);
        String workId = wm.getWorkInfosForUniqueWork(h.getId()).get().get(0).getId().toString();
        // The initial delay is read from WorkManager's own database. The window above 3,590,000
        // and up to 3,600,000 ms allows for time spent between building the reminder date and
        // scheduling: 4 s spent gives 3,596,000.
        long delay = query(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(workId).initialDelay);
        assertTrue(delay > 3_590_000L && delay <= 3_600_000L);
        // A null title and date cancel the existing unique work for this id rather than enqueueing
        // new work, so its state becomes CANCELLED.
        WorkManagerSetNotification.Companion.schedule(app, h.getId(), NotificationType.HOLIDAY, null, null);
        await(() -> state(wm, h.getId()) == WorkInfo.State.CANCELLED);
    }

    @Test
    public void aDueReminderPostsItsNotificationAndTheTapOpensTheEditor() {
        Application app = RuntimeEnvironment.getApplication();
        // A non-empty token counts as signed in; the third test clears it to take the signed-out
        // path.
        PreferenceUtills.getInstance(app).setToken("token");
        EntityHoliday h = holiday(true);
        // A reminder date of now gives no delay, so the work runs right away.
        WorkManagerSetNotification.Companion.schedule(app, h.getId(), NotificationType.HOLIDAY, h.getTitle(), new Date());
        await(() -> notifications().getNotification(h.getId().hashCode()) != null);
        Notification n = notifications().getNotification(h.getId().hashCode());
        assertEquals(app.getString(R.string.holiday), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(h.getTitle(), n.extras.getString(Notification.EXTRA_TEXT));
        // The notification opens a stack of intents: the last one is the screen shown, and the
        // ones before it form the back stack.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        Intent tap = stack[stack.length - 1];
        assertEquals(CreateHolidayActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(h.getTitle(), ((EntityHoliday) tap.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void noNotificationWhenTheReminderWasTurnedOffOrTheUserIsSignedOut() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtills.getInstance(app).setToken("token");
        EntityHoliday off = holiday(false);
        WorkManagerSetNotification.Companion.schedule(app, off.getId(), NotificationType.HOLIDAY, off.getTitle(), new Date());
        // The token is cleared between the two schedules. Both pieces of work must still end
        // SUCCEEDED, not failed, while posting nothing.
        PreferenceUtills.getInstance(app).setToken("");
        EntityHoliday out = holiday(true);
        WorkManagerSetNotification.Companion.schedule(app, out.getId(), NotificationType.HOLIDAY, out.getTitle(), new Date());
        WorkManager wm = WorkManager.getInstance(app);
        await(() -> state(wm, off.getId()) == WorkInfo.State.SUCCEEDED && state(wm, out.getId()) == WorkInfo.State.SUCCEEDED);
        assertEquals(null, notifications().getNotification(off.getId().hashCode()));
        assertEquals(null, notifications().getNotification(out.getId().hashCode()));
    }

    /**
     * Reads the first WorkInfo under the unique name, and wraps the Future's checked exceptions so
     * the method can be used in await's lambda.
     */
    private static WorkInfo.State state(WorkManager wm, String id) {
        try {
            return wm.getWorkInfosForUniqueWork(id).get().get(0).getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
