/*
 * Wraps one Retrofit GET of weather/ with an id query and reports the result through
 * WeatherCallback. enqueue makes the call asynchronous, so the caller later receives either the
 * JSON body or a failure message.
 */
package com.bravalia.hindicalender.weather;

import com.bravalia.hindicalender.api.ApiClient;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Fetches the weather of a place id from the backend. */
public class WeatherHelper {

    public interface WeatherCallback {
        void onWeatherLoaded(JsonObject weather);

        void onWeatherFailed(String message);
    }

    interface WeatherService {
        @GET("weather/")
        Call<JsonObject> getWeather(@Query("id") String id);
    }

    public void loadWeather(WeatherCallback callback, String id) {
        ApiClient.getInstance().create(WeatherService.class).getWeather(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body, as on an error status, is reported as a failure such as "HTTP
                // 404".
                if (response.body() != null) callback.onWeatherLoaded(response.body());
                else callback.onWeatherFailed("HTTP " + response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or parsing errors pass on the throwable's message, which may be null.
                callback.onWeatherFailed(t.getMessage());
            }
        });
    }
}
