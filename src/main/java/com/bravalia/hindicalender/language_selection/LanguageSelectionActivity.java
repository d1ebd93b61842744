/*
 * Routes app startup. It uses the "home first" preference and the "status" intent extra to choose
 * between a privacy dialog, an update prompt, the language dialog, or going straight to home. On a
 * first run the privacy dialog comes first, and accepting it runs the same routing. Routing then
 * clears the preference, so later launches skip the privacy step. Choosing a language stores the
 * locale, queues a widget refresh, clears repository data and reopens home. No layout is set, so
 * the activity only shows dialogs or forwards to another screen.
 */
package com.bravalia.hindicalender.language_selection;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.CalendarApplication;
import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.DataManager;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.home.HomeActivity;
import com.bravalia.hindicalender.widget_utils.WidgetUpdateWorker;

public class LanguageSelectionActivity extends AppCompatActivity {
    /**
     * Both package names are only read in routeAfterStartup, where they are compared with a fixed
     * package id to decide whether the language dialog is shown.
     */
    String appPackageName = "com.bravalia.hindicalender";
    String masterPackageName = "com.bravalia.master2019";
    /**
     * Holds the "status" extra, which defaults to true. When it is false, routing shows the
     * language dialog, and openHomeScreen resets the stored horoscope dates and the DataManager
     * state.
     */
    boolean statusExtra;

    LanguageSettingFragment.LanguageSelectedListener languageListener;
    PrivacyFragment.PrivacyListener privacyListener;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the window the activity
        // creates.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Must run before either dialog is built, because newInstance receives these listener
        // fields.
        setupCallbacks();
        // While the preference is true, the privacy dialog is shown first and routing waits for
        // its accept callback.
        if (!PreferenceUtills.getInstance(this).IsHomeFirst()) {
            routeAfterStartup();
        } else {
            showPrivacyDialog();
        }
    }

    private void setupCallbacks() {
        languageListener = this::applyLanguage;

        // Close finishes the activity without routing; accept continues with the normal startup
        // routing.
        privacyListener = new PrivacyFragment.PrivacyListener() {

            @Override
            public void onDismissed() {
                finish();
            }

            @Override
            public void onAccepted() {
                routeAfterStartup();
            }
        };
    }


    private void applyLanguage(String code) {
        Log.e("lang", code);
        changeLanguage(code);
    }

    /**
     * Opens the update page and finishes without opening home.
     */
    private void onUpdateClicked(DialogInterface dialog, int which) {
        Utils.openUpdate(this);
        finish();

    }

    /**
     * Declining the update also finishes the activity without opening home.
     */
    private void onLaterClicked(DialogInterface dialog, int which) {
        finish();

    }

    private void routeAfterStartup() {
        RemoteConfigUtil remoteConfigUtil;
        Log.e("process1", "in");
        remoteConfigUtil = RemoteConfigUtil.getInstance();
        remoteConfigUtil.fechAndactivate(this);
        statusExtra = getIntent().getBooleanExtra("status", true);
        // Reached on a normal launch. When routing runs from the privacy accept callback, the
        // preference is still true, because it is cleared only at the end of this method, so that
        // call takes the else branch.
        if (statusExtra && !PreferenceUtills.getInstance(this).IsHomeFirst()) {
            Log.e("process2", "in");
            // The update dialog appears only when updates are enabled and the update type is 0;
            // any other setting goes straight to home.
            if (remoteConfigUtil.getAppUpdateStatus() && remoteConfigUtil.getAppUpdateType() == 0) {
                Log.e("process3", "in");
                // a newer version than this build (276) is available
                if (276 < remoteConfigUtil.getAppCurrentVersion()) {
                    Log.e("process4", "in");
                    // The dialog cannot be cancelled, so the user must pick Update or Later, and
                    // both choices finish this activity.
                    new AlertDialog.Builder(this)
                            .setMessage(getString(R.string.app_update_info))
                            .setPositiveButton(getString(R.string.update), this::onUpdateClicked)
                            .setNegativeButton(getString(R.string.later), this::onLaterClicked)
                            .setCancelable(false)
                            .create()
                            .show();
                } else {
                    Log.e("process5", "in");
                    openHomeScreen();
                }
            } else {
                Log.e("process6", "in");
                openHomeScreen();
            }
        } else {
            Log.e("process7", "in");
            if ("com.chennai.tamilcalender".equalsIgnoreCase(appPackageName) || ("com.chennai.tamilcalender".equalsIgnoreCase(masterPackageName))) {
                Log.e("process8", "in");
                showLanguageDialog();

            } else {
                Log.e("process9", "in");
                // A false status shows the language dialog; the preference write that follows is
                // repeated at the end of the method anyway.
                if (!statusExtra) {
                    Log.e("process11", "in");
                    showLanguageDialog();
                    PreferenceUtills.getInstance(this).setIsHomeFirst(false);
                } else {
                    Log.e("process10", "in");
                    openHomeScreen();

                }
            }
        }
        // Runs on every path, so the privacy dialog appears only until routing has run once.
        PreferenceUtills.getInstance(this).setIsHomeFirst(false);

    }

    /**
     * Builds the intent for the next screen and finishes this activity. A language change also
     * resets cached data before leaving.
     */
    private void openHomeScreen() {
        Log.e("lang", "reload");
        // After a language change, the stored daily, monthly and yearly horoscope dates are
        // cleared and DataManager is reset.
        if (!statusExtra) {
            PreferenceUtills.getInstance(this).setValidDailyHoroDate(null);
            PreferenceUtills.getInstance(this).setValidMonthlyHoroDate(null);
            PreferenceUtills.getInstance(this).setValidYearlyHoroDate(null);
            DataManager.getInstance().reset();
        }
        Intent i = new Intent(this, HomeActivity.class);
        // On a normal launch, a "screenNumber" extra replaces the home intent with Utils.getIntent
        // for that number; for example, "3" becomes Utils.getIntent(3). A value that is not a
        // number makes parseInt throw NumberFormatException.
        if (getIntent().getExtras() != null && statusExtra) {
            Log.e("notificationextra", "in");
            String position = getIntent().getExtras().getString("screenNumber");
            if (position != null) {
                Log.e("notificationextra", position);
                i = Utils.getIntent(Integer.parseInt(position));
            }
        }
        // setFlags replaces any flags already on an intent returned by Utils.getIntent, and
        // CLEAR_TOP is added after that.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }


    /**
     * Enqueued as unique work named "widget_update" with KEEP, so while an earlier request is
     * still pending, this new one is dropped.
     */
    private void scheduleWidgetUpdate() {
        Data.Builder inputData = new Data.Builder();
        inputData.putBoolean("update_widget", true);
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(WidgetUpdateWorker.class).addTag("widget_update")
                .setInputData(inputData.build()).build();
        WorkManager.getInstance(CalendarApplication.getContext()).enqueueUniqueWork("widget_update", ExistingWorkPolicy.KEEP, oneTimeWorkRequest);
    }

    /**
     * Logs the choice as "fa_language_" plus the code, then stores the locale before the widget
     * work is queued and home is opened.
     */
    public void changeLanguage(String languageCode) {
        Analytics.getInstance().logClick(1, "fa_language_" + languageCode);
        Log.e("lang", "changeLanguage");
        LocaleHelper.persist(this, languageCode);
        scheduleWidgetUpdate();
        Utils.clearDatafromRepos();
        openHomeScreen();

    }

    public void showLanguageDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removes any earlier dialog with the same tag in the same transaction, so at most one
        // language dialog is shown.
        Fragment existing = getSupportFragmentManager().findFragmentByTag("language_selection_dialog");
        if (existing != null) {
            transaction.remove(existing);
        }
        // With the back-stack entry, popping the stack removes the dialog again.
        transaction.addToBackStack(null);

        DialogFragment dialog =
                LanguageSettingFragment.newInstance(languageListener);
        // Skipped while the activity is finishing; show is then never called, so the transaction
        // is not committed.
        if (!isFinishing()) {
            dialog.show(transaction, "language_selection_dialog");
        }

    }

    public void showPrivacyDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses the same remove-then-show pattern as showLanguageDialog, under the "privacy_dialog"
        // tag.
        Fragment existing = getSupportFragmentManager().findFragmentByTag("privacy_dialog");
        if (existing != null) {
            transaction.remove(existing);
        }
        transaction.addToBackStack(null);

        DialogFragment dialog =
                PrivacyFragment.newInstance(privacyListener);
        if (!isFinishing()) {
            dialog.show(transaction, "privacy_dialog");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the listener references that were handed to the dialog fragments.
        languageListener = null;
        privacyListener = null;
    }

}
