package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySettingsBinding extends PlainBinding {

    public ActivitySettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
