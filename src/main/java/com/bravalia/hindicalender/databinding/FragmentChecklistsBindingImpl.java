/*
 * Adds nothing to FragmentChecklistsBinding; all view lookups and the bind logic come from that
 * class.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentChecklistsBindingImpl extends com.bravalia.hindicalender.databinding.FragmentChecklistsBinding {

    public FragmentChecklistsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
