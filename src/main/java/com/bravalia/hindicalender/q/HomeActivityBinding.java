package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.databinding.HomeBinding;

/** No variables: the views only. */
public class HomeActivityBinding extends HomeBinding {

    public HomeActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
