/*
 * A binding with no fields; it only forwards the component and root to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentContastsBinding extends PlainBinding {

    public FragmentContastsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
