package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutToolbarBinding extends PlainBinding {

    public LayoutToolbarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
