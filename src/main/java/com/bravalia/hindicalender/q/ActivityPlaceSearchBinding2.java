package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPlaceSearchBinding2 extends PlainBinding {

    public ActivityPlaceSearchBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
