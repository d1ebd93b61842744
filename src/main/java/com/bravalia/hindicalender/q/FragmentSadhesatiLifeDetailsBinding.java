package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSadhesatiLifeDetailsBinding extends PlainBinding {

    public FragmentSadhesatiLifeDetailsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
