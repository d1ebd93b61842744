/*
 * Shows the weather for a place id taken from resources. onCreate sets the title and asks
 * DataManager for that weather. The callback then either fills the page text and adds one row per
 * hour, or shows a no-weather message. Both callback paths switch to the UI thread before they
 * touch any view.
 */
package com.bravalia.hindicalender.weather;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.hindicalender.DataManager;
import com.chennai.tamilcalender.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The weather screen (for pro users): the weather of the app's place now, then by the hour. */
public class WeatherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        ((TextView) findViewById(R.id.page_title)).setText(R.string.weather);
        // The answer may come on Retrofit's thread (off Android, as in the tests): the views change on the UI thread.
        DataManager.getInstance().loadWeather(new WeatherHelper.WeatherCallback() {
            @Override
            public void onWeatherLoaded(JsonObject weather) {
                runOnUiThread(() -> showWeather(weather));
            }

            @Override
            public void onWeatherFailed(String message) {
                runOnUiThread(() -> ((TextView) findViewById(R.id.page_text)).setText(R.string.weather_none));
            }
        }, getString(R.string.weather_place_id));
    }

    private void showWeather(JsonObject weather) {
        ((TextView) findViewById(R.id.page_text)).setText(getString(R.string.weather_now, weather.get("city").getAsString(),
                weather.get("temperature").getAsString(), weather.get("condition").getAsString(), weather.get("humidity").getAsString()));
        // Hour rows go into the page text's parent, after the children it already has.
        ViewGroup root = (ViewGroup) findViewById(R.id.page_text).getParent();
        // Without an hours array only the summary is shown; each call appends rows rather than
        // replacing them.
        if (weather.has("hours")) for (JsonElement element : weather.getAsJsonArray("hours")) {
            JsonObject hour = element.getAsJsonObject();
            // Inflated with the parent for layout params but not attached, because addView below
            // attaches it.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.weather_hour_item, root, false);
            row.setText(getString(R.string.weather_hour, hour.get("time").getAsString(), hour.get("temperature").getAsString(), hour.get("condition").getAsString()));
            root.addView(row);
        }
    }
}
