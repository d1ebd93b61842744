package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMantraBinding2 extends com.bravalia.hindicalender.databinding.ActivityMantraBinding {

    public ActivityMantraBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
