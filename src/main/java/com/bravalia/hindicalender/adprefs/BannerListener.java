/*
 * Reports a failed banner, its container and the next network to try.
 */
package com.bravalia.hindicalender.adprefs;

import android.widget.LinearLayout;

public interface BannerListener {
    void onBannerFailed(LinearLayout bannerContainer, String nextProvider);
}
