package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCreateNotesBinding extends PlainBinding {

    public ActivityCreateNotesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
