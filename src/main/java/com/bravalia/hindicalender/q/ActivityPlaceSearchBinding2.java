package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.ActivityPlaceSearchBinding;

public class ActivityPlaceSearchBinding2 extends ActivityPlaceSearchBinding {
    public ActivityPlaceSearchBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
