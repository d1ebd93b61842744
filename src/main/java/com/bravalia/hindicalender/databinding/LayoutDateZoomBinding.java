/*
 * Holds only the root view of a layout with no variables; PlainBinding binds nothing for it.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDateZoomBinding extends PlainBinding {

    public LayoutDateZoomBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
