package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityKundaliBinding2 extends PlainBinding {

    public ActivityKundaliBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
