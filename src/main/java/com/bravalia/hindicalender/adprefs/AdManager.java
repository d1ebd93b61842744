/*
 * Per-activity front end to AdHelper that routes banner, interstitial and rewarded requests to
 * Google or Facebook by the provider names "Google" and "Fb", and keeps AdFreePrefs current from
 * in-app purchase queries. checkAdsStatus runs a purchase query only while a check is pending; the
 * purchase listener then clears the pending flag, stores the ad-free flags and calls the activity
 * back. The banner and full-ad listeners passed to AdHelper retry failures with the provider named
 * in the failure, but never retry "Google", and full-ad retries also need the fallback setting.
 */
package com.bravalia.hindicalender.adprefs;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;
import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.billing.BillingCallback;
import com.bravalia.hindicalender.billing.BillingManager;
import com.bravalia.hindicalender.billing.PurchaseListener;

import java.util.List;

public class AdManager {
    public static String googleProviderName = "Google";
    BannerListener bannerListener;
    FullAdListener fullAdListener;
    AdsCheckCallback adsCallback;
    PurchaseListener purchaseListener;
    BillingCallback billingCallback;
    BillingManager billingManager;
    private final Activity activity;
    /**
     * One helper per manager, so its shared dialog, handler and banner fields belong to this
     * activity.
     */
    private final AdHelper adHelper = new AdHelper();



    // Interface to communicate with Activity when checks are completed
    public interface AdsCheckCallback {
        void onAdsChecked();
    }

    public AdManager(Activity activity) {
        this.activity = activity;
        // The billing manager is created up front so checkAdsStatus can query purchases at once.
        billingManager = new BillingManager(activity);
        initListeners();
        Log.e("activityname", "" + activity);
    }

    /**
     * True when productId is contained in getSkus() of any purchase. A null or empty list gives false.
     */
    private boolean hasPurchase(List<Purchase> purchases, String productId) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Retries only with a provider other than "Google": with "Fb" a Facebook banner is loaded in
     * the same container, and any other name is dropped by the switch in showBanner.
     */
    private void showBannerIfAllowed(LinearLayout bannerContainer, String providerName) {
        if (Utils.isOnline(activity) && !AdFreePrefs.getInstance(activity).isAdFree()) {
            if (!"Google".equals(providerName)) {
                showBanner(bannerContainer, providerName);
            }
        }
    }

    private void initListeners() {
        //----------------------------  Initialize listeners for purchase callbacks ---------------------------------

        // Purchase query listener
        purchaseListener = (purchaseType, purchasedList) -> {
            // Any query result clears the pending flag, even for a purchase type that is not
            // "inapp".
            AdFreePrefs.getInstance(activity).setPurchaseCheckPending(false);

            if (purchaseType.equals("inapp")) {
                // Each flag is overwritten, so a purchase missing from the result turns its
                // ad-free state off.
                AdFreePrefs.getInstance(activity).setAdFree(hasPurchase(purchasedList, activity.getString(R.string.key_ads_remove)));
                AdFreePrefs.getInstance(activity).setHoroscopeAdFree(hasPurchase(purchasedList, "horoscope_ads.remove"));
                if (adsCallback != null) {
                    adsCallback.onAdsChecked();
                }
            }
        };

        // Billing callback
        billingCallback = new BillingCallback() {
            @Override
            public void onError(String purchaseId, String payloadOrError) {
                // A billing error marks the check as pending again, so the next checkAdsStatus
                // re-queries; the activity callback is not called on error.
                AdFreePrefs.getInstance(activity).setPurchaseCheckPending(true);
            }

            @Override
            public void onMessage(String errorMessage) {
            }
        };


        //----------------------------  Initialize listeners for Ad callback ---------------------------------

        bannerListener = (bannerContainer, providerName) -> {
            showBannerIfAllowed(bannerContainer, providerName);
        };

        fullAdListener = new FullAdListener() {
            @Override
            public void onFullAdLoaded(boolean isCache) {
            }

            @Override
            public void onFullAdFailed(String providerName) {
                // A Google interstitial failure names Facebook and is retried there if fallback is
                // enabled; a Facebook failure names Google and is never retried.
                if (!"Google".equals(providerName) && AdFreePrefs.getInstance(activity).isFullAdFallbackEnabled()) {
                    showFullAd(activity, providerName);
                }
            }
        };
    }

    private void showBanner(LinearLayout bannerContainer, String providerName) {
        Log.e("showBanner","in");
        // Banners wait until purchase state is known, so ads are not shown to a user whose ad-free
        // status is unresolved.
        if (!Utils.isOnline(activity) || AdFreePrefs.getInstance(activity).isPurchaseCheckPending()){
            Log.e("showBanner","else2");
            return;
        }
        Log.e("showBanner","if");
        if(!AdFreePrefs.getInstance(activity).isAdFree()){
            Log.e("showBanner","if2");
        // Provider names other than "Google" and "Fb" fall through and load nothing.
        switch (providerName) {
            case "Google":
                adHelper.loadGoogleBanner(bannerContainer, bannerListener);
                break;
            case "Fb":
                adHelper.loadFacebookBanner(bannerContainer, bannerListener);
                break;
        }
     }else{
            Log.e("showBanner","else2");
            adHelper.hideBannerView(bannerContainer);
        }
    }

    public void showDefaultBanner() {
        // Needs a LinearLayout with ID banner_container in the activity's current layout.
        showBanner(activity.findViewById(R.id.banner_container), "Google");
    }

    public void showGoogleBanner(LinearLayout bannerContainer) {
        showBanner(bannerContainer, "Google");
    }

    public void checkAdsStatus(AdsCheckCallback callback) {
        Log.e("checkAdsStatus","in");
        this.adsCallback = callback;
        // If a check is pending but the device is offline, no query runs and the callback is never
        // invoked.
        if (AdFreePrefs.getInstance(activity).isPurchaseCheckPending()) {
            if (Utils.isOnline(activity)) {
                billingManager.queryPurchases("inapp", purchaseListener, billingCallback);
            }
        } else {
            callback.onAdsChecked();
        }
    }
    public void hideBanner(){
        LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        // Looks up the same banner_container used by showDefaultBanner.
        adHelper.hideGoogleBanner(bannerContainer);
    }
    public void showNativeAd(LinearLayout adLayout, Activity activity) {
       adHelper.loadNativeAd(adLayout, activity);
    }

    public void showPanchangNativeAd(LinearLayout adLayout, Activity activity) {
        adHelper.loadPanchangNativeAd(adLayout, activity);
    }
    public void destroyAds() {
        adHelper.releaseAds();
    }
    /**
     * Unknown provider names do nothing; ad-free and pending checks happen inside AdHelper.
     */
    public void showFullAd(Activity activity, String providerName) {
        Log.e("Adsupport","full ad");
        switch (providerName) {
            case "Google":
                Log.e("Adsupport","google full ad");
                adHelper.loadGoogleFullAd(activity, fullAdListener);
                break;
            case "Fb":
                Log.e("Adsupport","fb full ad");
                adHelper.loadFacebookFullAd(activity, fullAdListener);
                break;
        }
    }
    /**
     * Unknown provider names do nothing and the listener is never called.
     */
    public void showRewardedAd(Activity activity, String providerName, RewardListener rewardListener,int type) {
        switch (providerName) {
            case "Google":
                adHelper.loadRewardedAd(activity, rewardListener,type);
                break;
            case "Fb":
                adHelper.loadFacebookRewardedAd(activity, rewardListener,type);
                break;
        }
    }
}
