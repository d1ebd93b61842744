/*
 * Binding with no fields or variables of its own, built entirely by the PlainBinding constructor.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSadhesatiCurrentStatusBinding extends PlainBinding {

    public FragmentSadhesatiCurrentStatusBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
