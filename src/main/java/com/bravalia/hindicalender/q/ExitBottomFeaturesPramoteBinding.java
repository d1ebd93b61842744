package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.databinding.ExitFeatureBinding;

/** No variables: the views only. */
public class ExitBottomFeaturesPramoteBinding extends ExitFeatureBinding {

    public ExitBottomFeaturesPramoteBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
