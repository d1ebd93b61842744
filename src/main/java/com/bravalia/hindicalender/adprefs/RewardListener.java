package com.bravalia.hindicalender.adprefs;

/** Outcome of a rewarded ad; type 0 is the horoscope, 1 the kundali. */
public interface RewardListener {
    void onRewardEarned(int type);

    /** The ad failed; nextProvider names the network to try next. */
    void onAdResult(String nextProvider, int type);

    /** The ad was closed before the reward was earned. */
    default void onRewardDismissed() {
    }
}
