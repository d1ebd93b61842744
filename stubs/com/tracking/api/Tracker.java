// Stand-in for the maker's tracking library (com.tracking, not served): records the calls in the log
// and sends nothing.
package com.tracking.api;

import android.util.Log;

public class Tracker {
    private static Tracker instance;

    public enum EventCategory { CLICK, SCREEN, ACTION }

    public enum TrackerType { SCREEN, DIALOG }

    public enum UserField { LANGUAGE, EMAIL, RASHI }

    public static synchronized Tracker getInstance() {
        if (instance == null) instance = new Tracker();
        return instance;
    }

    public void trackEvent(EventCategory category, String name) {
        Log.i("Tracker", category + ": " + name);
    }

    public void trackScreen(TrackerType type, String title, String description) {
        Log.i("Tracker", type + ": " + title + " " + description);
    }

    public void trackUser(UserField field, String value) {
        Log.i("Tracker", field + ": " + value);
    }
}
