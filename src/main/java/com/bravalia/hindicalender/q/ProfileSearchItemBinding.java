package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProfileSearchItemBinding extends PlainBinding {

    public ProfileSearchItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
