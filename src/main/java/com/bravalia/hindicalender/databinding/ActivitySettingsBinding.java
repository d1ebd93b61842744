/*
 * Binding for the settings layout, adding only a public constructor to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySettingsBinding extends PlainBinding {

    public ActivitySettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
