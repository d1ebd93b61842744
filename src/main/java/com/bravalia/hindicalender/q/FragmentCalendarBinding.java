package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCalendarBinding extends PlainBinding {

    public FragmentCalendarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
