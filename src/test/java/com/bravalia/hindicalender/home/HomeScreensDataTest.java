/*
 * Robolectric tests that start HomeActivity, tap its shortcuts and drawer entries, and compare
 * each opened screen with data gathered separately. That data comes from the month objects of
 * src/main/assets/calendar_data.json, from responses fetched directly from StubBackend, or from
 * rows written to the database before start. Most checks go through open, which clicks a view,
 * drains the main looper and returns the fragment that now sits in main_container. Screens that
 * fill later are waited on with CalTestSupport.settle before asserting. HomeTestBase resets
 * preferences and Constants.BASE_URL before each test, and the weather test repoints that URL
 * partway through.
 */
package com.bravalia.hindicalender.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.CalendarApplication;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestPurchases;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.adprefs.AdFreePrefs;
import com.bravalia.hindicalender.calendar.CalTestSupport;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.bravalia.hindicalender.pro.ProActivity;
import com.bravalia.hindicalender.weather.WeatherActivity;
import com.chennai.tamilcalender.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.StubBackend;

/** The home page's cards and the screens it opens show the calendar data file's or the backend stand-in's data. */
public class HomeScreensDataTest extends HomeTestBase {
    /**
     * Taken when the test instance is created, and JUnit makes one instance per test, so each
     * test's expected data uses that test's current date in the default time zone.
     */
    private final Calendar today = Calendar.getInstance();

    /** Taps the home page's view and returns the screen it pushed. */
    private static View open(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        // The click posts its fragment transaction to the main looper; without draining it,
        // findFragmentById would still return the previous fragment or none.
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws when the fragment has no view, and a null fragment gives a
        // NullPointerException, so a shortcut that opens nothing fails the test here.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container).requireView();
    }

    /**
     * A missing id gives a NullPointerException and a view that is not a TextView gives a
     * ClassCastException, and either one fails the calling test.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The month of the calendar data file. */
    private static JSONObject month(int year, int month) throws Exception {
        // The whole file is read and parsed on every call, resolved against the working directory
        // of the test run. The key is zero-padded, so March 2026 is looked up as "2026-03", and a
        // month missing from the file throws JSONException.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/calendar_data.json")), "UTF-8"))
                .getJSONObject(String.format(Locale.ROOT, "%d-%02d", year, month));
    }

    @Test
    public void panchangShortcutShowsTodaysPanchang() throws Exception {
        View screen = open(start(), R.id.ly_panchang);
        // Calendar.MONTH counts from 0, so adding 1 matches the file's 1-based keys; December is
        // 11 and becomes "-12".
        JSONObject month = month(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        JSONArray entries = month.getJSONArray("panchang");
        JSONObject entry = null;
        // Keeps the last entry whose day is not after today, which assumes the entries are in
        // ascending day order. With days 1, 10 and 20 and today the 15th, the loop ends on day 10.
        // If every entry falls after today, entry stays null and the asserts below throw
        // NullPointerException.
        for (int i = 0; i < entries.length(); i++)
            if (entries.getJSONObject(i).getInt("day") <= today.get(Calendar.DAY_OF_MONTH)) entry = entries.getJSONObject(i);
        // Only the first element of each array is checked, and with contains, so the screen may
        // add labels or further values around it.
        assertTrue(text(screen, R.id.tithi_text).contains(entry.getJSONArray("tithi").getString(0)));
        assertTrue(text(screen, R.id.nakshatra_text).contains(entry.getJSONArray("nakshatra").getString(0)));
        assertTrue(text(screen, R.id.masa_text).contains(entry.getJSONArray("chandramasa").getString(0)));
        // Sunrise comes from the month object, not from the day's entry.
        assertTrue(text(screen, R.id.sun_text).contains(month.getString("sunrise")));
    }

    @Test
    public void shubhMuhuratShortcutListsTheMonthsMuhurat() throws Exception {
        ViewGroup screen = (ViewGroup) open(start(), R.id.shubhmuhurth_layout);
        JSONArray muhurat = month(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1).getJSONArray("muhurat");
        // The screen's first two children are not muhurat rows, so the child count is the month's
        // muhurat count plus two, and muhurat i is child 2 + i.
        assertEquals(2 + muhurat.length(), screen.getChildCount());
        for (int i = 0; i < muhurat.length(); i++) {
            JSONObject item = muhurat.getJSONObject(i);
            String row = ((TextView) screen.getChildAt(2 + i)).getText().toString();
            // A muhurat of type T on day 5 must give a row that starts with "T: 05" and ends with
            // its time. The row text is passed as the failure message so a mismatch shows what was
            // displayed.
            assertTrue(row, row.startsWith(String.format(Locale.ROOT, "%s: %02d", item.getString("type"), item.getInt("day"))) && row.endsWith(item.getString("time")));
        }
    }

    @Test
    public void holidayAndFestivalShortcutsListTheYearsDays() throws Exception {
        HomeActivity activity = start();
        // Both lists are checked against one activity, and each pass backs out of its screen
        // before the next one opens.
        for (String kind : new String[]{"holidays", "fasting"}) {
            List<String> expected = new ArrayList<>();
            // Expected rows are built month by month for the current year and, within a month, by
            // ascending day, so the screen must list days in calendar order. Entries that share a
            // day keep the file's order, and day values outside 1 to 31 never reach the list.
            for (int m = 1; m <= 12; m++) {
                JSONArray items = month(today.get(Calendar.YEAR), m).getJSONArray(kind);
                for (int d = 1; d <= 31; d++)
                    for (int i = 0; i < items.length(); i++)
                        if (items.getJSONObject(i).getInt("day") == d) expected.add(String.format(Locale.ROOT, "%02d %s", d, items.getJSONObject(i).getString("title")));
            }
            // Holidays open from holiday_layout and fasting days from festival_layout, and both
            // screens hold their list in rv_list.
            RecyclerView list = open(activity, kind.equals("holidays") ? R.id.holiday_layout : R.id.festival_layout).findViewById(R.id.rv_list);
            // A RecyclerView only creates rows for the space it has, so it is given an exact 1000
            // by 100000 pixel size for the year's rows to be bound as children. Any rows below
            // that height would be missing from the comparison.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 100000);
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++)
                rows.add(text(list.getChildAt(i), R.id.tv_date).substring(0, 2) + " " + text(list.getChildAt(i), R.id.tv_title));
            // Stops an empty data set from letting the equality check pass with two empty lists.
            assertFalse(expected.isEmpty());
            assertEquals(expected, rows);
            // Pops the list screen and drains the looper before the next kind's shortcut is
            // clicked.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void horoscopeShortcutShowsTheSavedRashisTextFromTheServer() throws Exception {
        // Rashi index 4 is saved before start so the home page picks it up; the same index selects
        // both the server's en_list entry and the R.array.rashi name below.
        PreferenceUtills.getInstance(app).setUserZodaicSign(4);
        View screen = open(start(), R.id.ly_horoscope);
        // The one Calendar argument is used three times to give day-month-year with two-digit day
        // and month, such as 05-03-2026.
        String date = String.format(Locale.ROOT, "%1$td-%1$tm-%1$tY", today);
        // The test requests the same horoscope URL itself, so the expected text is whatever the
        // server returns for today rather than a fixed string.
        java.net.URLConnection answer = new java.net.URL(StubBackend.start() + "home/horoscope?lang=en&date=" + date).openConnection();
        String expected = JsonParser.parseString(new String(answer.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject()
                .getAsJsonArray("en_list").get(4).getAsJsonObject().get("rashiDescription").getAsString();
        // The condition is handed to CalTestSupport.settle rather than asserted at once, because
        // the server's text reaches the screen after it opens.
        CalTestSupport.settle(() -> expected.equals(text(screen, R.id.horoscope_text)));
        assertEquals(app.getResources().getStringArray(R.array.rashi)[4], text(screen, R.id.screen_text));
    }

    @Test
    public void weatherEntryShowsTheBackendsWeatherOrItsFailure() throws Exception {
        // The account is marked pro before start, and the test then expects the drawer's weather
        // entry to start an activity.
        PreferenceUtills.getInstance(app).setIsProAccount(true);
        HomeActivity activity = start();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.weather, 0);
        // Robolectric records a started activity instead of launching it, so the recorded intent
        // is used to build a real WeatherActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        // The parent holds two children that are not hourly rows, plus one row per hour, with hour
        // i at child 2 + i.
        ViewGroup root = (ViewGroup) weather.findViewById(R.id.page_text).getParent();
        // Expected values come from StubBackend's weather.json, under the key held in the
        // weather_place_id string resource.
        JsonObject place = JsonParser.parseString(StubBackend.data("cal/weather.json")).getAsJsonObject().getAsJsonObject(app.getString(R.string.weather_place_id));
        JsonArray hours = place.getAsJsonArray("hours");
        CalTestSupport.settle(() -> root.getChildCount() == 2 + hours.size());
        assertTrue(text(root, R.id.page_text).startsWith(place.get("city").getAsString() + ": " + place.get("temperature").getAsString()));
        for (int i = 0; i < hours.size(); i++)
            assertTrue(((TextView) root.getChildAt(2 + i)).getText().toString().startsWith(hours.get(i).getAsJsonObject().get("time").getAsString()));

        // Repointing the static base URL makes the second activity's fetch fail, and it reuses the
        // same intent so that only the server differs; HomeTestBase resets the URL before the next
        // test.
        Constants.BASE_URL = "http://127.0.0.1:1/";
        WeatherActivity failed = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        // On failure, page_text must show the weather_none string.
        CalTestSupport.settle(() -> app.getString(R.string.weather_none).equals(text(failed.findViewById(android.R.id.content), R.id.page_text)));
    }

    @Test
    public void proEntryOffersThePurchaseWhichMakesTheUserPro() throws Exception {
        HomeActivity activity = start();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.ly_pro).performClick();
        ProActivity pro = Robolectric.buildActivity(ProActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Clicking before any billing answer is supplied must end as a cancellation: a
        // purchase_cancelled toast, no pro flag and the screen still open.
        pro.findViewById(R.id.bt_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.purchase_cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtills.getInstance(app).IsProAccount() || pro.isFinishing());
        // Delivers an OK result that lists the key_pro product as bought; after idling, both the
        // preference and AdFreePrefs must record pro and the screen must finish.
        TestPurchases.answer(pro, BillingClient.BillingResponseCode.OK, TestPurchases.bought(app.getString(R.string.key_pro)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceUtills.getInstance(app).IsProAccount() && AdFreePrefs.getInstance(app).isProPurchased() && pro.isFinishing());
    }

    @Test
    public void bannerSliderIsTallAndShowsTheServersBanners() throws Exception {
        HomeActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.banner_pager);
        // Waits until the pager has an adapter, which the test takes as the banners having loaded.
        CalTestSupport.settle(() -> pager.getAdapter() != null);
        // One more second of looper time lets the pending layout run, so the pager has a measured
        // height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pager.getHeight() > 0);
        // findViewById searches the pager's laid-out pages depth first and returns the first
        // banner_title it meets.
        assertEquals("Today's panchang", text(pager, R.id.banner_title));
    }

    @Test
    public void cardWithoutEntriesHidesItsListAndShowsItsEmptyText() throws Exception {
        // The note is written before start so the home page's first load includes it. No event is
        // written, so with the database emptied in set-up the events card has none.
        CalTestSupport.write(() -> {
            EntityNotes note = new EntityNotes();
            note.setId("n1");
            note.setTitle("Buy flowers");
            CalendarApplication.getDatabase().notesDao().insert(note);
        });
        HomeActivity activity = start();
        View events = activity.findViewById(R.id.events_card);
        View notes = activity.findViewById(R.id.notes_card);
        // Both conditions are waited on together because the two cards fill separately; an
        // attached notes adapter is taken as the notes having loaded.
        CalTestSupport.settle(() -> events.findViewById(R.id.card_empty).getVisibility() == View.VISIBLE
                && ((RecyclerView) notes.findViewById(R.id.card_list)).getAdapter() != null);
        // An empty card hides its list and shows card_empty, while a card with one entry does the
        // reverse.
        assertEquals(View.GONE, events.findViewById(R.id.card_list).getVisibility());
        assertEquals(View.VISIBLE, notes.findViewById(R.id.card_list).getVisibility());
        assertEquals(View.GONE, notes.findViewById(R.id.card_empty).getVisibility());
    }
}
