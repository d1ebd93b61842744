/*
 * PanchangHelper fills it with a formatted date, lists of chandramasa, tithi and nakshatra names,
 * and sunrise and sunset texts. Only the date has a setter.
 */
package com.bravalia.hindicalender.panchang;

import java.util.List;

/** The panchang of one day. */
public class PanchangBeen {
    private String date;
    /**
     * Lists, because a day can hold more than one value; PanchangFragment joins them with commas.
     */
    private List<String> chandramasa;
    private List<String> tithi;
    private List<String> nakshatra;
    /**
     * Sunrise and sunset come from the month's data, not the day's.
     */
    private String sunrise;
    private String sunset;

    public PanchangBeen(String date, List<String> chandramasa, List<String> tithi, List<String> nakshatra, String sunrise, String sunset) {
        this.date = date;
        this.chandramasa = chandramasa;
        this.tithi = tithi;
        this.nakshatra = nakshatra;
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getChandramasa() {
        return chandramasa;
    }

    public List<String> getTithi() {
        return tithi;
    }

    public List<String> getNakshatra() {
        return nakshatra;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }
}
