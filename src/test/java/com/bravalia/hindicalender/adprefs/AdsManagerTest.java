/*
 * Exercises AdManager's banner, interstitial, native and rewarded ads against the StandInAds and
 * StandInAudienceAds fill switches, and its purchase check. Each test gets a fresh activity whose
 * content is the banner container, with the pending purchase flag cleared so ads may show. The
 * static switches are restored after every test because they outlive the test instance. Results
 * are read back from the banner's child, the latest dialog and the rewards list that the
 * RewardListener fills.
 */
package com.bravalia.hindicalender.adprefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.TestPurchases;
import com.chennai.tamilcalender.R;
import com.google.android.gms.ads.StandInAds;
import com.facebook.ads.StandInAudienceAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private Activity activity;
    private LinearLayout banner;
    private AdManager adManager;
    /**
     * Each listener call appends one line, so tests compare the whole ordered list: earned with
     * the type, failed with the provider to try next and the type, or dismissed.
     */
    private final List<String> rewards = new ArrayList<>();
    private final RewardListener listener = new RewardListener() {
        @Override
        public void onRewardEarned(int type) {
            rewards.add("earned " + type);
        }

        @Override
        public void onAdResult(String nextProvider, int type) {
            rewards.add("failed " + nextProvider + " " + type);
        }

        @Override
        public void onRewardDismissed() {
            rewards.add("dismissed");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new LinearLayout(activity);
        // Given the banner container id so that showDefaultBanner can find it in the activity.
        banner.setId(R.id.banner_container);
        activity.setContentView(banner);
        // A pending purchase check blocks banners and full-screen ads (see
        // noAdsWhilePurchaseCheckIsPending), so it is cleared before each test.
        AdFreePrefs.getInstance(activity).setPurchaseCheckPending(false);
        adManager = new AdManager(activity);
    }

    @After
    public void reset() {
        // Static switches survive between tests in the same JVM, so they are put back to the
        // values the tests assume: no fill, reward earned.
        StandInAds.fill = false;
        StandInAds.rewardEarned = true;
        StandInAudienceAds.fill = false;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Class<?> bannerAd() {
        // Null unless the container is visible and holds exactly one view; the class of that view
        // tells which network filled it.
        return banner.getVisibility() == View.VISIBLE && banner.getChildCount() == 1 ? banner.getChildAt(0).getClass() : null;
    }

    private String shownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The loading ProgressDialog is not an ad, so it counts as nothing shown. An ad dialog's
        // first content child is the text naming it.
        if (dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog) return null;
        return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void bannerComesFromGoogle() {
        StandInAds.fill = true;
        StandInAudienceAds.fill = true;
        adManager.showDefaultBanner();
        idle();
        // When both networks fill, Google is tried first and wins.
        assertEquals(com.google.android.gms.ads.AdView.class, bannerAd());
    }

    @Test
    public void bannerFallsBackToAudienceNetworkThenStops() {
        StandInAudienceAds.fill = true;
        adManager.showDefaultBanner();
        idle();
        assertEquals(com.facebook.ads.AdView.class, bannerAd());

        StandInAudienceAds.fill = false;
        adManager.showDefaultBanner();
        idle();
        // With neither network filling, the container is hidden rather than left empty.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void adFreeUserSeesNoAds() {
        StandInAds.fill = true;
        AdFreePrefs.getInstance(activity).setAdsRemoved(true);
        adManager.showDefaultBanner();
        adManager.showFullAd(activity, "Google");
        LinearLayout nativeSlot = new LinearLayout(activity);
        adManager.showNativeAd(nativeSlot, activity);
        idle();
        assertNull(bannerAd());
        assertNull(ShadowDialog.getLatestDialog());
        // An ad-free user gets no banner, no dialog of any kind (not even the loading one) and an
        // untouched native slot.
        assertEquals(0, nativeSlot.getChildCount());
    }

    @Test
    public void noAdsWhilePurchaseCheckIsPending() {
        StandInAds.fill = true;
        AdFreePrefs.getInstance(activity).setPurchaseCheckPending(true);
        adManager.showDefaultBanner();
        adManager.showFullAd(activity, "Google");
        idle();
        assertNull(bannerAd());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialShowsAfterLoadingDialog() {
        StandInAds.fill = true;
        adManager.showFullAd(activity, "Google");
        // The loading dialog appears synchronously; the ad itself needs the looper plus a
        // one-second delay.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals("Google test interstitial", shownAd());
    }

    @Test
    public void loadingDialogClosesWhenTheActivityFinishesBeforeTheAdShows() {
        StandInAds.fill = true;
        adManager.showFullAd(activity, "Google");
        Dialog loading = ShadowDialog.getLatestDialog();
        idle();
        activity.finish();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        // Finishing the activity during the delay must dismiss the loading dialog rather than
        // leave it showing.
        assertFalse(loading.isShowing());
    }

    @Test
    public void interstitialFallsBackToAudienceNetwork() {
        StandInAudienceAds.fill = true;
        adManager.showFullAd(activity, "Google");
        idle();
        // The fallback path needs a longer wait, two seconds, before the Audience Network
        // interstitial is showing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        assertEquals("Audience Network test interstitial", shownAd());
    }

    @Test
    public void nativeAdFillsItsLayout() {
        StandInAds.fill = true;
        LinearLayout slot = new LinearLayout(activity);
        adManager.showNativeAd(slot, activity);
        idle();
        View ad = slot.findViewById(R.id.view_add);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Google Test native ad", ((TextView) ad.findViewById(R.id.ad_advertiser)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
    }

    @Test
    public void rewardIsEarnedWhenTheAdCloses() {
        StandInAds.fill = true;
        adManager.showRewardedAd(activity, AdManager.googleProviderName, listener, 0);
        idle();
        // Nothing is reported while the ad dialog is open; the reward is delivered when the dialog
        // is dismissed.
        assertTrue(rewards.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(List.of("earned 0"), rewards);
    }

    @Test
    public void rewardClosedEarlyIsNotEarned() {
        StandInAds.fill = true;
        StandInAds.rewardEarned = false;
        adManager.showRewardedAd(activity, "Google", listener, 1);
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // With rewardEarned off, closing the dialog reports only a dismissal and no reward.
        assertEquals(List.of("dismissed"), rewards);
    }

    @Test
    public void rewardFallbackOrderIsGoogleThenAudienceNetwork() {
        adManager.showRewardedAd(activity, "Google", listener, 1);
        idle();
        // Google has no fill, so the listener is told to try Fb with the same type, and no ad
        // dialog stays open.
        assertEquals(List.of("failed Fb 1"), rewards);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        StandInAudienceAds.fill = true;
        adManager.showRewardedAd(activity, "Fb", listener, 1);
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(List.of("failed Fb 1", "earned 1"), rewards);

        StandInAudienceAds.fill = false;
        adManager.showRewardedAd(activity, "Fb", listener, 0);
        idle();
        // Fb without fill points back to Google, so a caller that retries with the named provider
        // alternates between the two.
        assertEquals("failed Google 0", rewards.get(2));
    }

    @Test
    public void adStatusCheckReadsOwnedPurchases() {
        AdFreePrefs prefs = AdFreePrefs.getInstance(activity);
        prefs.setPurchaseCheckPending(true);
        prefs.setAdsRemoved(true);
        boolean[] checked = {false};
        // checkAdsStatus runs the callback once the check completes. With the purchases it sees
        // here, the stored ad-free flag is expected to be turned off and the pending flag cleared.
        adManager.checkAdsStatus(() -> checked[0] = true);
        idle();
        assertTrue(checked[0]);
        assertFalse(prefs.isAdFree());
        assertFalse(prefs.isPurchaseCheckPending());

        prefs.setPurchaseCheckPending(true);
        // Here the purchase listener is fed directly: an owned horoscope_ads.remove item sets only
        // the horoscope flag, not the app-wide one, and also ends the pending check.
        adManager.purchaseListener.onPurchasesFetched("inapp", TestPurchases.bought("horoscope_ads.remove"));
        assertTrue(prefs.isHoroscopeAdFree());
        assertFalse(prefs.isAppAdFree());
        assertFalse(prefs.isPurchaseCheckPending());
    }
}
