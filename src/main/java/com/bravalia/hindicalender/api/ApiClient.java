/*
 * Hands out one shared Retrofit with a Gson converter. It is rebuilt whenever its base URL string
 * no longer equals Constants.BASE_URL. The method is synchronized so concurrent callers share one
 * instance.
 */
package com.bravalia.hindicalender.api;

import com.bravalia.hindicalender.Utilis.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's Retrofit client for its backend at Constants.BASE_URL. */
public class ApiClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Constants.BASE_URL)) {
            retrofit = new Retrofit.Builder().baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
