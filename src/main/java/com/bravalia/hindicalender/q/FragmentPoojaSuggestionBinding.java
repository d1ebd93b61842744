package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPoojaSuggestionBinding extends PlainBinding {

    public FragmentPoojaSuggestionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
