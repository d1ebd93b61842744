package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PanchangSubRecycleItemBinding extends PlainBinding {

    public PanchangSubRecycleItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
