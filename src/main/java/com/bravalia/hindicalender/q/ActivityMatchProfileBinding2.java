package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.ActivityMatchProfileBinding;

public class ActivityMatchProfileBinding2 extends ActivityMatchProfileBinding {
    public ActivityMatchProfileBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
