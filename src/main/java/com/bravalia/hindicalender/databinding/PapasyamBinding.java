/*
 * Holds only the root view of a layout with no variables; PlainBinding binds nothing.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PapasyamBinding extends PlainBinding {

    public PapasyamBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
