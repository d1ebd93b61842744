package com.bravalia.hindicalender.calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** One cell of a month's weeks: its day, whether it is in the month, and the holidays on it. */
public class CalendarCell {
    private final Date date;
    private final int dayNumber;
    private final boolean currentMonth;
    private final List<String> holidays = new ArrayList<>();

    public CalendarCell(Date date, int dayNumber, boolean currentMonth) {
        this.date = date;
        this.dayNumber = dayNumber;
        this.currentMonth = currentMonth;
    }

    public Date getDate() {
        return date;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public List<String> getHolidays() {
        return holidays;
    }
}
