/*
 * Wraps the home page's Retrofit calls. Each public method builds a HomeService request and
 * enqueues it. The asynchronous answer lands in a LiveData the caller owns, so callers observe
 * that LiveData rather than getting a return value. Four methods share the generic post helper.
 * The festival offer handles its list by hand so that only one item is kept.
 */
package com.bravalia.hindicalender.home;

import androidx.lifecycle.MutableLiveData;

import com.bravalia.hindicalender.api.ApiClient;
import com.bravalia.hindicalender.api.HomeService;
import com.bravalia.hindicalender.offer.CurrentCalendarItem;
import com.hindicalendar.banner_lib.model.BannerData;
import com.hindicalender.horoscope_lib.model.HoroscopeResponse;
import com.promotion_lib.model.PromotionResponseData;
import com.shri.mantra.data.entity.GodModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home page's server data: festival offer, banners, gods, horoscope and the menu promotion.
 * Each answer is posted to the given LiveData; a failed call posts null.
 */
public class HomeRepository {

    /**
     * A new service proxy is created from the ApiClient instance for every request; nothing is
     * cached here.
     */
    private static HomeService service() {
        return ApiClient.getInstance().create(HomeService.class);
    }

    private static <T> void post(Call<T> call, MutableLiveData<T> target) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // Retrofit gives a null body for a non-2xx answer, so an HTTP error posts null
                // just as a network failure does. postValue works from any thread. If several
                // values are posted before the main thread runs, observers see only the last one.
                target.postValue(response.body());
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                target.postValue(null);
            }
        });
    }

    /** Only the first offer counts; none posts nothing, so no offer dialog opens. */
    public void fetchFestivalOffer(String pkg, MutableLiveData<CurrentCalendarItem> target) {
        service().getFestivalOffer(pkg).enqueue(new Callback<List<CurrentCalendarItem>>() {
            @Override
            public void onResponse(Call<List<CurrentCalendarItem>> c, Response<List<CurrentCalendarItem>> response) {
                List<CurrentCalendarItem> items = response.body();
                if (items != null && !items.isEmpty()) target.postValue(items.get(0));
            }

            // A failed request leaves the target untouched, so it keeps whatever offer it held
            // before.
            @Override
            public void onFailure(Call<List<CurrentCalendarItem>> c, Throwable t) {
            }
        });
    }

    public void fetchBanners(String lang, String pkg, MutableLiveData<List<BannerData>> target) {
        post(service().getBanners(lang, pkg), target);
    }

    public void fetchGods(String lang, MutableLiveData<List<GodModel>> target) {
        post(service().getGods(lang), target);
    }

    public void fetchHoroscope(String pkg, String lang, String date, MutableLiveData<HoroscopeResponse> target) {
        post(service().getHoroscope(pkg, lang, date), target);
    }

    public void fetchPromotion(String pkg, MutableLiveData<PromotionResponseData> target) {
        post(service().getPromotion(pkg), target);
    }
}
