package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBirthDetailsBinding extends PlainBinding {

    public FragmentBirthDetailsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
