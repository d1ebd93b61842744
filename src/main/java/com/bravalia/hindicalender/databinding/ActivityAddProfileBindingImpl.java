/*
 * Concrete add-profile binding whose bindViews routes clicks on the date, time, birth place, back
 * and confirm views to one ClickHandler.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

public class ActivityAddProfileBindingImpl extends ActivityAddProfileBinding {

    public ActivityAddProfileBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(ClickHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        // mHandler is read once, so all five views share one handler; when it is null each view
        // gets a null listener, which clears any earlier one.
        ClickHandler value = mHandler;
        // Views are looked up again by id on every bind, including back and confirm, which have no
        // field.
        getRoot().findViewById(R.id.edit_date).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.time_picker).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.edit_birth_place).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.iv_back).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.btn_confirm).setOnClickListener(value == null ? null : value::onClick);
    }
}
