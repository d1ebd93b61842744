package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ExitBottomFeaturesPramoteBinding extends PlainBinding {

    public ExitBottomFeaturesPramoteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
