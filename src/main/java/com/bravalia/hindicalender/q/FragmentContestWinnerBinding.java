package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentContestWinnerBinding extends PlainBinding {

    public FragmentContestWinnerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
