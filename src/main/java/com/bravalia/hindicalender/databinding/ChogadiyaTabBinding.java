/*
 * Holds no view references or variables, only a constructor that passes both arguments to
 * PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChogadiyaTabBinding extends PlainBinding {

    public ChogadiyaTabBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
