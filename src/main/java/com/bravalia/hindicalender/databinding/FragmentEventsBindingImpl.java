/*
 * Contributes nothing beyond FragmentEventsBinding; lookups and binding come entirely from that
 * class.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentEventsBindingImpl extends com.bravalia.hindicalender.databinding.FragmentEventsBinding {

    public FragmentEventsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
