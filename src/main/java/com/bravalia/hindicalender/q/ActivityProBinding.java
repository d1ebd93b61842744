package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityProBinding extends PlainBinding {

    public ActivityProBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
