/*
 * Receives the result of a Google rewarded-ad load started by AdHelper.loadRewardedAd and closes
 * that request's loading dialog either way. On success it attaches a RewardedContentCallback built
 * from this object and shows the ad, and the earned-reward callback only sets the shared rewarded
 * flag. On failure it reports fb_tag with the reward type so the caller can retry on Facebook.
 */
package com.bravalia.hindicalender.adprefs;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.annotation.NonNull;

import com.chennai.tamilcalender.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

class RewardedLoadCallback extends RewardedAdLoadCallback {
    final ProgressDialog dialog;
    final Activity activity;
    final RewardListener rewardListener;
    final int rewardType;
    /**
     * Same instance the caller created, so both sides see when the reward is earned.
     */
    final AtomicBoolean rewarded;

    RewardedLoadCallback(AdHelper adHelper, ProgressDialog dialog, Activity activity, RewardListener rewardListener, int rewardType, AtomicBoolean rewarded) {
        this.dialog = dialog;
        this.activity = activity;
        this.rewardListener = rewardListener;
        this.rewardType = rewardType;
        this.rewarded = rewarded;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        // Set full-screen content callback and show the ad
        rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
        // The earned-reward callback only records the reward in the shared flag; it does not call
        // rewardListener.
        rewardedAd.show(activity, rewardItem -> {rewarded.set(true);});
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Hide loading dialog if shows and handle error
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        // The request type travels with the failure, so a retry on the other network asks for the
        // same reward.
        rewardListener.onAdResult(activity.getString(R.string.fb_tag), rewardType);
    }
}
