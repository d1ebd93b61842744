package com.bravalia.hindicalender.home;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.chogadiya.Chogadiya;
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
    private final HomeRepository repository = new HomeRepository();

    public HomeViewModel(Application application) {
        super(application);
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
        chogadiya.setValue(Chogadiya.currentAndNext(Calendar.getInstance()));
    }

    public LiveData<ArrayList<Chogadiya>> getChogadiya() {
        return chogadiya;
    }
}
