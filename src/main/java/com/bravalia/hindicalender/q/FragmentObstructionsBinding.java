package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentObstructionsBinding extends PlainBinding {

    public FragmentObstructionsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
