package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCreateHolidayBinding2 extends PlainBinding {

    public ActivityCreateHolidayBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
