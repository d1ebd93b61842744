package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PlaceSearchItemBinding extends PlainBinding {

    public PlaceSearchItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
