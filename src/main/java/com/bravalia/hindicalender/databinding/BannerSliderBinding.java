/*
 * Resolves the slider's container, placeholder, ViewPager and indicator group by id once, at
 * construction, and keeps them in final fields so callers reach them without repeated lookups.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.chennai.tamilcalender.R;

/** Views of layout_banner_slider. */
public abstract class BannerSliderBinding extends PlainBinding {
    public final View sliderLayout;
    public final View placeholderView;
    public final ViewPager viewPager;
    public final ViewGroup indicatorLayout;

    /**
     * An id absent from the inflated root leaves its field null, because findViewById returns null
     * rather than throwing.
     */
    protected BannerSliderBinding(Object component, View root) {
        super(component, root);
        sliderLayout = root.findViewById(R.id.slider_layout);
        placeholderView = root.findViewById(R.id.placeholder_view);
        viewPager = root.findViewById(R.id.banner_pager);
        indicatorLayout = root.findViewById(R.id.indicator_layout);
    }
}
