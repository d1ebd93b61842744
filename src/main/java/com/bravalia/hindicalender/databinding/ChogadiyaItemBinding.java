/*
 * A binding without fields; construction just hands the component and root view to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChogadiyaItemBinding extends PlainBinding {

    public ChogadiyaItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
