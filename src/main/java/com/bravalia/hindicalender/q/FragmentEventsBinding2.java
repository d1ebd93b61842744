package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentEventsBinding2 extends PlainBinding {

    public FragmentEventsBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
