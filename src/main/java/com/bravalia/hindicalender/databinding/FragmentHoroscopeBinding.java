/*
 * Holds no view references; construction forwards the component and root to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHoroscopeBinding extends PlainBinding {

    public FragmentHoroscopeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
