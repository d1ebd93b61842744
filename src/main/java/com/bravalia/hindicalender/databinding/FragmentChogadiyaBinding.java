/*
 * No views or variables of its own; the constructor just forwards to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentChogadiyaBinding extends PlainBinding {

    public FragmentChogadiyaBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
