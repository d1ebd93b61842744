package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCreateEventBinding2 extends PlainBinding {

    public ActivityCreateEventBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
