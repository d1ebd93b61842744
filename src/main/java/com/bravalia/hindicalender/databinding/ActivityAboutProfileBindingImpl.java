/*
 * Concrete about-profile binding: after the parent constructor it clears the root view's tag, then
 * passes the root to setRootTag.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityAboutProfileBindingImpl extends ActivityAboutProfileBinding {
    public ActivityAboutProfileBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
