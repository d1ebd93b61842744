package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentEventsBinding2 extends com.bravalia.hindicalender.databinding.FragmentEventsBinding {

    public FragmentEventsBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
