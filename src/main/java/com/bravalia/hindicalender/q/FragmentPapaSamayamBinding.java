package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPapaSamayamBinding extends PlainBinding {

    public FragmentPapaSamayamBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
