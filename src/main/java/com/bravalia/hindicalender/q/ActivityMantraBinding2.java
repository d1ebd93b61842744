package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMantraBinding2 extends PlainBinding {

    public ActivityMantraBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
