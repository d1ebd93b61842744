/*
 * Declares nothing but a constructor that hands both arguments to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHolidaysBinding extends PlainBinding {

    public FragmentHolidaysBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
