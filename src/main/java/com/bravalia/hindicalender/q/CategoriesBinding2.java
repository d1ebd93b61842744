package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.databinding.CategoriesBinding;

public class CategoriesBinding2 extends CategoriesBinding {

    public CategoriesBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
