package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MusicGodListLayoutMainBinding extends PlainBinding {

    public MusicGodListLayoutMainBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
