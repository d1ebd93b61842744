package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Part of the Facebook Audience Network stand-in. Its ads load nothing from a network: by default
 * every load fails with "no fill"; only tests let them fill.
 */
public final class StandInAudienceAds {
    /** Test-only: whether ad loads fill. */
    public static boolean fill = false;
    /** Test-only: whether a shown rewarded video is watched to the end. */
    public static boolean rewardCompleted = true;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void answer(Ad ad, AdListener listener, Runnable loaded) {
        MAIN.post(() -> {
            if (listener == null) return;
            if (fill) {
                if (loaded != null) loaded.run();
                listener.onAdLoaded(ad);
            } else listener.onError(ad, AdError.NO_FILL);
        });
    }

    static void present(Context context, String text, Runnable closed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }
}
