package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HomeActivityBinding extends PlainBinding {

    public HomeActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
