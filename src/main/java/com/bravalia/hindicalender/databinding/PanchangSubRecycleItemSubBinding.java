/*
 * Holds only the root view of a layout with no variables; PlainBinding binds nothing for it at
 * all.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PanchangSubRecycleItemSubBinding extends PlainBinding {

    public PanchangSubRecycleItemSubBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
