package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemChecklistHomeBinding extends PlainBinding {

    public ItemChecklistHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
