/*
 * Reads and writes purchase-driven ad flags in the private "ad_free_prefs" SharedPreferences. Each
 * getInstance call builds a new wrapper, so instances share state only through the stored file.
 * The set...Removed methods and isAppAdFree are aliases of the plain flag methods.
 */
package com.bravalia.hindicalender.adprefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad-free and pro flags from the user's purchases. Until the first purchase query answers, the
 * check is pending and no ads show.
 */
public class AdFreePrefs {
    private static final String AD_FREE = "ad_free";
    private static final String HOROSCOPE_AD_FREE = "horoscope_ad_free";
    private static final String PRO_PURCHASED = "pro_purchased";
    private static final String PURCHASE_CHECK_PENDING = "purchase_check_pending";
    private static final String FULL_AD_FALLBACK = "full_ad_fallback";
    private final SharedPreferences prefs;

    private AdFreePrefs(Context context) {
        // Uses the application context so the wrapper does not hold on to the passed activity.
        prefs = context.getApplicationContext().getSharedPreferences("ad_free_prefs", Context.MODE_PRIVATE);
    }

    public static AdFreePrefs getInstance(Context context) {
        return new AdFreePrefs(context);
    }

    private void put(String key, boolean value) {
        // apply writes to disk in the background. A read right after still sees the new value,
        // because SharedPreferences updates its in-memory copy first.
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isAdFree() {
        return prefs.getBoolean(AD_FREE, false);
    }

    public boolean isAppAdFree() {
        return isAdFree();
    }

    public void setAdFree(boolean adFree) {
        put(AD_FREE, adFree);
    }

    public void setAdsRemoved(boolean removed) {
        setAdFree(removed);
    }

    public boolean isHoroscopeAdFree() {
        return prefs.getBoolean(HOROSCOPE_AD_FREE, false);
    }

    public void setHoroscopeAdFree(boolean adFree) {
        put(HOROSCOPE_AD_FREE, adFree);
    }

    public void setHoroscopeAdsRemoved(boolean removed) {
        setHoroscopeAdFree(removed);
    }

    public boolean isProPurchased() {
        return prefs.getBoolean(PRO_PURCHASED, false);
    }

    public void setProPurchased(boolean purchased) {
        put(PRO_PURCHASED, purchased);
    }

    public boolean isPurchaseCheckPending() {
        // Defaults to true, so the check counts as pending until something stores false.
        return prefs.getBoolean(PURCHASE_CHECK_PENDING, true);
    }

    public void setPurchaseCheckPending(boolean pending) {
        put(PURCHASE_CHECK_PENDING, pending);
    }

    public boolean isFullAdFallbackEnabled() {
        // Also defaults to true, and no setter here changes it.
        return prefs.getBoolean(FULL_AD_FALLBACK, true);
    }
}
