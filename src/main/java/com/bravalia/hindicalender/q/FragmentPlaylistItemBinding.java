package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPlaylistItemBinding extends PlainBinding {

    public FragmentPlaylistItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
