package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarHolidayLayoutBinding extends PlainBinding {

    public CalendarHolidayLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
