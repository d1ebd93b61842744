/*
 * Looks up the about-profile app bar by id once, in the constructor, and keeps it final; no
 * variables are bound.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import com.chennai.tamilcalender.R;

/** Views of activity_about_profile. */
public abstract class ActivityAboutProfileBinding extends PlainBinding {
    public final View appBar;

    protected ActivityAboutProfileBinding(Object component, View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
    }
}
