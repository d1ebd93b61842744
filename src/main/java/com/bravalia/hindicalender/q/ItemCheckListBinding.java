package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCheckListBinding extends PlainBinding {

    public ItemCheckListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
