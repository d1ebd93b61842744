/*
 * A binding without views or variables, consisting only of a forwarding constructor.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHolidayBinding extends PlainBinding {

    public FragmentHolidayBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
