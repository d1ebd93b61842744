package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHoroscopeDoshaBinding extends PlainBinding {

    public ActivityHoroscopeDoshaBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
