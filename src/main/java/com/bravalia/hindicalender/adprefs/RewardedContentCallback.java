/*
 * Forwards the closing of a shown rewarded ad to the RewardListener held by its
 * RewardedLoadCallback. The reward flag, the type and the activity are all read from that
 * callback.
 */
package com.bravalia.hindicalender.adprefs;

import androidx.annotation.NonNull;

import com.chennai.tamilcalender.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** When the shown rewarded ad closes, reports the reward if it was earned. */
class RewardedContentCallback extends FullScreenContentCallback {
    private final RewardedLoadCallback load;

    RewardedContentCallback(RewardedLoadCallback load) {
        this.load = load;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // When the flag is set, the stored type is reported as earned. Otherwise onRewardDismissed
        // is called.
        if (load.rewarded.get()) load.rewardListener.onRewardEarned(load.rewardType);
        else load.rewardListener.onRewardDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        load.rewardListener.onAdResult(load.activity.getString(R.string.fb_tag), load.rewardType);
    }
}
