/*
 * Holds only the root view of a layout with no variables; PlainBinding binds nothing.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WinnerItemBinding extends PlainBinding {

    public WinnerItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
