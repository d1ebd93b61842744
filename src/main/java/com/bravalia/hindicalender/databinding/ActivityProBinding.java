/*
 * Binding for the pro screen layout, adding only a public constructor to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityProBinding extends PlainBinding {

    public ActivityProBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
