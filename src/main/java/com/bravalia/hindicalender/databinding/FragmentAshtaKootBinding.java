/*
 * Declares no views or variables, just a constructor forwarding both arguments to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAshtaKootBinding extends PlainBinding {

    public FragmentAshtaKootBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
