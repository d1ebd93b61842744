/*
 * No views or variables are declared; the constructor simply calls the PlainBinding constructor.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDateZoomBinding extends PlainBinding {

    public FragmentDateZoomBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
