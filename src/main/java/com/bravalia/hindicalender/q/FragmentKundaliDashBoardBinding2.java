package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentKundaliDashBoardBinding2 extends PlainBinding {

    public FragmentKundaliDashBoardBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
