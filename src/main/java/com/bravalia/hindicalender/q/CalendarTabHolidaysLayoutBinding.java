package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarTabHolidaysLayoutBinding extends PlainBinding {

    public CalendarTabHolidaysLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
