package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemChecklistItemBinding extends PlainBinding {

    public ItemChecklistItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
