/*
 * Binding for the horoscope tab layout; it adds only a public constructor to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHoroscopeTabBinding extends PlainBinding {

    public ActivityHoroscopeTabBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
