package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentChooseProfilesBinding2 extends PlainBinding {

    public FragmentChooseProfilesBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
