/*
 * Shows a thank-you layout and closes itself two seconds later. The delayed finish is posted in
 * onCreate and removed in onDestroy, so it can't fire after the activity is destroyed.
 */
package com.bravalia.hindicalender;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.LocaleHelper;

public class ThankyouActivity extends AppCompatActivity {
    Handler handler = new Handler();
    Runnable finishRunnable = this::finish;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        handler.postDelayed(finishRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling both fields after the removal makes this check skip the cleanup if onDestroy
        // runs again.
        if (handler != null) {
            handler.removeCallbacks(finishRunnable);
            finishRunnable = null;
            handler = null;
        }
    }


}
