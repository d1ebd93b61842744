package com.bravalia.hindicalender.api;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The backend's festival offers of an app package. */
public interface CalendarResponseCallback {
    @GET("home/offer")
    Call<ArrayList<CurrentCalendarItem>> getCalendarInfo(@Query("pkg") String pkg, @Query("type") String type);
}
