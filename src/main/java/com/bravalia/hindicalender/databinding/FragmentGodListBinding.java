/*
 * No fields are kept here; the constructor passes the component and root to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGodListBinding extends PlainBinding {

    public FragmentGodListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
