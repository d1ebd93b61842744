/*
 * The constructor requests the promotion for the activity's package straight away. A missing body,
 * a body with no app to promote or a network error calls OnExitPramotionFail; a promotion builds
 * the dialog on the UI thread. Its buttons call onClickInstall with the link or OnExitClick, or
 * just close. clean dismisses a showing dialog and forgets it.
 */
package com.bravalia.hindicalender.pramotions;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.bravalia.hindicalender.api.ApiClient;
import com.bravalia.hindicalender.api.HomeService;
import com.chennai.tamilcalender.R;
import com.promotion_lib.model.AppPromotionData;
import com.promotion_lib.model.PromotionResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The exit dialog carrying an app promotion from the server; it shows itself once the promotion
 * has loaded, and reports a failed load to the caller.
 */
public class ExitPramotionDialog {

    public interface failBack {
        void OnExitClick();

        void OnExitPramotionFail();

        void onClickInstall(String link);
    }

    private AlertDialog dialog;

    public ExitPramotionDialog(Activity activity, failBack callback) {
        ApiClient.getInstance().create(HomeService.class).getPromotion(activity.getPackageName())
                .enqueue(new Callback<PromotionResponseData>() {
                    @Override
                    public void onResponse(Call<PromotionResponseData> call, Response<PromotionResponseData> response) {
                        // A non-2xx reply has no body, so it also ends in the failure callback.
                        AppPromotionData app = response.body() == null ? null : response.body().getAppToPromoteObject();
                        if (app == null) {
                            callback.OnExitPramotionFail();
                        } else {
                            // runOnUiThread makes sure the dialog is built on the UI thread.
                            activity.runOnUiThread(() -> show(activity, app, callback));
                        }
                    }

                    @Override
                    public void onFailure(Call<PromotionResponseData> call, Throwable t) {
                        callback.OnExitPramotionFail();
                    }
                });
    }

    private void show(Activity activity, AppPromotionData app, failBack callback) {
        // A finishing activity can no longer host a dialog, so the promotion is dropped without
        // any callback.
        if (activity.isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(app.getTitle())
                .setMessage(app.getDescription())
                .setPositiveButton(R.string.install, (d, which) -> callback.onClickInstall(app.getAppURL() + app.getBundleId()))
                .setNegativeButton(R.string.exit_app, (d, which) -> callback.OnExitClick())
                .setNeutralButton(R.string.close, null)
                .show();
    }

    public void clean() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field stops a second clean from dismissing again.
            dialog = null;
        }
    }
}
