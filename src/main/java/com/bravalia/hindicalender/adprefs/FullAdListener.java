/*
 * Reports a full-screen ad loaded (maybe cached) or failed, naming the next network.
 */
package com.bravalia.hindicalender.adprefs;

public interface FullAdListener {
    void onFullAdLoaded(boolean isCache);

    void onFullAdFailed(String nextProvider);
}
