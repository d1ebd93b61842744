package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.databinding.BannerSliderBinding;

public class LayoutBannerSliderBinding extends BannerSliderBinding {

    public LayoutBannerSliderBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
