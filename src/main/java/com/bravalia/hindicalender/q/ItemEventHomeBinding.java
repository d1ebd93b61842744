package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemEventHomeBinding extends PlainBinding {

    public ItemEventHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
