package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HoroscopeLayoutMainBinding extends PlainBinding {

    public HoroscopeLayoutMainBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
