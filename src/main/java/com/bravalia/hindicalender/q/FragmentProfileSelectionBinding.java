package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileSelectionBinding extends PlainBinding {

    public FragmentProfileSelectionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
