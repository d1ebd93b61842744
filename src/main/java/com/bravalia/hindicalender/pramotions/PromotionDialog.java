/*
 * Shows the pro offer as a dialog whose positive button opens ProActivity and whose negative
 * button only dismisses it. Before showing it, the code stores tomorrow's date as the next date
 * the offer may appear.
 */
package com.bravalia.hindicalender.pramotions;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.pro.ProActivity;

import java.util.Calendar;

/** The in-house offer shown in place of a full-screen ad; once shown, it rests until tomorrow. */
public class PromotionDialog {

    /**
     * All the work happens in the constructor, so creating an instance is what shows the dialog.
     */
    public PromotionDialog(Activity activity) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Written before the dialog shows, so the rest period starts even if the user closes it at
        // once. The date is stored as Date.toString() text, not as a millisecond count.
        PreferenceUtills.getInstance(activity).setValidPramotionDate(tomorrow.getTime().toString());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pro_title)
                .setMessage(R.string.pro_desc)
                .setPositiveButton(R.string.go_pro, (dialog, which) -> activity.startActivity(new Intent(activity, ProActivity.class)))
                .setNegativeButton(R.string.close, null)
                .show();
    }
}
