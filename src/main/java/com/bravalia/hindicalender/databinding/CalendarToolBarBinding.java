/*
 * Adds nothing to PlainBinding: no fields, no lookups, only a constructor passing both arguments
 * through.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarToolBarBinding extends PlainBinding {

    public CalendarToolBarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
