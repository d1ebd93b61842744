package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTranslationHelpBinding extends PlainBinding {

    public ActivityTranslationHelpBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
