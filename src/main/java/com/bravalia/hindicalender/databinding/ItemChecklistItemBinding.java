/*
 * Binding with no fields or variables of its own; its constructor only calls PlainBinding's.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemChecklistItemBinding extends PlainBinding {

    public ItemChecklistItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
