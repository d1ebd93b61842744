package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MainContentLayoutBinding extends PlainBinding {

    public MainContentLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
