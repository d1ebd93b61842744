/*
 * Binding with no fields or variables of its own; its constructor only calls PlainBinding's.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemEventHomeBinding extends PlainBinding {

    public ItemEventHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
