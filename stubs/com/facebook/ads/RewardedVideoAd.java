/*
 * Imitates Audience Network's rewarded video with no network: loads fill only when
 * StandInAudienceAds.fill is set, and show() opens a plain dialog instead of the video screen.
 */
package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network's RewardedVideoAd. */
public class RewardedVideoAd implements Ad {
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
    }

    public interface RewardedVideoLoadAdConfig {
    }

    public interface RewardedVideoAdLoadConfigBuilder {
        RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener);

        RewardedVideoLoadAdConfig build();
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder() {
            @Override
            public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public RewardedVideoLoadAdConfig build() {
                return new RewardedVideoLoadAdConfig() {
                };
            }
        };
    }

    @Override
    public void loadAd() {
        StandInAudienceAds.answer(this, listener, () -> loaded = true);
    }

    /**
     * The config is ignored here; the listener is the one already stored by withAdListener.
     */
    public void loadAd(RewardedVideoLoadAdConfig config) {
        loadAd();
    }

    /** Shows the video; closing it reports it completed (when watched to the end) and closed. */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        RewardedVideoAdListener shown = listener;
        StandInAudienceAds.present(context, "Audience Network test rewarded video", () -> {
            if (StandInAudienceAds.rewardCompleted) shown.onRewardedVideoCompleted();
            shown.onRewardedVideoClosed();
        });
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
