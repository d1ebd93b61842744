package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentContastsBinding extends PlainBinding {

    public FragmentContastsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
