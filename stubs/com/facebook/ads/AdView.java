package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Stand-in for Facebook Audience Network's banner AdView: a filled load shows a plain "Test ad" box. */
public class AdView extends RelativeLayout implements Ad {
    private final AdSize adSize;
    private AdListener listener;

    /**
     * The placement id is ignored and no request goes to Audience Network, whose view would load
     * an ad for that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public interface AdViewLoadConfig {
    }

    public interface AdViewLoadConfigBuilder {
        AdViewLoadConfigBuilder withAdListener(AdListener listener);

        AdViewLoadConfig build();
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder() {
            @Override
            public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public AdViewLoadConfig build() {
                return new AdViewLoadConfig() {
                };
            }
        };
    }

    @Override
    public void loadAd() {
        StandInAudienceAds.answer(this, listener, () -> {
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Test ad");
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.LTGRAY);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.height * getResources().getDisplayMetrics().density)));
        });
    }

    public void loadAd(AdViewLoadConfig config) {
        loadAd();
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
