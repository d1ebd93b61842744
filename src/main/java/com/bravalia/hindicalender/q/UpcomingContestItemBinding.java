package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class UpcomingContestItemBinding extends PlainBinding {

    public UpcomingContestItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
