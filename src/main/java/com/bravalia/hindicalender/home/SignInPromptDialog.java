/*
 * Builds and immediately shows a two-button alert, forwarding the positive button to onConfirm and
 * the negative one to onCancel.
 */
package com.bravalia.hindicalender.home;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.chennai.tamilcalender.R;

/** Asks a guest to sign in with Google before saving; shows itself. */
public class SignInPromptDialog extends AlertDialog {

    public interface PromptListener {
        void onCancel();

        void onConfirm();
    }

    public SignInPromptDialog(Activity activity, PromptListener listener) {
        super(activity);
        setMessage(activity.getString(R.string.db_sign_in_prompt));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.db_sign_in), (d, w) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.db_cancel), (d, w) -> listener.onCancel());
        // Because show() is called in the constructor, creating the dialog displays it, so the
        // activity must still be running.
        show();
    }
}
