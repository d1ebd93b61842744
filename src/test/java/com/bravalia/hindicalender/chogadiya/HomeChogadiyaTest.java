/*
 * Checks Chogadiya's sixteen-period list for a date, eight day periods then eight night periods,
 * and its current-and-next lookup across period and midnight boundaries, all in December 2026.
 */
package com.bravalia.hindicalender.chogadiya;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class HomeChogadiyaTest {

    /**
     * Builds a local time in December 2026, where the 20th is a Sunday and the 21st a Monday.
     */
    private static Calendar at(int day, int hour, int minute) {
        return new GregorianCalendar(2026, Calendar.DECEMBER, day, hour, minute);
    }

    @Test
    public void dayAndNightFollowTheWeekdaysOrder() {
        ArrayList<Chogadiya> sunday = Chogadiya.ofDay(at(20, 12, 0));
        assertEquals(16, sunday.size());
        assertEquals("Udveg", sunday.get(0).getName());
        assertEquals("Chal", sunday.get(1).getName());
        // Index 7 is the last day period; indexes 8 to 15 are the night.
        assertEquals("Udveg", sunday.get(7).getName());
        assertEquals("Shubh", sunday.get(8).getName());
        assertEquals("Amrit", sunday.get(9).getName());
        assertEquals("Amrit", Chogadiya.ofDay(at(21, 12, 0)).get(0).getName());
        assertEquals("Chal", Chogadiya.ofDay(at(21, 12, 0)).get(8).getName());
        // The first period spans 06:00 to 07:30, which implies the day starts at 06:00 and each
        // period lasts 90 minutes.
        assertEquals("06:00 - 07:30", sunday.get(0).getTime());
    }

    @Test
    public void currentAndNextCrossPeriodsAndMidnight() {
        // 07:45 falls in the second day period, 07:30–09:00, so the next period is the third.
        ArrayList<Chogadiya> noon = Chogadiya.currentAndNext(at(20, 7, 45));
        assertEquals("Chal", noon.get(0).getName());
        assertEquals("07:30 - 09:00", noon.get(0).getTime());
        assertEquals("Labh", noon.get(1).getName());
        // 03:10 on Monday still belongs to Sunday's night: 90-minute slots from 18:00 put
        // 03:00–04:30 at night index 6, list index 14, and 04:30 begins Shubh.
        ArrayList<Chogadiya> night = Chogadiya.currentAndNext(at(21, 3, 10));
        assertEquals("Udveg", night.get(0).getName());
        assertEquals("Shubh", night.get(1).getName());
        // 05:59 lies in the last Sunday night slot, so "next" moves over to Monday's first day
        // period, Amrit.
        ArrayList<Chogadiya> dawn = Chogadiya.currentAndNext(at(21, 5, 59));
        assertEquals("Shubh", dawn.get(0).getName());
        assertEquals("Amrit", dawn.get(1).getName());
    }
}
