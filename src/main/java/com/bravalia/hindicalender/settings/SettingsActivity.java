/*
 * Shows the settings title and one line naming the app's current language.
 */
package com.bravalia.hindicalender.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.chennai.tamilcalender.R;

import java.util.Locale;

/** The settings screen: shows the app's language. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findViewById(R.id.page_title)).setText(R.string.settings);
        // Reads the stored language code, giving the device's language code as the fallback
        // argument.
        String lang = LocaleHelper.getPersistedData(this, Locale.getDefault().getLanguage());
        // A code missing from the translation map leaves name null, and the raw code is shown
        // instead, so the line stays readable.
        String name = Constants.I_LANGUAGE_TRASNLATION.get(lang);
        ((TextView) findViewById(R.id.page_text)).setText(getString(R.string.settings_language, name == null ? lang : name));
    }
}
