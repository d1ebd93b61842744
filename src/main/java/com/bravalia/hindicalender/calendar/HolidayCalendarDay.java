package com.bravalia.hindicalender.calendar;

import java.util.Date;

/** The next holiday, shown on the home page's panchang card. */
public class HolidayCalendarDay {
    private final Date date;
    private final String title;

    public HolidayCalendarDay(Date date, String title) {
        this.date = date;
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}
