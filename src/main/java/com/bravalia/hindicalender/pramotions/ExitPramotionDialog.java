package com.bravalia.hindicalender.pramotions;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.chennai.tamilcalender.R;

/** The exit dialog that may carry an app promotion; it shows itself. */
public class ExitPramotionDialog {

    public interface failBack {
        void OnExitClick();

        void OnExitPramotionFail();

        void onClickInstall(String link);
    }

    private AlertDialog dialog;

    public ExitPramotionDialog(Activity activity, failBack callback) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.exit_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.lbl_yes, (d, which) -> callback.OnExitClick())
                .setNegativeButton(R.string.lbl_no, (d, which) -> d.dismiss())
                .show();
    }

    public void clean() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
