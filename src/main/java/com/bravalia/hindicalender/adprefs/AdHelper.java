/*
 * Loads and displays Google Mobile Ads and Facebook Audience Network ads: banners, interstitials,
 * rewarded videos and native ads. Each load is skipped when the device is offline or AdFreePrefs
 * marks the user ad-free; full and native ads are also skipped while a purchase check is pending.
 * A failed banner, interstitial or rewarded load is reported to the caller's listener with the
 * other network's tag string (fb_tag from Google failures, google_tag from Facebook ones), so the
 * caller can fall back. The Google banner listener reads the container and fallback listener
 * stored by the last loadGoogleBanner call. The full-screen loaders share one loadingDialog field
 * and post their delayed show through handlers that releaseAds cancels.
 */
package com.bravalia.hindicalender.adprefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.CalendarApplication;
import com.chennai.tamilcalender.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil;
import com.bravalia.hindicalender.Utilis.Utils;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdHelper {

    // Views and listeners
    AdView googleBannerView;
    /**
     * Shared by both full-ad loaders; each call replaces it, so dismiss calls and releaseAds act
     * on the dialog of the most recent request.
     */
    ProgressDialog loadingDialog;
    /**
     * Kept so releaseAds can cancel the delayed Google interstitial show.
     */
    Handler googleFullAdHandler;
    /**
     * Written by loadGoogleBanner and read later by googleBannerAdListener, so it always points at
     * the container of the most recent Google banner request.
     */
    LinearLayout bannerContainer;
    /**
     * Receives the Google banner failure so the caller can try the Facebook banner in the same
     * container.
     */
    BannerListener fallbackListener;

    // Facebook ads
    private InterstitialAd facebookInterstitial;
    /**
     * Holds the delayed Facebook interstitial show so releaseAds can remove it.
     */
    private Handler facebookFullAdHandler;

    // Google ad listeners
    AdListener googleBannerAdListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // On failure the container is hidden first, and the listener is then told to fill it
            // with the other network's banner.
            bannerContainer.setVisibility(View.GONE);
            Log.e("loadAdError", "innnnnnn "+loadAdError.getMessage());
            // Fall back to the Facebook banner

            if (fallbackListener != null) {
                fallbackListener.onBannerFailed(bannerContainer, CalendarApplication.getInstance().getString(R.string.fb_tag));
            }
            super.onAdFailedToLoad(loadAdError);
        }

        @Override
        public void onAdLoaded() {
            Log.e("onAdLoaded", "innnnnnn ");
            // Add the ad view to the container
            bannerContainer.setVisibility(View.VISIBLE);
            // Clearing the container first leaves the new banner as its only child, replacing any
            // earlier banner or fallback view.
            if (bannerContainer.getChildCount() > 0) {
                bannerContainer.removeAllViews();
            }
            bannerContainer.addView(googleBannerView);
        }
    };

    // Method to load Facebook banner ad
    void loadFacebookBanner(LinearLayout adContainer, BannerListener adListener) {
        // Load Facebook banner ad if condition checks

        if (!Utils.isOnline(CalendarApplication.getInstance()) || AdFreePrefs.getInstance(CalendarApplication.getInstance()).isAdFree()) {
            // Offline or ad-free users get the container collapsed with GONE, and no request is
            // made.
            hideBannerView(adContainer);
            return;
        }
        // Built with the application context, the remote-config unit ID and a fixed 50dp height.
        com.facebook.ads.AdView fbBannerView = new com.facebook.ads.AdView(CalendarApplication.getInstance(), RemoteConfigUtil.getInstance().getFACEBOOK_BANNER_AD_ID(), AdSize.BANNER_HEIGHT_50);
        // The view goes into the container before loading, but the container only becomes visible
        // in onAdLoaded.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        adContainer.addView(fbBannerView);
        fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // Failure hands the same container back with google_tag, so the caller may try a
                // Google banner there before it is hidden.
                if (adListener != null) {
                    adListener.onBannerFailed(adContainer, CalendarApplication.getInstance().getString(R.string.google_tag));
                }
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) { adContainer.setVisibility(View.VISIBLE); }
            @Override
            public void onAdClicked(Ad ad) { }
            @Override
            public void onLoggingImpression(Ad ad) { }
        }).build());
    }

    // Method to load Facebook full-screen ad
    void loadFacebookFullAd(Activity activity, FullAdListener adListener) {
        Log.e("Adsupport","full fb ad request");
        // Load Facebook interstitial ad if conditions check

        if (AdFreePrefs.getInstance(activity).isPurchaseCheckPending() || AdFreePrefs.getInstance(activity).isAdFree() || !Utils.isOnline(activity)) {
            // Returns silently; the listener gets neither a loaded nor a failed call in these
            // cases.
            return;
        }

        facebookInterstitial = new InterstitialAd(activity, RemoteConfigUtil.getInstance().getFACEBOOK_FULL_AD_ID());
        // Built here but shown only after the ad has loaded and only when the remote popup flag is
        // on.
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setMessage(activity.getString(R.string.ad_loading));
        loadingDialog.setCancelable(false);

        if (facebookInterstitial != null) {
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    adListener.onFullAdLoaded(true);
                    // The interstitial is shown only on this path: with the popup flag off the ad
                    // loads but is never displayed. With it on, the dialog shows for 2000 ms
                    // before showInterstitial runs on the main looper.
                    if(!activity.isFinishing() && RemoteConfigUtil.getInstance().getAdpopupEnableDisable()){
                        loadingDialog.show();
                        facebookFullAdHandler = new Handler(Looper.getMainLooper());
                        facebookFullAdHandler.postDelayed(() -> showInterstitial(activity), 2000);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    // The dialog is dismissed only while its activity is alive, which avoids
                    // touching a window that is being torn down.
                    if (loadingDialog.isShowing() && !activity.isFinishing()) loadingDialog.dismiss();
                    if (adListener != null)
                        adListener.onFullAdFailed(activity.getString(R.string.google_tag));
                }

                private void showInterstitial(Activity activity) {
                    // Reads the field when the delayed task runs, so it shows whatever
                    // interstitial the field holds then, and only if that ad reports itself
                    // loaded.
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    }
                    if (loadingDialog.isShowing()  && !activity.isFinishing()) loadingDialog.dismiss();
                }
            }).build());
        }

    }

    // Method to hide banner view
    void hideBannerView(LinearLayout view) {
        // GONE removes the container from layout entirely; null containers are ignored.
        if (view != null) view.setVisibility(View.GONE);
    }

    // Method to load rewarded ad
    void loadFacebookRewardedAd(Activity activity, RewardListener rewardListener, int type) {
        // A finishing activity gets no dialog, no request and no callback.
        if (activity.isFinishing()) return;

        // A local dialog, separate from the shared loadingDialog, so releaseAds does not dismiss
        // it.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.ad_loading));
        dialog.setCancelable(false);
        dialog.show();

        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, "");
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                // Only a completed video grants the reward: the ad is destroyed and the listener
                // gets the request type.
                if (dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
                rewardedVideoAd.destroy();
                rewardListener.onRewardEarned(type);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                if (dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
                // Load failures report google_tag together with the same type, so the caller can
                // retry the reward on Google.
                rewardListener.onAdResult(activity.getString(R.string.google_tag), type);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
                // The video is shown as soon as it loads, right after its loading dialog is
                // closed.
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }

            // Closing the video does not call the listener, so the caller hears of the reward only
            // through onRewardedVideoCompleted.
            @Override
            public void onRewardedVideoClosed() { }
        }).build());
    }

    // Method to hide Google ad view
    void hideGoogleBanner(LinearLayout bannerContainer){
        // The current banner's listener is replaced with one that only logs, so later load results
        // no longer show the container or trigger the Facebook fallback.
        if (googleBannerView != null) {
            Log.e("visiblegoogleBannerAd","run");

            googleBannerView.removeCallbacks(new Runnable() {
                @Override
                public void run() {
                    Log.e("visiblegoogleBannerAd","run2");

                }
            });
            googleBannerView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("visiblegoogleBannerAd","run3");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("visiblegoogleBannerAd","run4");

                }
            });
        }
        // INVISIBLE keeps the container's space in the layout, unlike the GONE used by
        // hideBannerView.
        if (bannerContainer != null) bannerContainer.setVisibility(View.INVISIBLE);
    }

    // Method to load Google banner ad
    void loadGoogleBanner(LinearLayout adContainer, BannerListener adListener) {
        Log.e("googleBannerAd","banner ad");
        // Stored before the checks, so googleBannerAdListener acts on this call's container and
        // listener; a second call overwrites both.
        bannerContainer = adContainer;
        fallbackListener = adListener;
        // Load Google banner ad if condition checks
        if (!Utils.isOnline(CalendarApplication.getInstance()) || AdFreePrefs.getInstance(CalendarApplication.getInstance()).isAdFree()) {
            // Offline or ad-free: the container is collapsed and no banner view is created.
            hideBannerView(adContainer);
            return;
        }
       if(adContainer!= null){
           Log.e("googleBannerAd","banner ad in");
        // Each call makes a new AdView; it is added to the container only in onAdLoaded, so a
        // failed load never puts an empty view on screen.
        googleBannerView = new AdView(adContainer.getContext());
        googleBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        googleBannerView.setAdUnitId(RemoteConfigUtil.getInstance().getGOOGLE_BANNER_AD_ID());
        AdRequest adRequest = new AdRequest.Builder().build();
        googleBannerView.loadAd(adRequest);
        googleBannerView.setAdListener(googleBannerAdListener);
       }else {
           Log.e("adcontainerEmoty","innnnnnn ");
       }
    }

    // Method to load Google full-screen ad
    void loadGoogleFullAd(Activity activity, FullAdListener adListener) {
        // Load Google interstitial ad if condition checks
        if (AdFreePrefs.getInstance(activity).isPurchaseCheckPending() || AdFreePrefs.getInstance(activity).isAdFree() || !Utils.isOnline(activity)) return;

        Log.e("Adsupport","full ad request");

        // Unlike the Facebook path, this dialog is shown before loading starts, again only when
        // the popup flag is on.
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(activity.getString(R.string.ad_loading));
        loadingDialog.setCancelable(false);
        if(!activity.isFinishing() && RemoteConfigUtil.getInstance().getAdpopupEnableDisable()){
            loadingDialog.show();
        }
        AdRequest request = new AdRequest.Builder().build();
        // Google failures report fb_tag so the caller can fall back to a Facebook interstitial.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, RemoteConfigUtil.getInstance().getGOOGLE_FULL_AD_ID(), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("LoadAdError",loadAdError.getMessage());
                // Hide loading dialog if shows
                if (loadingDialog.isShowing() && !activity.isFinishing()) loadingDialog.dismiss();
                adListener.onFullAdFailed(activity.getString(R.string.fb_tag));
            }

            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // The Google ad is shown whatever the popup flag says; showAd runs 1000 ms after
                // loading.
                adListener.onFullAdLoaded(true);
                googleFullAdHandler = new Handler(Looper.getMainLooper());
                googleFullAdHandler.postDelayed(() -> showAd(interstitialAd, activity), 1000);
            }

            private void showAd(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd, Activity activity) {
                // The loading dialog stays up until the ad either covers the screen or fails to
                // show.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        if (loadingDialog.isShowing() && !activity.isFinishing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                        if (loadingDialog.isShowing() && !activity.isFinishing()) loadingDialog.dismiss();
                    }
                });
                // Nothing is shown into an activity that is already finishing; its loading dialog
                // is closed instead while its window is still there.
                if (!activity.isFinishing()) {
                    interstitialAd.show(activity);
                } else if (loadingDialog.isShowing() && !activity.isDestroyed()) loadingDialog.dismiss();
            }
        });
    }

    // Method to load native ad
    public void loadNativeAd(LinearLayout parentLayout, Activity activity) {
        // Inflated without a parent; it is attached to parentLayout only at the end, once the
        // request has been started.
        @SuppressLint({"InflateParams", "LocalSuppress"}) final View inflatedLayout = activity.getLayoutInflater().inflate(R.layout.native_add, null);
        final NativeAdView nativeAdView = inflatedLayout.findViewById(R.id.view_add);
        // The ad view starts hidden, so the early return below leaves nothing on screen and adds
        // nothing to parentLayout.
        nativeAdView.setVisibility(View.GONE);
        if (AdFreePrefs.getInstance(nativeAdView.getContext()).isPurchaseCheckPending() || AdFreePrefs.getInstance(nativeAdView.getContext()).isAdFree() || !Utils.isOnline(nativeAdView.getContext()))
            return;
        nativeAdView.setVisibility(View.VISIBLE);
        Log.e("nativeAd", "in");
        AdLoader adLoader = new AdLoader.Builder(nativeAdView.getContext(), RemoteConfigUtil.getInstance().getGOOGLE_NATIVE_AD_ID()).forNativeAd(nativeAd -> {
            nativeAdView.setVisibility(View.VISIBLE);
            // The whole ad view is registered as the call-to-action, so a tap anywhere on it
            // counts as a click.
            nativeAdView.setCallToActionView(nativeAdView);
            Button adCallToActionButton = nativeAdView.findViewById(R.id.ad_call_to_action);
            // The headline is appended straight after the advertiser with no separator, and only
            // when an advertiser is present.
            if (nativeAd.getAdvertiser() != null) {
                TextView adAdvertiserTextView = nativeAdView.findViewById(R.id.ad_advertiser);
                adAdvertiserTextView.setText(nativeAd.getAdvertiser());
                adAdvertiserTextView.append(nativeAd.getHeadline());
            }
            if (nativeAd.getBody() != null) {
                TextView adBodyTextView = nativeAdView.findViewById(R.id.ad_body);
                adBodyTextView.setText(nativeAd.getBody());
            }
            if (nativeAd.getIcon() != null) {
                ImageView iconImage = nativeAdView.findViewById(R.id.ad_app_icon);
                iconImage.setImageDrawable(nativeAd.getIcon().getDrawable());
            }
            // INVISIBLE keeps the button's space, so the layout does not shift when the ad has no
            // call-to-action.
            if (nativeAd.getCallToAction() == null) adCallToActionButton.setVisibility(View.INVISIBLE);
            else {
                adCallToActionButton.setVisibility(View.VISIBLE);
                adCallToActionButton.setText(nativeAd.getCallToAction());
            }
            // Registered after the asset views are filled, so the SDK binds the ad to a filled
            // layout.
            nativeAdView.setNativeAd(nativeAd);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.e("nativeAdError", adError.toString());
                // A failed load hides only the ad view; the inflated layout stays inside
                // parentLayout.
                nativeAdView.setVisibility(View.GONE);
                super.onAdFailedToLoad(adError);
            }
        }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
        // Added right away, before any result arrives; each call appends another layout to
        // parentLayout.
        parentLayout.addView(inflatedLayout);
    }

    /**
     * Same flow as loadNativeAd but inflates panchang_native_ad, which must contain the same view
     * IDs.
     */
    public void loadPanchangNativeAd(LinearLayout parentLayout, Activity activity) {
        @SuppressLint({"InflateParams", "LocalSuppress"}) final View inflatedLayout = activity.getLayoutInflater().inflate(R.layout.panchang_native_ad, null);
        final NativeAdView nativeAdView = inflatedLayout.findViewById(R.id.view_add);
        nativeAdView.setVisibility(View.GONE);
        if (AdFreePrefs.getInstance(nativeAdView.getContext()).isPurchaseCheckPending() || AdFreePrefs.getInstance(nativeAdView.getContext()).isAdFree() || !Utils.isOnline(nativeAdView.getContext()))
            return;
        nativeAdView.setVisibility(View.VISIBLE);
        Log.e("nativeAd", "in");
        AdLoader adLoader = new AdLoader.Builder(nativeAdView.getContext(), RemoteConfigUtil.getInstance().getGOOGLE_NATIVE_AD_ID()).forNativeAd(nativeAd -> {
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdView.setCallToActionView(nativeAdView);
            Button adCallToActionButton = nativeAdView.findViewById(R.id.ad_call_to_action);
            if (nativeAd.getAdvertiser() != null) {
                TextView adAdvertiserTextView = nativeAdView.findViewById(R.id.ad_advertiser);
                adAdvertiserTextView.setText(nativeAd.getAdvertiser());
                adAdvertiserTextView.append(nativeAd.getHeadline());
            }
            if (nativeAd.getBody() != null) {
                TextView adBodyTextView = nativeAdView.findViewById(R.id.ad_body);
                adBodyTextView.setText(nativeAd.getBody());
            }
            if (nativeAd.getIcon() != null) {
                ImageView iconImage = nativeAdView.findViewById(R.id.ad_app_icon);
                iconImage.setImageDrawable(nativeAd.getIcon().getDrawable());
            }
            if (nativeAd.getCallToAction() == null) adCallToActionButton.setVisibility(View.INVISIBLE);
            else {
                adCallToActionButton.setVisibility(View.VISIBLE);
                adCallToActionButton.setText(nativeAd.getCallToAction());
            }
            nativeAdView.setNativeAd(nativeAd);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.e("nativeAdError", adError.toString());
                nativeAdView.setVisibility(View.GONE);
                super.onAdFailedToLoad(adError);
            }
        }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
        parentLayout.addView(inflatedLayout);
    }

    // Method to load Google rewarded ad
    public void loadRewardedAd(Activity activity, RewardListener rewardListener, int type) {
        // Shared with RewardedLoadCallback, which sets it once the user earns the reward.
        final AtomicBoolean rewarded = new AtomicBoolean(false);
        // A finishing activity gets no dialog, no request and no callback.
        if (activity.isFinishing()) return;

        // Type 0 selects the horoscope unit and type 1 the kundali unit; no other type is mapped
        // to an ad unit.
        String rewardId = "";
        if (type == 0) rewardId = RemoteConfigUtil.getInstance().getGOOGLE_HORO_REWARD_AD_ID();
        else if (type == 1) rewardId = RemoteConfigUtil.getInstance().getGOOGLE_KUNDALI_REWARD_AD_ID();

        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.ad_loading));
        dialog.setCancelable(false);
        // The dialog is dismissed by RewardedLoadCallback when the load finishes either way.
        dialog.show();

        AdRequest request = new AdRequest.Builder().build();
        // The load uses the application context, while the callback shows the ad in the activity
        // it was given.
        RewardedAd.load(CalendarApplication.getInstance(), rewardId, request, new RewardedLoadCallback(this, dialog, activity, rewardListener, type, rewarded));
    }

    // Method to release ad resources
    void releaseAds() {
        // Release loading dialog if shows
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        // Release Google ad handler if initialized, with its delayed show
        if (googleFullAdHandler != null) googleFullAdHandler.removeCallbacksAndMessages(null);
        // Cleared so a later call starts with a fresh handler.
        googleFullAdHandler = null;
        // Release Facebook interstitial ad if initialized
        if (facebookInterstitial != null) {
            facebookInterstitial.buildLoadAdConfig().withAdListener(null);
            // Clearing the field also makes a pending showInterstitial find nothing to show.
            facebookInterstitial = null;
            // A delayed show already posted to the main looper is dropped with the handler.
            if (facebookFullAdHandler != null) facebookFullAdHandler.removeCallbacksAndMessages(null);
            facebookFullAdHandler = null;
        }
    }
}
