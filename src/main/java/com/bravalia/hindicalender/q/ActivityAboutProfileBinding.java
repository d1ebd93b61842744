package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAboutProfileBinding extends PlainBinding {

    public ActivityAboutProfileBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
