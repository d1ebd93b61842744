package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MantraItemLayoutBinding2 extends com.bravalia.hindicalender.databinding.MantraItemLayoutBinding {

    public MantraItemLayoutBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
