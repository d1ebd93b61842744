/*
 * Declares nothing beyond a constructor that forwards the component and root to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChogadiyaMainItemBinding extends PlainBinding {

    public ChogadiyaMainItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
