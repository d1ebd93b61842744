/*
 * Checks that DataManager fetches weather and the menu promotion over HTTP from StubBackend, whose
 * address is put into Constants.BASE_URL first. Weather answers arrive through
 * WeatherHelper.WeatherCallback and are collected in order, so each load is settled before the
 * next one starts.
 */
package com.bravalia.hindicalender;

import static com.bravalia.hindicalender.calendar.CalTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.weather.WeatherHelper;
import com.google.gson.JsonObject;
import com.promotion_lib.model.PromotionResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class DataManagerServerTest {

    @Test
    public void weatherAndMenuPromotionComeFromTheBackend() throws Exception {
        Constants.BASE_URL = StubBackend.start();
        List<String> answers = new ArrayList<>();
        WeatherHelper.WeatherCallback callback = new WeatherHelper.WeatherCallback() {
            @Override
            public void onWeatherLoaded(JsonObject weather) {
                answers.add(weather.get("city").getAsString());
            }

            @Override
            public void onWeatherFailed(String message) {
                answers.add(message);
            }
        };
        DataManager.getInstance().loadWeather(callback, "1264527");
        // Each load is awaited on its own so the list order matches the call order: the first id
        // should give a city name and the second the failure message.
        settle(() -> answers.size() == 1);
        DataManager.getInstance().loadWeather(callback, "42");
        settle(() -> answers.size() == 2);
        // Success adds the city field and failure adds the message, so the expected list is one
        // city followed by the text for an HTTP 404.
        assertEquals("[Chennai, HTTP 404]", answers.toString());

        List<PromotionResponseData> promotions = new ArrayList<>();
        // The callback is promotions::add, so exactly one answer is awaited before index 0 is
        // read.
        DataManager.getInstance().loadMenuPromotion(promotions::add);
        settle(() -> promotions.size() == 1);
        assertNotNull(promotions.get(0).getAppToPromoteObject().getBundleId());
    }
}
