package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAddProfileBinding2 extends PlainBinding {

    public ActivityAddProfileBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
