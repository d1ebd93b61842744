/*
 * The public methods all read CalendarData: month(calendar) for a month's muhurat, fasting days,
 * sunrise and sunset, and panchang(calendar) for a single day's entry. dayOf turns day numbers in
 * the data into dates in the caller's month, at local midnight. getPanchang builds a PanchangBeen,
 * while getPanchangJson returns a copied JSON object with the day and sun times added. No state is
 * kept between calls.
 */
package com.bravalia.hindicalender.panchang;

import com.bravalia.hindicalender.Utilis.DateUtils;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.calendar.CalendarDay;
import com.bravalia.hindicalender.calendardata.CalendarData;
import com.bravalia.hindicalender.shubmuhurath.ShubMuhuruthBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Panchang, fasting days and shubh muhurat looked up in the calendar data shipped with the app. */
public class PanchangHelper {

    /** The month's muhurat, one list per kind, in the order the kinds first appear. */
    public List<List<ShubMuhuruthBean>> getShubMuhurath(Calendar calendar) {
        // LinkedHashMap keeps the kinds in first-seen order, so types A, B, A yield [[A, A], [B]].
        Map<String, List<ShubMuhuruthBean>> byType = new LinkedHashMap<>();
        // A month without a muhurat array yields an empty list.
        JSONArray items = CalendarData.month(calendar).optJSONArray("muhurat");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            List<ShubMuhuruthBean> list = byType.get(item.optString("type"));
            if (list == null) byType.put(item.optString("type"), list = new ArrayList<>());
            // The bean's date is the item's day number in the given month, at midnight.
            list.add(new ShubMuhuruthBean(item.optString("type"), dayOf(calendar, item.optInt("day")).getTime(), item.optString("time")));
        }
        return new ArrayList<>(byType.values());
    }

    /** The month's fasting days in date order. */
    public List<CalendarDay> getCalendarDays(Calendar calendar) {
        List<CalendarDay> days = new ArrayList<>();
        JSONArray items = CalendarData.month(calendar).optJSONArray("fasting");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            days.add(new CalendarDay(dayOf(calendar, item.optInt("day")).getTime(), item.optString("title")));
        }
        return days;
    }

    /** The day's panchang, or null outside the supported years. */
    public PanchangBeen getPanchang(Calendar calendar) {
        JSONObject entry = CalendarData.panchang(calendar);
        // WorkManagerGetPanchang checks for this null and skips the day.
        if (entry == null) return null;
        JSONObject month = CalendarData.month(calendar);
        // The date text comes from the passed calendar, and sunrise and sunset come from the
        // month, so every day of a month shows the same times.
        return new PanchangBeen(Utils.getStringByCalendar(calendar, "dd MMMM yyyy"), strings(entry.optJSONArray("chandramasa")),
                strings(entry.optJSONArray("tithi")), strings(entry.optJSONArray("nakshatra")), month.optString("sunrise"), month.optString("sunset"));
    }

    /** The day's panchang entry with the month's sunrise and sunset, or null outside the supported years. */
    public JSONObject getPanchangJson(Calendar calendar) {
        JSONObject entry = CalendarData.panchang(calendar);
        if (entry == null) return null;
        try {
            // Reparsing the text makes a new object, so the added keys leave the entry returned by
            // CalendarData unchanged.
            JSONObject json = new JSONObject(entry.toString());
            json.put("day", calendar.get(Calendar.DAY_OF_MONTH));
            json.put("sunrise", CalendarData.month(calendar).optString("sunrise"));
            json.put("sunset", CalendarData.month(calendar).optString("sunset"));
            return json;
        } catch (JSONException e) {
            // The caller gets null here, just as it does outside the supported years.
            return null;
        }
    }

    private static Calendar dayOf(Calendar calendar, int day) {
        // Cloning leaves the caller's calendar unchanged.
        Calendar date = (Calendar) calendar.clone();
        date.set(Calendar.DAY_OF_MONTH, day);
        return DateUtils.getResetToStartTime(date);
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        // A null array gives an empty list, and optString turns non-string items into their text.
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
        return list;
    }
}
