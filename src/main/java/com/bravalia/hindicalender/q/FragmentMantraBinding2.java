package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMantraBinding2 extends com.bravalia.hindicalender.databinding.FragmentMantraBinding {

    public FragmentMantraBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
