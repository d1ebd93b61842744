package com.bravalia.hindicalender.weather;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chennai.tamilcalender.R;

/** The weather screen (for pro users). */
public class WeatherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        ((TextView) findViewById(R.id.page_title)).setText(R.string.weather);
        ((TextView) findViewById(R.id.page_text)).setText(R.string.weather_none);
    }
}
