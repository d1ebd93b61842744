/*
 * Declares no view fields or variables; the constructor only forwards the component and root view
 * to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWeatherBinding extends PlainBinding {

    public ActivityWeatherBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
