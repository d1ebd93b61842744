package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarPageTabLayoutBinding extends PlainBinding {

    public CalendarPageTabLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
