/*
 * Checks that DataManager answers month, week, fasting, panchang and muhurat lookups from its
 * bundled data for December 2026, and returns empty results for a month outside its range. Every
 * test gets the shared instance from getInstance(); the last test shows that reset() makes
 * getInstance() build a new instance that still loads the same data.
 */
package com.bravalia.hindicalender.calendardata;

import static com.bravalia.hindicalender.calendar.CalTestSupport.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravalia.hindicalender.DataManager;
import com.bravalia.hindicalender.calendar.CalendarCell;
import com.bravalia.hindicalender.calendar.CalendarDay;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.bravalia.hindicalender.shubmuhurath.ShubMuhuruthBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarDataLookupTest {

    @Test
    public void monthDetailsHolidaysFastingPanchangAndMuhuratComeFromTheDataFile() {
        DataManager data = DataManager.getInstance();
        // December 2026 begins on a Tuesday, so a grid whose weeks start on Sunday has five rows:
        // Nov 29–Dec 5, Dec 6–12, 13–19, 20–26 and 27–Jan 2.
        Calendar december = day(2026, Calendar.DECEMBER, 10);

        List<List<CalendarCell>> weeks = data.getCalendarDetails(december);
        assertEquals(5, weeks.size());
        // The leading cell belongs to November, so it must report isCurrentMonth() false.
        CalendarCell first = weeks.get(0).get(0);
        assertEquals(29, first.getDayNumber());
        assertFalse(first.isCurrentMonth());
        // Row 3 is Dec 20–26, and column 5 counts from Sunday (0) to Friday, which is the 25th.
        CalendarCell christmas = weeks.get(3).get(5);
        assertEquals(25, christmas.getDayNumber());
        assertEquals("[Christmas]", christmas.getHolidays().toString());
        // The week of Thursday Dec 10 is Dec 6–12, so column 3 (Wednesday) holds the 9th.
        assertEquals(1, data.getCalendarWeekDetails(december).size());
        assertEquals(9, data.getCalendarWeekDetails(december).get(0).get(3).getDayNumber());

        List<CalendarDay> fasting = data.getCalendarDays(december);
        assertEquals("Ekadashi", fasting.get(0).getTitle());
        // The first fasting entry is the 5th, not the day that was asked for, so the list covers
        // the whole month.
        assertEquals(day(2026, Calendar.DECEMBER, 5).getTime(), fasting.get(0).getDate());

        PanchangBeen panchang = data.getPanchang(december);
        assertEquals("[Shukla Pratipada]", panchang.getTithi().toString());
        assertEquals("[Pausha-Purnimanta, Pausha-Amanta]", panchang.getChandramasa().toString());
        assertEquals("06:22", panchang.getSunrise());
        // A different day gets its own tithi, so the lookup depends on the day and not only on the
        // month.
        assertEquals("Krishna Ashtami", data.getPanchang(day(2026, Calendar.DECEMBER, 8)).getTithi().get(0));
        assertEquals(10, data.getPanchangJson(december).optInt("day"));

        List<List<ShubMuhuruthBean>> muhurat = data.getMuhurathList(december);
        assertEquals(3, muhurat.size());
        assertEquals("Vivah", muhurat.get(0).get(0).getType());
        assertTrue(muhurat.get(0).get(0).getTime().contains(" - "));
    }

    @Test
    public void monthsOutsideTheSupportedYearsHaveNoData() {
        DataManager data = DataManager.getInstance();
        Calendar outside = day(2030, Calendar.MARCH, 3);
        assertNull(data.getPanchang(outside));
        assertTrue(data.getCalendarDays(outside).isEmpty());
        assertTrue(data.getMuhurathList(outside).isEmpty());
        // Even with no data the grid is still built, but no cell in it carries a holiday.
        for (List<CalendarCell> week : data.getCalendarDetails(outside)) {
            for (CalendarCell cell : week) assertTrue(cell.getHolidays().isEmpty());
        }
    }

    @Test
    public void resetGivesAFreshInstance() {
        DataManager first = DataManager.getInstance();
        first.reset();
        DataManager second = DataManager.getInstance();
        // Reference comparison, because reset() must lead getInstance() to create a new object and
        // not hand back the old one.
        assertFalse(first == second);
        assertEquals(5, second.getCalendarDetails(day(2026, Calendar.DECEMBER, 1)).size());
    }
}
