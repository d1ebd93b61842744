package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySuggestionBinding2 extends PlainBinding {

    public ActivitySuggestionBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
