/*
 * A PlainBinding subclass with no fields whose constructor forwards the binding component and root
 * view without touching either.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarTabHolidaysLayoutBinding extends PlainBinding {

    public CalendarTabHolidaysLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
