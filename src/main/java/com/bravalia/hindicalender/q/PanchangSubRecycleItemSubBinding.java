package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PanchangSubRecycleItemSubBinding extends PlainBinding {

    public PanchangSubRecycleItemSubBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
