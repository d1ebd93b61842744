package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMainBinding2 extends PlainBinding {

    public FragmentMainBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
