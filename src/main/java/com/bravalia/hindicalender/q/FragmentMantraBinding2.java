package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMantraBinding2 extends PlainBinding {

    public FragmentMantraBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
