package com.bravalia.hindicalender.calendardata;

import com.CalendarApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Locale;

/**
 * The calendar data shipped with the app (assets/calendar_data.json): for each month of the
 * supported years its holidays, fasting days, shubh muhurat and panchang entries, each panchang
 * entry holding from its day until the next one.
 */
public class CalendarData {
    private static JSONObject data;

    static synchronized JSONObject all() {
        if (data == null) {
            try (InputStream in = CalendarApplication.getAppContext().getAssets().open("calendar_data.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                data = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            } catch (Exception e) {
                throw new IllegalStateException("calendar_data.json", e);
            }
        }
        return data;
    }

    /** The month's entry, or an empty object outside the supported years. */
    public static JSONObject month(Calendar calendar) {
        String key = String.format(Locale.ENGLISH, "%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        JSONObject month = all().optJSONObject(key);
        return month == null ? new JSONObject() : month;
    }

    /** The items of the month's list that fall on the calendar's day. */
    public static JSONArray onDay(Calendar calendar, String list) {
        JSONArray items = month(calendar).optJSONArray(list);
        JSONArray result = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            if (items.optJSONObject(i).optInt("day") == calendar.get(Calendar.DAY_OF_MONTH)) result.put(items.optJSONObject(i));
        }
        return result;
    }

    /** The panchang entry in force on the calendar's day, or null outside the supported years. */
    public static JSONObject panchang(Calendar calendar) {
        JSONArray entries = month(calendar).optJSONArray("panchang");
        JSONObject found = null;
        for (int i = 0; entries != null && i < entries.length(); i++) {
            if (entries.optJSONObject(i).optInt("day") <= calendar.get(Calendar.DAY_OF_MONTH)) found = entries.optJSONObject(i);
        }
        return found;
    }
}
