package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBannerSliderBinding extends PlainBinding {

    public LayoutBannerSliderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
