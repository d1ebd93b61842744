/*
 * No view references are kept; the constructor forwards the component and root to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBirthDetailsBinding extends PlainBinding {

    public FragmentBirthDetailsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
