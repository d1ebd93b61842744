package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMatchProfileBinding2 extends PlainBinding {

    public ActivityMatchProfileBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
