package com.bravalia.hindicalender.Utilis;

import com.chennai.tamilcalender.R;

import java.util.Calendar;

/** The moon's phase icon of a day, from the mean synodic month since the new moon of 6 Jan 2000. */
public class PanchangUtils {
    private static final long NEW_MOON_2000 = 947182440000L;
    private static final double SYNODIC_DAYS = 29.530588;

    public static int setPanchangIcon(Calendar calendar) {
        double age = ((calendar.getTimeInMillis() - NEW_MOON_2000) / 86400000.0) % SYNODIC_DAYS;
        if (age < 0) age += SYNODIC_DAYS;
        if (age < 1.85 || age >= 27.68) return R.drawable.ic_moon_new;
        if (age < 13.0) return R.drawable.ic_moon_waxing;
        if (age < 16.6) return R.drawable.ic_moon_full;
        return R.drawable.ic_moon_waning;
    }
}
