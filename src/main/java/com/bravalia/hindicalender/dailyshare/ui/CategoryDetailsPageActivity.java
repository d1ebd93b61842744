/*
 * Puts a CategoryDetailsFragment in the activity's content view and passes the launching intent's
 * extras on as its arguments.
 */
package com.bravalia.hindicalender.dailyshare.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Hosts CategoryDetailsFragment with the category the intent carries. */
public class CategoryDetailsPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            CategoryDetailsFragment fragment = new CategoryDetailsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
