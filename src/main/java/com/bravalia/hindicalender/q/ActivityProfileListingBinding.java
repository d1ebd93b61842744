package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityProfileListingBinding extends PlainBinding {

    public ActivityProfileListingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
