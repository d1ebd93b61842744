package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChogadiyaItemBinding extends PlainBinding {

    public ChogadiyaItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
