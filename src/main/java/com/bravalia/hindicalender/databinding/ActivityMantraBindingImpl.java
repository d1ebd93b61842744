/*
 * Concrete mantra binding; it clears the root view's tag, then passes the root to setRootTag, and
 * binds no variables.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMantraBindingImpl extends com.bravalia.hindicalender.databinding.ActivityMantraBinding {

    public ActivityMantraBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
