/*
 * No views or variables are kept here; the constructor passes both arguments on to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChogadiyaLayoutMainBinding extends PlainBinding {

    public ChogadiyaLayoutMainBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
