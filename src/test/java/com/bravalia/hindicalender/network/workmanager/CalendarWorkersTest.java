/*
 * Robolectric tests of the two background workers that fill the app database. The panchang worker,
 * started for a date, stores a DayData row for each day of that month and the next. The
 * device-calendar worker copies events from CalendarContract into the event table, but only once
 * READ_CALENDAR is granted. DeviceCalendar is registered under CalendarContract's authority and
 * answers queries from three fixed events. CalTestSupport prepares the database, runs reads off
 * the main thread and polls with settle.
 */
package com.bravalia.hindicalender.network.workmanager;

import static com.bravalia.hindicalender.calendar.CalTestSupport.day;
import static com.bravalia.hindicalender.calendar.CalTestSupport.read;
import static com.bravalia.hindicalender.calendar.CalTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.CalendarApplication;
import com.bravalia.hindicalender.calendar.CalTestSupport;
import com.bravalia.hindicalender.database.entities.DayData;
import com.bravalia.hindicalender.database.entities.EntityEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarWorkersTest {
    private Application app;

    /** The device calendar: three events, answered by DTSTART range as the real provider does. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Each row is {event id, start in millis, all-day flag}. Event 11 is timed at 09:00 on 3
         * Dec 2026, 12 is all-day on 24 Dec 2026, and 13 is on 1 Mar 2027.
         */
        static final long[][] EVENTS = {
                {11, day(2026, Calendar.DECEMBER, 3).getTimeInMillis() + 9 * 3600_000L, 0},
                {12, day(2026, Calendar.DECEMBER, 24).getTimeInMillis(), 1},
                {13, day(2027, Calendar.MARCH, 1).getTimeInMillis(), 0}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (long[] e : EVENTS) {
                if (e[1] >= Long.parseLong(args[0]) && e[1] <= Long.parseLong(args[1])) {
                    cursor.addRow(new Object[]{e[0], "Device event " + e[0], e[1], e[1] + 3600_000L, e[2]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CalTestSupport.setUp(app);
    }

    /**
     * Wraps read's checked exception in an AssertionError so the method can be called inside
     * settle's lambda.
     */
    private List<DayData> days(Calendar from, Calendar to) {
        try {
            return read(() -> CalendarApplication.getDatabase().dayDataDao().getDaysBetweenNow(from.getTime(), to.getTime()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private EntityEntry entry(String id) throws Exception {
        return read(() -> CalendarApplication.getDatabase().googleEventDao().getById(id));
    }

    @Test
    public void panchangWorkerFillsTheMonthAndTheNextFromTheDataFile() throws Exception {
        // Started for 17 Dec 2026, the worker must fill December and January. That is 31 + 31 = 62
        // rows between 1 Dec and 1 Feb, and none for November.
        WorkManagerGetPanchang.Companion.startManager(app, day(2026, Calendar.DECEMBER, 17));
        Calendar from = day(2026, Calendar.DECEMBER, 1);
        Calendar to = day(2027, Calendar.FEBRUARY, 1);
        List<DayData> filled = new ArrayList<>();
        // Clears and refills on each poll, so after settle the list holds the last read, the one
        // that had 62 rows.
        settle(() -> {
            filled.clear();
            filled.addAll(days(from, to));
            return filled.size() == 62;
        });
        assertEquals(from.getTime(), filled.get(0).getPanchang().getDate());
        // Index 9 is 10 Dec, index 30 is 31 Dec and index 31 is 1 Jan 2027, counting from 1 Dec at
        // index 0.
        assertEquals("[Shukla Pratipada]", filled.get(9).getPanchang().getTithi().toString());
        assertEquals("[Magha-Purnimanta, Pausha-Amanta]", filled.get(30).getPanchang().getChandramasa().toString());
        assertEquals("06:33", filled.get(31).getPanchang().getSunrise());
        assertTrue(days(day(2026, Calendar.NOVEMBER, 1), day(2026, Calendar.NOVEMBER, 30)).isEmpty());
    }

    @Test
    public void googleEventWorkerCopiesTheDeviceCalendarsEventsWithPermissionOnly() throws Exception {
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        // Without the permission there is nothing to wait for. The sleep and settle(() -> true)
        // only give the work time to run before checking that event 11 was not copied.
        WorkManagerGetGoogleEvent.Companion.startManager(app, day(2026, Calendar.DECEMBER, 5));
        Thread.sleep(300);
        settle(() -> true);
        assertEquals(null, entry("11"));

        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        WorkManagerGetGoogleEvent.Companion.startManager(app, day(2026, Calendar.DECEMBER, 5));
        // Event 12 is awaited as the sign the copy has run. Events 11 and 12 fall within the range
        // read when the worker starts on 5 Dec, but 13 in March 2027 does not. Event 11's stored
        // day is midnight of 3 Dec, not its 09:00 start.
        settle(() -> {
            try {
                return entry("12") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        EntityEntry timed = entry("11");
        assertEquals("Device event 11", timed.getTitle());
        assertEquals(false, timed.isAllDay());
        assertEquals(day(2026, Calendar.DECEMBER, 3).getTime(), timed.getDay());
        assertTrue(entry("12").isAllDay());
        assertEquals(null, entry("13"));
    }
}
