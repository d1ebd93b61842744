/*
 * Routes clicks from four views to one ClickHandler. setHandler stores the handler before
 * invalidating, and bindViews reattaches listeners from the stored value each time it runs.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

public class FragmentChooseProfilesBindingImpl extends FragmentChooseProfilesBinding {

    public FragmentChooseProfilesBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(ClickHandler handler) {
        // Assigned before invalidateAll so the next bind reads this handler.
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        ClickHandler value = mHandler;
        // Each view is looked up by id on every bind, including start_match and add_profile, which
        // have no fields; a null handler removes all four listeners.
        getRoot().findViewById(R.id.btn_male).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.btn_female).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.start_match).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.add_profile).setOnClickListener(value == null ? null : value::onClick);
    }
}
