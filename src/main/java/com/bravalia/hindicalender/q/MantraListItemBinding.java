package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MantraListItemBinding extends PlainBinding {

    public MantraListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
