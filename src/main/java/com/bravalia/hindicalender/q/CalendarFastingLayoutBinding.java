package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarFastingLayoutBinding extends PlainBinding {

    public CalendarFastingLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
