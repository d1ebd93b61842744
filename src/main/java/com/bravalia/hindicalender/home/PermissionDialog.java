/*
 * A self-showing alert dialog that explains the calendar permission and reports the user's choice
 * through a two-method callback.
 */
package com.bravalia.hindicalender.home;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.chennai.tamilcalender.R;

/** Explains why the calendar needs the calendar permission; it shows itself. */
public class PermissionDialog extends AlertDialog {

    public interface Callback {
        void onDenied();

        void onAccepted();
    }

    public PermissionDialog(Activity activity, Callback callback) {
        super(activity);
        setTitle(R.string.permission_title);
        setMessage(activity.getString(R.string.permission_calendar_desc));
        // AlertDialog dismisses itself after either button; cancelling with back or an outside
        // touch calls neither callback.
        setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.accept), (dialog, which) -> callback.onAccepted());
        setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.deny), (dialog, which) -> callback.onDenied());
        show();
    }
}
