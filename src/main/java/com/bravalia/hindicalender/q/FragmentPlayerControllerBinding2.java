package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPlayerControllerBinding2 extends PlainBinding {

    public FragmentPlayerControllerBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
