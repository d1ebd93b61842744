package com.bravalia.hindicalender.calendar;

import java.util.Calendar;

/** What the calendar page is told by the month grid and the schedule views. */
public interface CalendarCallbacks {
    void onMonthChanged(Calendar calendar, String monthNames);

    void onDateRangeChanged(Calendar start, Calendar end, int viewType);
}
