/*
 * Binding with no fields or variables of its own; construction goes to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemAttachBinding extends PlainBinding {

    public ItemAttachBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
