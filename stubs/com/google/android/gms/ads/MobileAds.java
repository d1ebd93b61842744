/*
 * Initialization completes at once on the main looper and reports no adapters.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for Google Mobile Ads' MobileAds. */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandInAds.MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
