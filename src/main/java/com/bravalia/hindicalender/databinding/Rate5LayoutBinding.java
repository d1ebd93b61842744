/*
 * Holds only the root view of a layout with no variables; PlainBinding binds nothing.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class Rate5LayoutBinding extends PlainBinding {

    public Rate5LayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
