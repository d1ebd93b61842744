/*
 * Holds no views or variables; its single constructor just hands the component and root to
 * PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarTabFestLayoutBinding extends PlainBinding {

    public CalendarTabFestLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
