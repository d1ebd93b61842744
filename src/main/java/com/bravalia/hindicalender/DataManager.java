/*
 * Acts as one shared entry point that forwards calendar, panchang, event, weather, promotion,
 * tracking and music requests to helper objects it owns. The calendar queries return the helper's
 * result directly, while fetchCurrent, loadWeather and loadMenuPromotion take callbacks instead.
 * Music is loaded by a background task that is kept so it can be cancelled. reset detaches the
 * promotion callback and drops the shared instance, so the next getInstance builds a fresh object
 * with new helpers.
 */
package com.bravalia.hindicalender;

import android.os.AsyncTask;

import com.bravalia.hindicalender.api.ApiClient;
import com.bravalia.hindicalender.api.CalendarResponseCallback;
import com.bravalia.hindicalender.api.CurrentCalendarCallback;
import com.bravalia.hindicalender.api.CurrentCalendarItem;
import com.bravalia.hindicalender.calendar.CalendarCell;
import com.bravalia.hindicalender.calendar.CalendarDay;
import com.bravalia.hindicalender.calendardata.CalendarDataHelper;
import com.bravalia.hindicalender.events.CalendarEvent;
import com.bravalia.hindicalender.events.EventHelper;
import com.bravalia.hindicalender.mantra.MusicLoadTask;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.bravalia.hindicalender.panchang.PanchangHelper;
import com.bravalia.hindicalender.pramotions.MenuPramotionHelper;
import com.bravalia.hindicalender.shubmuhurath.ShubMuhuruthBean;
import com.bravalia.hindicalender.weather.WeatherHelper;
import com.promotion_lib.model.PromotionResponseData;
import com.shri.mantra.data.entity.MusicModel;
import com.tracking.api.Tracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataManager {
    /**
     * Created lazily by getInstance and set back to null by reset.
     */
    private static DataManager instance;
    private CalendarDataHelper calendarDataHelper;
    private EventHelper eventHelper;
    private final WeatherHelper weatherHelper = new WeatherHelper();
    /**
     * Replaced on each loadMenuPromotion; only the latest helper is kept, and that is the one
     * whose callback reset detaches.
     */
    private MenuPramotionHelper promotionHelper;
    PanchangHelper panchangHelper = new PanchangHelper();

    /**
     * Most recent music task, kept so cancelMusic can stop it.
     */
    private MusicLoadTask musicTask;

    private DataManager() {
        calendarDataHelper = new CalendarDataHelper();
        eventHelper = new EventHelper();
    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void fetchCurrent(final CurrentCalendarCallback callback) {
        CalendarResponseCallback calendarService = ApiClient.getInstance().create(CalendarResponseCallback.class);
        // A new service is created per call, with the fixed package string and "current" as query
        // values; enqueue runs the request asynchronously.
        Call<ArrayList<CurrentCalendarItem>> call = calendarService.getCalendarInfo("com.chennai.tamilcalender", "current");
        call.enqueue(new Callback<ArrayList<CurrentCalendarItem>>() {
            @Override
            public void onFailure(Call<ArrayList<CurrentCalendarItem>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }

            @Override
            public void onResponse(Call<ArrayList<CurrentCalendarItem>> call, Response<ArrayList<CurrentCalendarItem>> response) {
                // Only the first list item is used, and the callback fires only if that item is
                // present and active. An empty or missing body, such as Retrofit gives for a
                // non-success HTTP status, or an inactive item, ends with neither onSuccess nor
                // onFailure.
                if (response.body() != null && response.body().size() > 0) {
                    CurrentCalendarItem currentCalendarItem = response.body().get(0);
                    if (currentCalendarItem != null && response.body().get(0).isActive()) {
                        callback.onSuccess(currentCalendarItem);
                    }
                }
            }
        });

    }

    /**
     * Each call cancels a task that is still loading before replacing musicTask.
     */
    public void playMusic(MusicModel model, MusicLoadTask.Listener callback) {
        cancelMusic();
        musicTask = new MusicLoadTask(callback, model);
        // The model's link is the task's execute argument.
        musicTask.execute(model.getLink());
    }

    public List<List<ShubMuhuruthBean>> getMuhurathList(Calendar calendar) {
        return panchangHelper.getShubMuhurath(calendar);
    }

    /**
     * These three tracking methods forward straight to the Tracker singleton.
     */
    public void trackEvent(Tracker.EventCategory category, String name) {
        Tracker.getInstance().trackEvent(category, name);
    }

    public void trackScreen(Tracker.TrackerType trackerType, String title, String description) {
        Tracker.getInstance().trackScreen(trackerType, title, description);
    }

    public void trackUser(Tracker.UserField field, String data) {
        Tracker.getInstance().trackUser(field, data);
    }

    public void loadWeather(WeatherHelper.WeatherCallback callback, String id) {
        weatherHelper.loadWeather(callback, id);
    }

    /**
     * The date queries from here on return the owning helper's result synchronously, with no
     * caching in this class.
     */
    public ArrayList<ArrayList<CalendarEvent>> getEventsByDate(Calendar calendar) {
        return eventHelper.getEventsByDate(calendar);
    }

    public ArrayList<CalendarEvent> getAllEvents() {
        return eventHelper.getAllEvents();
    }

    public void loadMenuPromotion(PromotionCallback callback) {
        promotionHelper = new MenuPramotionHelper(callback);
        promotionHelper.getMenuPramotionData();
    }

    public List<CalendarDay> getCalendarDays(Calendar calendar) {
        return panchangHelper.getCalendarDays(calendar);
    }

    public List<List<CalendarCell>> getCalendarDetails(Calendar calendar) {
        return calendarDataHelper.getCalendarDetails(calendar);
    }

    public PanchangBeen getPanchang(Calendar calendar) {
        return panchangHelper.getPanchang(calendar);
    }

    public JSONObject getPanchangJson(Calendar calendar) {
        return panchangHelper.getPanchangJson(calendar);
    }

    public List<List<CalendarCell>>  getCalendarWeekDetails(Calendar calendar) {
        return calendarDataHelper.getCalendarWeekDetails(calendar);
    }

    public interface PromotionCallback {
        void onPromotionLoaded(PromotionResponseData data);
    }

    /**
     * Detaching the callback means the helper no longer holds the caller's callback. Clearing
     * instance makes the next getInstance construct new helpers, while this old object keeps its
     * weatherHelper and panchangHelper.
     */
    public void reset() {
        if (promotionHelper != null) {
            promotionHelper.setCallBack(null);
        }
        calendarDataHelper = null;
        eventHelper = null;
        instance = null;

    }

    public void cancelMusic() {
        // Only a task in RUNNING state is cancelled; cancel(true) may interrupt its thread, and
        // release is called right after.
        if (musicTask != null && musicTask.getStatus() == AsyncTask.Status.RUNNING) {
            musicTask.cancel(true);
            musicTask.release();
        }
    }
}
