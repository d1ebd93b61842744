package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentChecklistsBinding2 extends com.bravalia.hindicalender.databinding.FragmentChecklistsBinding {

    public FragmentChecklistsBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
