package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutProgressBarBinding extends PlainBinding {

    public LayoutProgressBarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
