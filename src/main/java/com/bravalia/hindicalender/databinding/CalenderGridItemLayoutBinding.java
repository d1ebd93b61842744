/*
 * Forwards the component and root to PlainBinding and declares nothing else, so no views are
 * cached here.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalenderGridItemLayoutBinding extends PlainBinding {

    public CalenderGridItemLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
