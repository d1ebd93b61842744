/*
 * Keeps no view references; the root and component go straight to the PlainBinding constructor,
 * with nothing stored here.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalenderGridItemBlankBinding extends PlainBinding {

    public CalenderGridItemBlankBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
