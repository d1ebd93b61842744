/*
 * Binding with no fields or variables of its own; construction goes straight to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVideoPlayerBinding extends PlainBinding {

    public FragmentVideoPlayerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
