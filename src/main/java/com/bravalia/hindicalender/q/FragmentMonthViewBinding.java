package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMonthViewBinding extends PlainBinding {

    public FragmentMonthViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
