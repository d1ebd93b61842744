/*
 * Holds LiveData for the home and music pages, filled from three sources: server requests passed
 * to HomeRepository, local calculations from Chogadiya and DataManager, and Room queries on
 * CalendarDB. The server fields are public MutableLiveData that the repository posts into and
 * fragments observe directly. The rest are private and exposed read-only through getters. Apart
 * from the god list, which is requested on construction, nothing loads until a screen calls a
 * fetch or load method. A fragment that gets this view model from the activity shares the same
 * values with the other pages.
 */
package com.bravalia.hindicalender.home;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.hindicalender.DataManager;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.calendar.CalendarCell;
import com.bravalia.hindicalender.calendar.CalendarDay;
import com.bravalia.hindicalender.calendar.HolidayCalendarDay;
import com.bravalia.hindicalender.chogadiya.Chogadiya;
import com.bravalia.hindicalender.database.db.CalendarDB;
import com.bravalia.hindicalender.database.entities.CheckListWithItems;
import com.bravalia.hindicalender.database.entities.EntityEvent;
import com.bravalia.hindicalender.database.entities.EntityHoliday;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.bravalia.hindicalender.offer.CurrentCalendarItem;
import com.hindicalendar.banner_lib.model.BannerData;
import com.hindicalender.horoscope_lib.model.HoroscopeResponse;
import com.promotion_lib.model.PromotionResponseData;
import com.shri.mantra.data.entity.GodModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The data of the home page and the music page: server cards, the chogadiya and the user's lists. */
public class HomeViewModel extends AndroidViewModel {
    public final MutableLiveData<CurrentCalendarItem> festivalOffer = new MutableLiveData<>();
    public final MutableLiveData<List<BannerData>> banners = new MutableLiveData<>();
    public final MutableLiveData<List<GodModel>> godList = new MutableLiveData<>();
    public final MutableLiveData<HoroscopeResponse> horoscope = new MutableLiveData<>();
    private final MutableLiveData<PromotionResponseData> menuPromotion = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Chogadiya>> chogadiya = new MutableLiveData<>();
    private final MutableLiveData<PanchangBeen> panchang = new MutableLiveData<>();
    private final MutableLiveData<CalendarDay> fastingDay = new MutableLiveData<>();
    private final MutableLiveData<HolidayCalendarDay> holiday = new MutableLiveData<>();
    private final HomeRepository repository = new HomeRepository();
    private final CalendarDB db;

    public HomeViewModel(Application application) {
        super(application);
        db = CalendarDB.Companion.getInstance(application);
        // The god list is requested as soon as the view model exists, so the music page has data
        // without calling any fetch method.
        repository.fetchGods(Utils.getLanguageForServer(0), godList);
    }

    public void fetchFestivalOffer(Context context) {
        repository.fetchFestivalOffer(getApplication().getPackageName(), festivalOffer);
    }

    public void fetchBanners(Context context, String lang, String pkg) {
        repository.fetchBanners(lang, pkg, banners);
    }

    public void fetchHoroscope(Context context, String type, String pkg, String lang, String date) {
        repository.fetchHoroscope(pkg, lang, date, horoscope);
    }

    public void fetchMenuPromotion() {
        repository.fetchPromotion(getApplication().getPackageName(), menuPromotion);
    }

    public LiveData<PromotionResponseData> getMenuPromotion() {
        return menuPromotion;
    }

    public void loadChogadiya() {
        // setValue must run on the main thread. The list reflects the clock at the moment of the
        // call and does not refresh unless this is called again.
        chogadiya.setValue(Chogadiya.currentAndNext(Calendar.getInstance()));
    }

    public LiveData<ArrayList<Chogadiya>> getChogadiya() {
        return chogadiya;
    }

    public void loadPanchang(Calendar day) {
        // The panchang is computed synchronously on the calling thread, which must therefore be
        // the main thread for setValue.
        panchang.setValue(DataManager.getInstance().getPanchang(day));
    }

    public LiveData<PanchangBeen> getPanchang() {
        return panchang;
    }

    /** The first fasting day from today, in this month or the next. */
    public void loadFastingDays() {
        // The loop scans two months, starting with the current one: the first pass uses today,
        // then the loop's step adds one month, so 20 March scans March and then April. Calendar
        // clamps the day, so 31 January becomes 28 or 29 February, which is still the right month.
        Calendar month = today();
        for (int i = 0; i < 2; i++, month.add(Calendar.MONTH, 1))
            for (CalendarDay day : DataManager.getInstance().getCalendarDays(month))
                if (!day.getDate().before(today().getTime())) {
                    // The first day, in the order DataManager returns them, that is dated today or
                    // later is chosen; a day at today's midnight counts because before() is
                    // strict. If neither month has such a day, nothing is set and the old value
                    // stays.
                    fastingDay.setValue(day);
                    return;
                }
    }

    public LiveData<CalendarDay> getFastingDays() {
        return fastingDay;
    }

    /** The first holiday from today, in this month or the next. */
    public void loadHolidays() {
        // This is the same two-month scan as loadFastingDays, but over the grid of week rows that
        // DataManager returns for each month.
        Calendar month = today();
        for (int i = 0; i < 2; i++, month.add(Calendar.MONTH, 1))
            for (List<CalendarCell> week : DataManager.getInstance().getCalendarDetails(month))
                for (CalendarCell cell : week)
                    if (cell.isCurrentMonth() && !cell.getHolidays().isEmpty() && !cell.getDate().before(today().getTime())) {
                        // Grid cells outside the scanned month are skipped. Of a matching cell's
                        // holidays only the first is kept, paired with the cell's date.
                        holiday.setValue(new HolidayCalendarDay(cell.getDate(), cell.getHolidays().get(0)));
                        return;
                    }
    }

    public LiveData<HolidayCalendarDay> getHolidays() {
        return holiday;
    }

    public LiveData<List<EntityEvent>> getEvents() {
        // Each of these getters returns the DAO's query result as is; this view model keeps no
        // copy.
        return db.eventDao().getAll();
    }

    public LiveData<List<EntityNotes>> getNotes() {
        return db.notesDao().getAll();
    }

    public LiveData<List<CheckListWithItems>> getChecklists() {
        return db.checkListDao().getAll();
    }

    public LiveData<List<EntityHoliday>> getHolidayList() {
        return db.holidayDao().getAll();
    }

    private static Calendar today() {
        // Returns midnight of the current day in the default time zone, so every moment of today
        // compares as not before it.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
