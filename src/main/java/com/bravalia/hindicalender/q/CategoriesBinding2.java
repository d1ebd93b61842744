package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CategoriesBinding2 extends PlainBinding {

    public CategoriesBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
