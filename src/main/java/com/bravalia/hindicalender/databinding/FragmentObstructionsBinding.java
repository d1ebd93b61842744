/*
 * Binding with no fields or variables of its own; its constructor only calls PlainBinding's.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentObstructionsBinding extends PlainBinding {

    public FragmentObstructionsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
