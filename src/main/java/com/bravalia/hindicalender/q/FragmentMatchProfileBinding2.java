package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.FragmentMatchProfileBinding;

public class FragmentMatchProfileBinding2 extends FragmentMatchProfileBinding {
    public FragmentMatchProfileBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
