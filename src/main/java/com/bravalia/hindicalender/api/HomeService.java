/*
 * Declares the Retrofit GET requests behind the home cards. Each request takes package, language
 * or date query parameters, and the base URL comes from the Retrofit that creates the service.
 */
package com.bravalia.hindicalender.api;

import com.bravalia.hindicalender.dailyshare.data.model.response.Categories;
import com.bravalia.hindicalender.offer.CurrentCalendarItem;
import com.hindicalendar.banner_lib.model.BannerData;
import com.hindicalender.horoscope_lib.model.HoroscopeResponse;
import com.promotion_lib.model.PromotionResponseData;
import com.shri.mantra.data.entity.GodModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The backend's calls behind the home page's cards. */
public interface HomeService {
    /**
     * This path is the same one CalendarResponseCallback calls. Here it maps to the
     * CurrentCalendarItem of the offer package, not the one in the api package.
     */
    @GET("home/offer")
    Call<List<CurrentCalendarItem>> getFestivalOffer(@Query("pkg") String pkg);

    @GET("home/banners")
    Call<List<BannerData>> getBanners(@Query("lang") String lang, @Query("pkg") String pkg);

    @GET("home/categories")
    Call<Categories> getCategories(@Query("lang") String lang);

    @GET("home/gods")
    Call<List<GodModel>> getGods(@Query("lang") String lang);

    @GET("home/horoscope")
    Call<HoroscopeResponse> getHoroscope(@Query("pkg") String pkg, @Query("lang") String lang, @Query("date") String date);

    @GET("home/promotion")
    Call<PromotionResponseData> getPromotion(@Query("pkg") String pkg);
}
