package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutToolbarBinding extends com.bravalia.hindicalender.databinding.LayoutToolbarBinding {

    public LayoutToolbarBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
