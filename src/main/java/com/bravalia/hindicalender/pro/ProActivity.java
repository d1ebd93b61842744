package com.bravalia.hindicalender.pro;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.LocaleHelper;

/** The pro offer screen. */
public class ProActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.pro_title);
        ((TextView) findViewById(R.id.screen_text)).setText(R.string.pro_desc);
    }
}
