package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWeekViewBinding extends PlainBinding {

    public FragmentWeekViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
