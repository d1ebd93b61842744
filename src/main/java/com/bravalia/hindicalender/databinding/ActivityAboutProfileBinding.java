package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.chennai.tamilcalender.R;

/** Views of activity_about_profile. */
public abstract class ActivityAboutProfileBinding extends ViewDataBinding {
    public final View appBar;

    protected ActivityAboutProfileBinding(Object component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
    }
}
