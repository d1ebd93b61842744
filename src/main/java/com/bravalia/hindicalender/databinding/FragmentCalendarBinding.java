/*
 * Holds no fields; its single constructor passes the component and root view to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCalendarBinding extends PlainBinding {

    public FragmentCalendarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
