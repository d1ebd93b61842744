/*
 * No views or variables of its own; the constructor only calls PlainBinding's constructor.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentKalaSarpaDoshaBinding extends PlainBinding {

    public FragmentKalaSarpaDoshaBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
