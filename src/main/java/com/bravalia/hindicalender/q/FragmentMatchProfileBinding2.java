package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMatchProfileBinding2 extends PlainBinding {

    public FragmentMatchProfileBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
