/*
 * Concrete mantra item binding: after the base finds the views, it clears the root's tag and tags
 * the root with this binding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MantraItemLayoutBindingImpl extends com.bravalia.hindicalender.databinding.MantraItemLayoutBinding {

    public MantraItemLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
