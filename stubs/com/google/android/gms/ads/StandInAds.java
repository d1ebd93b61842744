package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Part of the Google Mobile Ads stand-in. Its ads load nothing from a network: by default every
 * load fails with "no fill"; only tests let them fill.
 */
public final class StandInAds {
    /** Test-only: whether ad loads fill. */
    public static boolean fill = false;
    /** Test-only: whether a shown rewarded ad is watched to its reward. */
    public static boolean rewardEarned = true;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Answers a load on the main looper: filled, or failed with "no fill". */
    public static void answer(Runnable loaded, Consumer<LoadAdError> failed) {
        MAIN.post(() -> {
            if (fill) loaded.run();
            else failed.accept(new LoadAdError(3, "No fill."));
        });
    }
}
