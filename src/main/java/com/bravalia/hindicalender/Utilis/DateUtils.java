package com.bravalia.hindicalender.Utilis;

import java.util.Calendar;

public class DateUtils {
    /** Sets the calendar itself to 00:00:00.000 of its day. */
    public static Calendar getResetToStartTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** Sets the calendar itself to 23:59:59.999 of its day. */
    public static Calendar getResetToEndTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }
}
