/*
 * Takes all views from ExitFeatureBinding; after those lookups it just clears the root view's tag,
 * without calling setRootTag.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;


/** No variables: the views only. */
public class ExitBottomFeaturesPramoteBinding extends ExitFeatureBinding {

    public ExitBottomFeaturesPramoteBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
