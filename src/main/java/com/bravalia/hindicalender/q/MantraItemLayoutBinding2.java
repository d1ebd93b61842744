package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MantraItemLayoutBinding2 extends PlainBinding {

    public MantraItemLayoutBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
