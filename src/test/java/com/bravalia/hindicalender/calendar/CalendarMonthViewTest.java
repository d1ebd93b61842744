/*
 * Checks MonthViewFragment against a cleared Room database. It covers the day grid's counts and
 * labels, the month title it reports, its holiday and fasting tabs, and that its LiveData stops
 * being observed once the fragment is removed. The test class is itself the CalendarCallbacks and
 * records each month change as "MM-yyyy names"; tapped days land in a list through the tap
 * callback. show hosts the fragment, and waitForGrid forces layout until every grid position has a
 * view, so cell can read any position.
 */
package com.bravalia.hindicalender.calendar;

import static com.bravalia.hindicalender.calendar.CalTestSupport.day;
import static com.bravalia.hindicalender.calendar.CalTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.database.entities.DayData;
import com.bravalia.hindicalender.database.entities.EntityEvent;
import com.bravalia.hindicalender.database.entities.EntityHoliday;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.chennai.tamilcalender.R;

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
public class CalendarMonthViewTest implements CalendarCallbacks {
    /**
     * Every onMonthChanged call is appended, so the latest title is always the last element.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<DayData> tapped = new ArrayList<>();
    private FragmentActivity activity;
    private MonthViewFragment fragment;

    @Before
    public void setUp() throws Exception {
        CalTestSupport.setUp(RuntimeEnvironment.getApplication());
    }

    private void show(Calendar month) throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // tapped::add is the day-tap callback, and this test object receives the
        // CalendarCallbacks.
        fragment = MonthViewFragment.newInstance(month, tapped::add, this);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitForGrid();
    }

    private void waitForGrid() throws Exception {
        // First wait: the progress bar must be gone before the grid is measured.
        settle(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
        settle(() -> {
            RecyclerView grid = fragment.binding.rvCalendar;
            // An exact 700-pixel width and an unbounded height lay out every row, so the loop ends
            // once each adapter item has a child view and cell can find any position.
            grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            grid.layout(0, 0, 700, grid.getMeasuredHeight());
            return grid.getChildCount() == grid.getAdapter().getItemCount();
        });
    }

    private View cell(int position) {
        // findViewByPosition returns null for a position with no laid-out view, which waitForGrid
        // rules out.
        return fragment.binding.rvCalendar.getLayoutManager().findViewByPosition(position);
    }

    @Override
    public void onMonthChanged(Calendar calendar, String monthNames) {
        titles.add(Utils.getStringByCalendar(calendar, "MM-yyyy") + " " + monthNames);
    }

    @Override
    public void onDateRangeChanged(Calendar start, Calendar end, int viewType) {
    }

    @Test
    public void monthGridShowsTheCountsOfEachDayAndTheMonthTitle() throws Exception {
        Calendar day10 = day(2026, Calendar.FEBRUARY, 10);
        // Rows are written off the main thread before the fragment exists, so the first load
        // already sees them.
        CalTestSupport.write(() -> {
            EntityNotes note = new EntityNotes();
            note.setId("n1");
            note.setTitle("Buy flowers");
            note.setNotesDate(day10.getTime());
            note.setDay(day10.getTime());
            CalendarApplication.getDatabase().notesDao().insert(note);
            EntityHoliday holiday = new EntityHoliday();
            holiday.setId("h1");
            holiday.setTitle("Office off");
            holiday.setHolidayDate(day10.getTime());
            holiday.setDay(day10.getTime());
            CalendarApplication.getDatabase().holidayDao().insert(holiday);
            EntityEvent event = new EntityEvent();
            event.setId("e1");
            event.setTitle("Meeting");
            event.setDay(day(2026, Calendar.FEBRUARY, 20).getTime());
            CalendarApplication.getDatabase().eventDao().insert(event);
        });
        show(day(2026, Calendar.FEBRUARY, 1));

        // February 2026 starts at offset 0 and has 28 days, so its 28 cells pad up to 35 and day d
        // sits at position d - 1.
        assertEquals(35, fragment.binding.rvCalendar.getAdapter().getItemCount());
        assertEquals("10", ((TextView) cell(9).findViewById(R.id.tv_day)).getText().toString());
        // Day 10 holds one note and one holiday, so its count reads 2. Day 20's single event gives
        // 1 at position 19, and day 11, which has nothing, shows an empty count.
        assertEquals("2", ((TextView) cell(9).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("1", ((TextView) cell(19).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("", ((TextView) cell(10).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("02-2026 Magha-Phalguna", titles.get(titles.size() - 1));

        cell(9).performClick();
        // The tapped DayData carries the day number and the notes stored for that day.
        assertEquals(10, tapped.get(0).getDayNumber());
        assertEquals("Buy flowers", tapped.get(0).getNotes().get(0).getTitle());
    }

    @Test
    public void aRemovedMonthStopsObservingItsDays() throws Exception {
        show(day(2026, Calendar.FEBRUARY, 1));
        // Captured so the observers can still be checked after the fragment is removed.
        androidx.lifecycle.LiveData<List<DayData>> days = fragment.calendarLiveData;
        assertTrue(days.hasObservers());
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Removal must drop the observer, which shows the observation is tied to the fragment's
        // lifecycle.
        assertFalse(days.hasObservers());
    }

    @Test
    public void holidayAndFastingTabsShowTheMonthsLists() throws Exception {
        show(day(2027, Calendar.JANUARY, 1));
        RecyclerView holidays = fragment.binding.layoutHoliday.rvList;
        RecyclerView fasting = fragment.binding.layoutFasting.rvList;
        assertEquals(View.VISIBLE, holidays.getVisibility());
        assertEquals(View.GONE, fasting.getVisibility());
        // January 2027 is expected to list three holidays and six fasting days, with the holiday
        // tab selected by default.
        assertEquals(3, holidays.getAdapter().getItemCount());
        assertTrue(fragment.binding.layoutTabs.tvHoliday.isSelected());

        // Each tab click shows its own list, hides the other list and moves the selected state.
        fragment.binding.layoutTabs.tvFasting.performClick();
        assertEquals(View.GONE, holidays.getVisibility());
        assertEquals(View.VISIBLE, fasting.getVisibility());
        assertEquals(6, fasting.getAdapter().getItemCount());
        assertTrue(fragment.binding.layoutTabs.tvFasting.isSelected());
        assertFalse(fragment.binding.layoutTabs.tvHoliday.isSelected());

        fragment.binding.layoutTabs.tvHoliday.performClick();
        assertEquals(View.VISIBLE, holidays.getVisibility());
        assertEquals(View.GONE, fasting.getVisibility());
    }

    @Test
    public void gridPadsTo35Or42AfterTheBlanksBeforeTheFirstWeekDay() throws Exception {
        show(day(2026, Calendar.FEBRUARY, 1));
        // Offset 0 means the month's first day falls in the first column, so no blank cells come
        // before it.
        assertEquals(0, Utils.getFirstWeekDayOfMonth(day(2026, Calendar.FEBRUARY, 14)));
        MonthGridAdapter adapter = (MonthGridAdapter) fragment.binding.rvCalendar.getAdapter();
        assertEquals(35, adapter.getItemCount());
        // Position 28 is past the last day (day 28 is at position 27) and holds a padding cell
        // with no day text.
        assertNull(cell(28).findViewById(R.id.tv_day));

        fragment.setDate(day(2027, Calendar.JANUARY, 1));
        // setDate reloads asynchronously, so the title for the new month is awaited before the
        // grid is.
        settle(() -> titles.size() > 0 && titles.get(titles.size() - 1).startsWith("01-2027"));
        waitForGrid();
        assertEquals(5, Utils.getFirstWeekDayOfMonth(day(2027, Calendar.JANUARY, 20)));
        // Offset 5 plus 31 days needs 36 cells, more than 35, so the grid grows to 42. Day 1 is at
        // position 5 and day 31 at 35, with blanks at 4 and 36.
        assertEquals(42, adapter.getItemCount());
        assertNull(cell(4).findViewById(R.id.tv_day));
        assertEquals("1", ((TextView) cell(5).findViewById(R.id.tv_day)).getText().toString());
        assertEquals("31", ((TextView) cell(35).findViewById(R.id.tv_day)).getText().toString());
        assertNull(cell(36).findViewById(R.id.tv_day));
    }

    @Test
    public void cellsShowTheDaysHolidayInRedAndItsFestivalFromTheDataFile() throws Exception {
        show(day(2026, Calendar.DECEMBER, 1));
        // 1 December 2026 is a Tuesday: after two blanks day d is at position d + 1.
        TextView christmas = cell(26).findViewById(R.id.tv_holiday_text);
        // Position 26 is day 25: its festival name from the data file shows in red, and the day
        // number turns red too.
        assertEquals("Christmas", christmas.getText().toString());
        assertEquals(View.VISIBLE, christmas.getVisibility());
        assertEquals(Color.RED, christmas.getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) cell(26).findViewById(R.id.tv_day)).getCurrentTextColor());
        // Position 6 is day 5. Its Ekadashi goes in the reminder line while the holiday line is
        // invisible rather than gone, and the day number keeps the colour #29327e.
        TextView ekadashi = cell(6).findViewById(R.id.tv_reminder_text);
        assertEquals("Ekadashi", ekadashi.getText().toString());
        assertEquals(View.VISIBLE, ekadashi.getVisibility());
        assertEquals(View.INVISIBLE, cell(6).findViewById(R.id.tv_holiday_text).getVisibility());
        assertEquals(View.INVISIBLE, cell(26).findViewById(R.id.tv_reminder_text).getVisibility());
        assertEquals(Color.parseColor("#29327e"), ((TextView) cell(6).findViewById(R.id.tv_day)).getCurrentTextColor());
    }
}
