/*
 * Checks the week, three-day and day tabs of CalendarFragment against five stored entries, one of
 * each type, on five consecutive December days: note, event, device entry, holiday, checklist.
 * show clicks a tab, scrolls the WeekView to a day and waits for the chip list (the WeekView's
 * second child) to reach the expected size, so callers must know how many entries the range holds.
 * Other tests cover entries saved with only a day, opening an editor from a chip, and the
 * day-boundary resets in DateUtils.
 */
package com.bravalia.hindicalender.calendar.week;

import static com.bravalia.hindicalender.calendar.CalTestSupport.day;
import static com.bravalia.hindicalender.calendar.CalTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.CalendarApplication;
import com.alamkanak.weekview.WeekView;
import com.bravalia.hindicalender.calendar.CalTestSupport;
import com.bravalia.hindicalender.calendar.CalendarFragment;
import com.bravalia.hindicalender.database.entities.EntityCheckList;
import com.bravalia.hindicalender.database.entities.EntityEntry;
import com.bravalia.hindicalender.database.entities.EntityEvent;
import com.bravalia.hindicalender.database.entities.EntityHoliday;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.bravalia.hindicalender.ui.notes.CreateNotesActivity;
import com.chennai.tamilcalender.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarWeekViewTest {
    private FragmentActivity activity;
    private CalendarFragment host;

    @Before
    public void setUp() throws Exception {
        CalTestSupport.setUp(RuntimeEnvironment.getApplication());
        // Each entry type goes into its own DAO. The event and the device entry carry start and
        // end times; the others have only a date and its day.
        CalTestSupport.write(() -> {
            EntityNotes note = new EntityNotes();
            note.setId("n1");
            note.setTitle("Pay rent");
            note.setNotesDate(at(15, 0));
            note.setDay(at(15, 0));
            CalendarApplication.getDatabase().notesDao().insert(note);
            EntityEvent event = new EntityEvent();
            event.setId("e1");
            event.setTitle("Dentist");
            // at adds minutes after midnight: 600 is 10:00 and 690 is 11:30, the range the week
            // chip shows.
            event.setFromTimeDB(at(16, 600));
            event.setToTimeDB(at(16, 690));
            event.setDay(at(16, 0));
            CalendarApplication.getDatabase().eventDao().insert(event);
            EntityEntry entry = new EntityEntry();
            entry.setEventId(7);
            entry.setTitle("Device event");
            // 480 and 540 minutes make 08:00 to 09:00 on the 17th.
            entry.setStartDate(at(17, 480));
            entry.setEndDate(at(17, 540));
            entry.setDay(at(17, 0));
            // Device entries go in through googleEventDao().insertAll, which takes a list.
            CalendarApplication.getDatabase().googleEventDao().insertAll(java.util.Collections.singletonList(entry));
            EntityHoliday holiday = new EntityHoliday();
            holiday.setId("h1");
            holiday.setTitle("Office off");
            holiday.setHolidayDate(at(18, 0));
            holiday.setDay(at(18, 0));
            CalendarApplication.getDatabase().holidayDao().insert(holiday);
            EntityCheckList checkList = new EntityCheckList();
            checkList.setId("c1");
            checkList.setTitle("Packing");
            checkList.setChecklistDate(at(19, 0));
            checkList.setDay(at(19, 0));
            CalendarApplication.getDatabase().checkListDao().insert(checkList);
        });
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = new CalendarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
    }

    private static Date at(int dayOfDecember, int minutes) {
        // day clears the calendar, so the result is midnight of that day plus the given minutes.
        Calendar calendar = day(2026, Calendar.DECEMBER, dayOfDecember);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /** Switches the page to the tab and shows the range from the given December day. */
    private List<TextView> show(int tab, int fromDay, int chips) throws Exception {
        host.getView().findViewById(tab).performClick();
        WeekView weekView = host.getView().findViewById(R.id.week_view);
        weekView.scrollToDate(day(2026, Calendar.DECEMBER, fromDay));
        // The chip list is the WeekView's child at index 1; its children are the TextViews for the
        // shown range.
        LinearLayout list = (LinearLayout) weekView.getChildAt(1);
        // Settling on the exact count waits for the range's query to finish. Any other count makes
        // settle time out and fail.
        settle(() -> list.getChildCount() == chips);
        List<TextView> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) shown.add((TextView) list.getChildAt(i));
        return shown;
    }

    private String title() {
        return ((TextView) host.getView().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void weekThreeDayAndDayViewsShowTheEntriesOfTheirRange() throws Exception {
        // A week starting on the 14th covers the 14th to the 20th, so all five entries appear, one
        // per day from the 15th to the 19th.
        List<TextView> week = show(R.id.tab_week, 14, 5);
        assertEquals("14 Dec - 20 Dec 2026", title());
        assertTrue(week.get(0).getText().toString().endsWith("Pay rent"));
        assertTrue(week.get(1).getText().toString().contains("10:00-11:30  Dentist"));
        assertTrue(week.get(2).getText().toString().endsWith("Device event"));
        assertTrue(week.get(3).getText().toString().endsWith("Office off"));
        assertTrue(week.get(4).getText().toString().endsWith("Packing"));
        // Holidays and device entries are told apart by background colour as well as by text.
        assertEquals(ContextCompat.getColor(activity, R.color.event_holiday), ((ColorDrawable) week.get(3).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.event_google), ((ColorDrawable) week.get(2).getBackground()).getColor());

        // Three days from the 15th cover the 15th to the 17th: the note, the event and the device
        // entry, with the device entry at index 2.
        List<TextView> threeDays = show(R.id.tab_three_days, 15, 3);
        assertEquals("15 Dec - 17 Dec 2026", title());
        assertTrue(threeDays.get(2).getText().toString().endsWith("Device event"));

        // The day view of the 18th holds only the holiday.
        List<TextView> oneDay = show(R.id.tab_day, 18, 1);
        assertEquals("18 December 2026", title());
        assertTrue(oneDay.get(0).getText().toString().endsWith("Office off"));
    }

    private static int undated(LinearLayout list) {
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Counts chips whose text contains "No date", which every title inserted in that test
            // starts with.
            if (((TextView) list.getChildAt(i)).getText().toString().contains("No date")) count++;
        }
        return count;
    }

    @Test
    public void entriesStoredWithoutADateShowTodayEachOnceAfterAChange() throws Exception {
        Calendar now = Calendar.getInstance();
        Date today = day(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).getTime();
        CalTestSupport.write(() -> {
            EntityHoliday holiday = new EntityHoliday();
            holiday.setId("h2");
            holiday.setTitle("No date holiday");
            // Only the day is set; the holiday's own date field stays unset.
            holiday.setDay(today);
            CalendarApplication.getDatabase().holidayDao().insert(holiday);
            EntityNotes note = new EntityNotes();
            note.setId("n2");
            note.setTitle("No date note");
            note.setDay(today);
            CalendarApplication.getDatabase().notesDao().insert(note);
            EntityCheckList checkList = new EntityCheckList();
            checkList.setId("c2");
            checkList.setTitle("No date list");
            checkList.setDay(today);
            CalendarApplication.getDatabase().checkListDao().insert(checkList);
        });
        host.getView().findViewById(R.id.tab_day).performClick();
        LinearLayout list = (LinearLayout) ((WeekView) host.getView().findViewById(R.id.week_view)).getChildAt(1);
        // All three undated rows appear on today's day view.
        settle(() -> undated(list) == 3);

        CalTestSupport.write(() -> {
            EntityNotes note = new EntityNotes();
            note.setId("n3");
            note.setTitle("No date note 2");
            note.setDay(today);
            CalendarApplication.getDatabase().notesDao().insert(note);
        });
        // After one more insert the count must be 4, not 7, so a reload replaces the chips instead
        // of adding a second copy of them.
        settle(() -> undated(list) == 4);
    }

    @Test
    public void tappingAnEntryOpensItsEditorWithTheStoredRow() throws Exception {
        List<TextView> week = show(R.id.tab_week, 14, 5);
        week.get(0).performClick();
        // Tapping starts the editor asynchronously, so the started intent is polled for before it
        // is read.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateNotesActivity.class.getName(), intent.getComponent().getClassName());
        // The stored row travels as the serializable "data" extra.
        assertEquals("Pay rent", ((EntityNotes) intent.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void rangesAreResetToTheStartAndEndOfTheirDays() {
        Calendar calendar = day(2026, Calendar.DECEMBER, 15);
        calendar.set(Calendar.HOUR_OF_DAY, 13);
        calendar.set(Calendar.MINUTE, 45);
        // The start reset clears the time to 00:00:00.000 of the same day.
        com.bravalia.hindicalender.Utilis.DateUtils.getResetToStartTime(calendar);
        assertEquals(day(2026, Calendar.DECEMBER, 15).getTime(), calendar.getTime());
        com.bravalia.hindicalender.Utilis.DateUtils.getResetToEndTime(calendar);
        // The end reset gives one millisecond before the next midnight, so the 13:45 input ends at
        // 23:59:59.999.
        assertEquals(day(2026, Calendar.DECEMBER, 16).getTimeInMillis() - 1, calendar.getTimeInMillis());
    }
}
