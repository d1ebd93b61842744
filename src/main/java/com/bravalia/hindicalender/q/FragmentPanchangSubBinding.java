package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPanchangSubBinding extends PlainBinding {

    public FragmentPanchangSubBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
