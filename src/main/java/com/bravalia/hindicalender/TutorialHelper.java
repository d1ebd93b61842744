/*
 * Keeps the home page's coach-mark state in the "tutorial" preferences file: a chain step that
 * starts at 1 when nothing is stored, and one boolean per tip key. showTip marks its key as shown
 * before it passes the resolved title and description strings, the offset and the listener to
 * TutorialTip, so isShown reports true for that key from then on.
 */
package com.bravalia.hindicalender;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.tutorial.TutorialTip;
import com.tutorial.listener.TutorialListener;

/** The home page's coach-marks: the stored step of the chain and which tips were shown. */
public class TutorialHelper {
    private final SharedPreferences prefs;
    private final TutorialListener listener;

    public TutorialHelper(Activity activity, TutorialListener listener) {
        this.prefs = activity.getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        this.listener = listener;
    }

    public void showTip(Activity activity, View target, int descRes, int titleRes, String key, int yOffset) {
        // Nothing is stored or shown when the target view is absent or the activity is finishing.
        if (target == null || activity.isFinishing()) return;
        prefs.edit().putBoolean(key, true).apply();
        TutorialTip.show(activity, target, activity.getString(titleRes), activity.getString(descRes), yOffset, key, listener);
    }

    public int getStep() {
        return prefs.getInt("step", 1);
    }

    public void setStep(int step) {
        prefs.edit().putInt("step", step).apply();
    }

    public boolean isShown(String key) {
        return prefs.getBoolean(key, false);
    }
}
