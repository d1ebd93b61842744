package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSadhesatiCurrentStatusBinding extends PlainBinding {

    public FragmentSadhesatiCurrentStatusBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
