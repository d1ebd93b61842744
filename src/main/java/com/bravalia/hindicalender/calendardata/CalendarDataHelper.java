/*
 * Builds rows of CalendarCell for a month view or a one-week view, with every row starting on a
 * Sunday. Both public methods move a cloned calendar back to a Sunday. week() then fills seven
 * cells and advances that same clone, and the month loop stops based on where the clone ends up.
 * Holiday titles for each cell come from CalendarData's bundled JSON.
 */
package com.bravalia.hindicalender.calendardata;

import com.bravalia.hindicalender.calendar.CalendarCell;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDataHelper {

    /** The month's weeks, Sunday to Saturday, each cell with the holidays of its day. */
    public List<List<CalendarCell>> getCalendarDetails(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the Sunday on or before the 1st; if the 1st is a Wednesday (4), adding 1 -
        // 4 = -3 days lands on the Sunday before, which may be in the previous month.
        day.add(Calendar.DATE, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        List<List<CalendarCell>> weeks = new ArrayList<>();
        do {
            weeks.add(week(day, calendar.get(Calendar.MONTH)));
        } while (day.get(Calendar.MONTH) == calendar.get(Calendar.MONTH));
        return weeks;
    }

    /** The week (Sunday to Saturday) that holds the calendar's day. */
    public List<List<CalendarCell>> getCalendarWeekDetails(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.add(Calendar.DATE, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        List<List<CalendarCell>> weeks = new ArrayList<>();
        weeks.add(week(day, calendar.get(Calendar.MONTH)));
        return weeks;
    }

    /** Seven cells from day on; day is moved past them. */
    private List<CalendarCell> week(Calendar day, int month) {
        List<CalendarCell> cells = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // The last argument is true only for days in the requested month; days from the months
            // on either side still get holidays from their own month's data.
            CalendarCell cell = new CalendarCell(day.getTime(), day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) == month);
            JSONArray holidays = CalendarData.onDay(day, "holidays");
            for (int h = 0; h < holidays.length(); h++) cell.getHolidays().add(holidays.optJSONObject(h).optString("title"));
            cells.add(cell);
            day.add(Calendar.DATE, 1);
        }
        return cells;
    }
}
