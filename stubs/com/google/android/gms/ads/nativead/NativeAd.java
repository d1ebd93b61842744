/*
 * Every getter returns fixed text or a new gray image, never served content.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** Stand-in for Google Mobile Ads' NativeAd: a plain test ad. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(Color.GRAY);
        }
    }

    public String getAdvertiser() {
        return "Google";
    }

    public String getHeadline() {
        return " Test native ad";
    }

    public String getBody() {
        return "A test ad from the stand-in.";
    }

    public Image getIcon() {
        return new Image();
    }

    public String getCallToAction() {
        return "Install";
    }
}
