/*
 * Concrete home binding whose constructor only clears the root view's tag after HomeBinding has
 * found its views.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;


/** No variables: the views only. */
public class HomeActivityBinding extends HomeBinding {

    public HomeActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
