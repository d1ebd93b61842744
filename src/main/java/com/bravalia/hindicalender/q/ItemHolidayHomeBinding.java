package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemHolidayHomeBinding extends PlainBinding {

    public ItemHolidayHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
