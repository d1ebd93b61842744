/*
 * Sets up process-wide services and exposes the application object and the database through static
 * getters. onCreate stores the instance, opens the database, sets the consent flag, configures
 * push notifications with this object as the open handler, and requests a messaging token. When a
 * push notification is opened, its extra data picks a home screen, which is launched in a fresh
 * task. Each time the UI is hidden, the time since the last mark is added to a stored total, which
 * is then logged to analytics as days:hours:minutes:seconds.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.database.db.CalendarDB;
import com.bravalia.hindicalender.home.HomeActivity;
import com.bravalia.hindicalender.network.workmanager.WorkMangerCommonUtils;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Implements the OneSignal open handler so that onCreate can register this same object to receive
 * notification taps.
 */
public class CalendarApplication extends Application implements OneSignal.OSNotificationOpenedHandler {

    /**
     * Private singleton reference to the underlying database.
     */
    private static CalendarDB database;
    /**
     * Set in onCreate; every static getter below returns this object, so each of them returns null
     * until onCreate has run.
     */
    private static CalendarApplication instance;
    Analytics analytics;
    /**
     * Start of the current usage span; set in onCreate and moved forward each time onTrimMemory
     * records a span.
     */
    Calendar appStartTime;

    public static CalendarDB getDatabase() {
        return database;
    }

    public static Context getAppContext() {
        return CalendarApplication.instance;
    }

    public static Application getApplication() {
        return instance;
    }


    /**
     * Builds the HomeActivity intent for a notification target. Values 1 to 9 become an int extra
     * of the same value, e.g. 4 gives screenNumber=4. Any other value, including the 0 used when
     * the key is absent, stores the String "null" under the same key instead of an int.
     */
    private Intent createHomeIntent(int screenNumber) {
        switch (screenNumber) {
            case 1:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", 1);
            case 2:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", 2);
            case 3:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", 3);
            case 4:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", 4);
            case 5:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", 5);
            case 6:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", 6);
            case 7:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", 7);
            case 8:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", 8);
            case 9:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", 9);

            default:
                return new Intent(getAppContext(), HomeActivity.class).putExtra("screenNumber", "null");
        }
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        Log.e("notificationOpened", "in");
        result.getAction().getType();
        // The notification's additional data tells which home screen to open
        JSONObject jsonObject = result.getNotification().getAdditionalData();
        if (jsonObject != null) {
            // optInt returns 0 when the key is missing or not numeric, which falls to the default
            // branch.
            int activityToBeOpened = jsonObject.optInt("activityToBeOpened", 0);
            Intent intent = createHomeIntent(activityToBeOpened);
            // Starting an activity from the application context requires NEW_TASK; CLEAR_TASK
            // drops any activities already in that task so the home screen opens alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by LocaleHelper becomes the base for the whole application.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //Initialize the instance to this class
        instance = this;

        analytics = Analytics.getInstance();
        appStartTime = Calendar.getInstance();
        //Create or retrieve the database reference
        database = CalendarDB.Companion.getInstance(this);


        // Reports user consent as granted to the AppLovin SDK on every launch.
        AppLovinPrivacySettings.setHasUserConsent(true, this);

        // Gives full logcat output from OneSignal with no on-screen log alerts. The SDK receives a
        // context before the app id is set and the open handler is registered.
        OneSignal.setLogLevel(
                OneSignal.LOG_LEVEL.VERBOSE,
                OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(this);

        // The token request completes asynchronously; a failed task is ignored, and a successful
        // one only logs the token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            String token = task.getResult();
            Log.e("token", token);
        });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.e("onTrimMemory", "in " + level);
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI goes out of view, so each time the user
        // leaves, the elapsed span is added to the stored total.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Log.e("onTrimMemory", "back");
            Calendar calendar = Calendar.getInstance();
            long usage = calendar.getTimeInMillis() - appStartTime.getTimeInMillis() + PreferenceUtills.getInstance(this).getLongData("timeUsage");
            PreferenceUtills.getInstance(this).setLongData("timeUsage", usage);
            // The next span starts here, so each span is counted once.
            appStartTime = calendar;

            long difference = usage;
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;
            // Breaks the total into parts: for example, 90,061,000 ms gives 1 day, the remainder
            // 3,661,000 gives 1 hour, then 61,000 gives 1 minute and 1,000 gives 1 second, logged
            // as "1:1:1:1".
            long elapsedDays = difference / daysInMilli;
            difference = difference % daysInMilli;

            long elapsedHours = difference / hoursInMilli;
            difference = difference % hoursInMilli;

            long elapsedMinutes = difference / minutesInMilli;
            difference = difference % minutesInMilli;

            long elapsedSeconds = difference / secondsInMilli;

            String timeTotal = elapsedDays + ":" + elapsedHours + ":" + elapsedMinutes + ":" + elapsedSeconds;
            analytics.logClick(timeTotal, "totaltime");
            Log.e("onTrimMemory", timeTotal);

        }


    }

    public static CalendarApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** After a sign-out: the token is gone, so the server sync stops. */
    public void onSignedOut(Activity activity) {
        PreferenceUtills.getInstance(activity).setToken("");
        WorkMangerCommonUtils.stopSyncData(activity);
    }
}
