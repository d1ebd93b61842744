/*
 * Binding with no fields or variables of its own; construction goes straight to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMatchMakingBinding extends PlainBinding {

    public FragmentMatchMakingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
