package com.bravalia.hindicalender.calendar;

import java.util.Date;

/** A day with a fasting (vrat) on it. */
public class CalendarDay {
    private final Date date;
    private final String title;

    public CalendarDay(Date date, String title) {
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
