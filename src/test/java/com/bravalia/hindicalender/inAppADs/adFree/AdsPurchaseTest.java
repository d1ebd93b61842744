/*
 * Robolectric tests of RemoveAdsActivity and HoroAdFreeActivity, with billing results supplied
 * through TestPurchases. buy opens a screen and clicks bt_removeAD, and pay then delivers a
 * successful purchase of the given product with TestPurchases.answer. The tests check which
 * AdFreePrefs flags each product sets, that a screen finishes only after a purchase, and which
 * toast appears when the purchase is cancelled, fails or there is no network.
 */
package com.bravalia.hindicalender.inAppADs.adFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestPurchases;
import com.bravalia.hindicalender.adprefs.AdFreePrefs;
import com.chennai.tamilcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsPurchaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Idling after the click runs whatever the click posted, so toasts it raises are visible to
     * the caller.
     */
    private <T extends Activity> T buy(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.bt_removeAD).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private <T extends Activity> T pay(Class<T> screen, String sku) throws Exception {
        T activity = buy(screen);
        // An OK result listing the product as bought, followed by an idle so the screen can act on
        // it before the asserts.
        TestPurchases.answer(activity, BillingClient.BillingResponseCode.OK, TestPurchases.bought(sku));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void buyingRemoveAdsMakesTheAppAdFree() throws Exception {
        // The remove-ads product sets both app-wide flags but not the horoscope one.
        Activity activity = pay(RemoveAdsActivity.class, context.getString(R.string.key_ads_remove));
        AdFreePrefs prefs = AdFreePrefs.getInstance(context);
        assertTrue(prefs.isAdFree());
        assertTrue(prefs.isAppAdFree());
        assertFalse(prefs.isHoroscopeAdFree());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyingHoroscopeAdFreeRemovesOnlyHoroscopeAds() throws Exception {
        // The horoscope product id is a literal here, while the remove-ads id comes from a string
        // resource.
        Activity activity = pay(HoroAdFreeActivity.class, "horoscope_ads.remove");
        AdFreePrefs prefs = AdFreePrefs.getInstance(context);
        assertTrue(prefs.isHoroscopeAdFree());
        assertFalse(prefs.isAdFree());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledPurchaseShowsMessageAndStaysUnpaid() {
        // Each screen, clicked without any billing answer, must show purchase_cancelled and stay
        // open.
        for (Class<? extends Activity> screen : new Class[]{RemoveAdsActivity.class, HoroAdFreeActivity.class}) {
            Activity activity = buy(screen);
            assertEquals(context.getString(R.string.purchase_cancelled), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // Read after both screens ran, so neither cancellation may have set either flag.
        AdFreePrefs prefs = AdFreePrefs.getInstance(context);
        assertFalse(prefs.isAdFree() || prefs.isHoroscopeAdFree());
    }

    @Test
    public void failedPurchaseShowsErrorAndStaysOpen() throws Exception {
        Activity activity = buy(HoroAdFreeActivity.class);
        // A null purchase list with ERROR; no idle follows, so the test expects the toast to
        // appear within the answer call itself.
        TestPurchases.answer(activity, BillingClient.BillingResponseCode.ERROR, null);
        assertEquals(context.getString(R.string.purchase_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(AdFreePrefs.getInstance(context).isHoroscopeAdFree());
    }

    @Test
    public void offlineStartsNoPurchase() {
        // With no active network info, the click must show no_net_des and leave the app without
        // the ad-free flag.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        buy(RemoveAdsActivity.class);
        assertEquals(context.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        assertFalse(AdFreePrefs.getInstance(context).isAdFree());
    }
}
