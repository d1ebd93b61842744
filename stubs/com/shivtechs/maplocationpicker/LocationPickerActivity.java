// Stand-in for the LocationPicker library's map screen: a field for the address, returned as bundle "fullAddress" with "addressline2". No map, no network.
package com.shivtechs.maplocationpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LocationPickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText address = new EditText(this);
        address.setHint("Address");
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            Bundle full = new Bundle();
            full.putString("addressline2", address.getText().toString());
            setResult(RESULT_OK, new Intent().putExtra("fullAddress", full));
            finish();
        });
        layout.addView(address);
        layout.addView(done);
        setContentView(layout);
    }
}
