/*
 * Concrete mantra binding whose constructor only clears the root view's tag and then records this
 * binding on root through setRootTag.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMantraBindingImpl extends com.bravalia.hindicalender.databinding.FragmentMantraBinding {

    public FragmentMantraBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
