package com.bravalia.hindicalender.Utilis;

import android.util.Log;

/**
 * Records the app's click and screen events. No analytics service is reachable here, so the
 * events go to the log under the tag "Analytics".
 */
public class Analytics {
    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logClick(Object id, String event) {
        Log.i("Analytics", event + " (" + id + ")");
    }

    public void logClick(Object id, String event, String value) {
        Log.i("Analytics", event + " (" + id + "): " + value);
    }
}
