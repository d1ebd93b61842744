/*
 * Lists the rashi names with TextListAdapter. Its binder gives each row a click listener that
 * saves the chosen index and finishes with RESULT_OK.
 */
package com.bravalia.hindicalender.horoscope;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.home.TextListAdapter;
import com.chennai.tamilcalender.R;

import java.util.Arrays;
import java.util.List;

/** Lists the twelve rashis; the tapped one is stored as the user's sign and the screen closes. */
public class RashiListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rashi_list);
        ((TextView) findViewById(R.id.page_title)).setText(R.string.select_rashi);
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.rashi));
        RecyclerView list = findViewById(R.id.page_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TextListAdapter<>(names, (text, name) -> text.setOnClickListener(v -> {
            // indexOf returns the first match, which equals the row's position as long as the
            // names are distinct. HoroscopeFragment reads the same array with that index.
            PreferenceUtills.getInstance(this).setUserZodaicSign(names.indexOf(name));
            // Leaving with back keeps the default RESULT_CANCELED, so the caller can tell whether
            // a sign was chosen.
            setResult(RESULT_OK);
            finish();
        })));
    }
}
