package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network's InterstitialAd. */
public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The placement id is ignored here, unlike the SDK, which loads the interstitial for that
     * placement.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public interface InterstitialLoadAdConfig {
    }

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder() {
            @Override
            public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public InterstitialLoadAdConfig build() {
                return new InterstitialLoadAdConfig() {
                };
            }
        };
    }

    @Override
    public void loadAd() {
        StandInAudienceAds.answer(this, listener, () -> loaded = true);
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        loadAd();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        StandInAudienceAds.present(context, "Audience Network test interstitial", () -> {
            if (listener != null) listener.onInterstitialDismissed(this);
        });
        if (listener != null) listener.onInterstitialDisplayed(this);
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
