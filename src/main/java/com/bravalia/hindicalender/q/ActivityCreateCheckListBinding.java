package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCreateCheckListBinding extends PlainBinding {

    public ActivityCreateCheckListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
