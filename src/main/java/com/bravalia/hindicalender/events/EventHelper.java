/*
 * Turns the bundled calendar data, read through CalendarData.onDay, into CalendarEvent objects.
 * getEventsByDate walks every day of the given month from a start-of-day copy and collects that
 * day's holidays, then its fasting entries. getAllEvents repeats this for every month of every
 * year in the supported range and flattens the days into one list.
 */
package com.bravalia.hindicalender.events;

import com.bravalia.hindicalender.Utilis.DateUtils;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.calendardata.CalendarData;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Calendar;

/** The holidays and fasting days of the calendar data shipped with the app. */
public class EventHelper {

    /** One list per day of the calendar's month (index 0 is day 1), holidays first. */
    public ArrayList<ArrayList<CalendarEvent>> getEventsByDate(Calendar calendar) {
        ArrayList<ArrayList<CalendarEvent>> days = new ArrayList<>();
        // The clone keeps the day loop's set calls off the caller's calendar.
        Calendar day = DateUtils.getResetToStartTime((Calendar) calendar.clone());
        // The month's real length, for example 28 or 29 for February depending on the year, so the
        // loop never steps into the next month.
        int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= last; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            ArrayList<CalendarEvent> events = new ArrayList<>();
            add(events, day, "holidays", true);
            // Holidays are added before fasting entries, which gives the holidays-first order
            // within each day's list.
            add(events, day, "fasting", false);
            days.add(events);
        }
        return days;
    }

    /** Every event of the supported years in date order. */
    public ArrayList<CalendarEvent> getAllEvents() {
        ArrayList<CalendarEvent> all = new ArrayList<>();
        Calendar month = Calendar.getInstance();
        // clear() zeroes every field, so set(year, m, 1) gives midnight on the first day with no
        // leftover time fields.
        month.clear();
        // Both ends of SUPPORT_YEAR are included.
        for (int year = Utils.SUPPORT_YEAR[0]; year <= Utils.SUPPORT_YEAR[1]; year++) {
            for (int m = 0; m < 12; m++) {
                month.set(year, m, 1);
                for (ArrayList<CalendarEvent> day : getEventsByDate(month)) all.addAll(day);
            }
        }
        return all;
    }

    private static void add(ArrayList<CalendarEvent> events, Calendar day, String list, boolean holiday) {
        JSONArray items = CalendarData.onDay(day, list);
        for (int i = 0; i < items.length(); i++) {
            // getTime returns a new Date on each call, so events do not share a Date even though
            // the loop reuses one Calendar.
            events.add(new CalendarEvent(day.getTime(), items.optJSONObject(i).optString("title"), holiday));
        }
    }
}
