/*
 * Splits a day into sixteen 90-minute slots starting at 06:00, naming each slot from a seven-name
 * cycle whose starting point depends on the weekday. ofDay builds one day's slots. currentAndNext
 * builds two consecutive days of slots, then returns the slot that contains a given time and the
 * slot after it. An instance keeps only its name and start; its end is always the start plus 90
 * minutes.
 */
package com.bravalia.hindicalender.chogadiya;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One chogadiya: an eighth of the day (06:00-18:00) or of the night, named in the weekday's order.
 * Sunrise and sunset are taken as 06:00 and 18:00.
 */
public class Chogadiya {
    static final String[] ORDER = {"Udveg", "Chal", "Labh", "Amrit", "Kaal", "Shubh", "Rog"};
    /**
     * Index into ORDER of the first day slot for each weekday, Sunday at 0; Sunday starts with
     * Udveg (0) and Monday with Amrit (3).
     */
    private static final int[] DAY_START = {0, 3, 6, 2, 5, 1, 4};
    /**
     * Index into ORDER of the first night slot for each weekday; night slots step 5 places through
     * ORDER instead of 1.
     */
    private static final int[] NIGHT_START = {5, 1, 4, 0, 3, 6, 2};

    private final String name;
    private final Calendar start;

    Chogadiya(String name, Calendar start) {
        this.name = name;
        this.start = start;
    }

    public String getName() {
        return name;
    }

    public Calendar getStart() {
        return start;
    }

    public String getTime() {
        // Works out the end from the start each time it is called, formatted as 24-hour HH:MM.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, 90);
        return String.format(java.util.Locale.ENGLISH, "%1$tH:%1$tM - %2$tH:%2$tM", start, end);
    }

    @Override
    public String toString() {
        return name + " (" + getTime() + ")";
    }

    /** The 16 chogadiyas (8 of the day, 8 of the night) from 06:00 of the given day. */
    public static ArrayList<Chogadiya> ofDay(Calendar day) {
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.HOUR_OF_DAY, 6);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the 0-6 index into the start tables.
        int weekday = start.get(Calendar.DAY_OF_WEEK) - 1;
        ArrayList<Chogadiya> list = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            // Sunday day slot i=2 gives (0+2)%7 = 2, Labh; Sunday night slot i=9 gives (5+1*5)%7 =
            // 3, Amrit.
            int index = i < 8 ? (DAY_START[weekday] + i) % 7 : (NIGHT_START[weekday] + (i - 8) * 5) % 7;
            Calendar at = (Calendar) start.clone();
            // 16 slots of 90 minutes cover 24 hours, so the last slot ends at 06:00 the next day.
            at.add(Calendar.MINUTE, 90 * i);
            list.add(new Chogadiya(ORDER[index], at));
        }
        return list;
    }

    /** The running chogadiya and the next one. Before 06:00 the night of the day before runs. */
    public static ArrayList<Chogadiya> currentAndNext(Calendar now) {
        Calendar day = (Calendar) now.clone();
        // Before 06:00 the time falls in the night slots that began on the previous date.
        if (day.get(Calendar.HOUR_OF_DAY) < 6) day.add(Calendar.DATE, -1);
        ArrayList<Chogadiya> all = ofDay(day);
        // The next day's slots are appended so that all.get(i + 1) exists even when i is 15, the
        // last night slot.
        all.addAll(ofDay(nextDay(day)));
        ArrayList<Chogadiya> result = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            Calendar end = (Calendar) all.get(i).start.clone();
            end.add(Calendar.MINUTE, 90);
            if (now.before(end)) {
                result.add(all.get(i));
                result.add(all.get(i + 1));
                break;
            }
        }
        return result;
    }

    private static Calendar nextDay(Calendar day) {
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.DATE, 1);
        return next;
    }
}
