/*
 * Binding with no fields or variables of its own; construction goes straight to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPlaylistItemBinding extends PlainBinding {

    public FragmentPlaylistItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
