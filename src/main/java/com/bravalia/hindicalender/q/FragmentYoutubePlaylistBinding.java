package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentYoutubePlaylistBinding extends PlainBinding {

    public FragmentYoutubePlaylistBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
