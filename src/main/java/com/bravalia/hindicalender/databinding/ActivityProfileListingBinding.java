/*
 * Profile-listing binding whose only bound action is the back arrow. setClickHandler stores the
 * handler in mClickHandler and calls invalidateAll, and bindViews attaches it to iv_back.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

public class ActivityProfileListingBinding extends ProfileListingBinding {

    public ActivityProfileListingBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        mClickHandler = clickHandler;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        ClickHandler value = mClickHandler;
        // A null handler sets a null listener, clearing the earlier one.
        getRoot().findViewById(R.id.iv_back).setOnClickListener(value == null ? null : value::onClick);
    }
}
