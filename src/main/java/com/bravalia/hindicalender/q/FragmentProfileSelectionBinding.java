package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.ProfileSelectionBinding;

public class FragmentProfileSelectionBinding extends ProfileSelectionBinding {
    public FragmentProfileSelectionBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
