package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityAboutProfileBinding extends com.bravalia.hindicalender.databinding.ActivityAboutProfileBinding {
    public ActivityAboutProfileBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
