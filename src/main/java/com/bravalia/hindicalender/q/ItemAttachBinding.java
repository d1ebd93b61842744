package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemAttachBinding extends PlainBinding {

    public ItemAttachBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
