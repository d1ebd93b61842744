/*
 * Concrete toolbar binding: the base constructor looks up the toolbar by id, then this one clears
 * the root's tag.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    public LayoutToolbarBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
