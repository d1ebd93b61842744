/*
 * Immutable value of one calendar entry: its date, its title, and whether it is a holiday. All
 * three are fixed in the constructor.
 */
package com.bravalia.hindicalender.events;

import java.util.Date;

/** A holiday or fasting day of the calendar data. */
public class CalendarEvent {
    private final Date date;
    private final String title;
    /**
     * EventHelper sets this to false for fasting entries.
     */
    private final boolean holiday;

    public CalendarEvent(Date date, String title, boolean holiday) {
        this.date = date;
        this.title = title;
        this.holiday = holiday;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHoliday() {
        return holiday;
    }
}
