/*
 * Month view binding that wires one click handler to the holiday and fasting tabs of the included
 * tab layout. setClickHandler stores the handler and calls invalidateAll. bindViews sets both tab
 * listeners from the handler, or clears both when the handler is null.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.ClickHandler;

public class FragmentMonthViewBinding extends MonthViewBinding {

    public FragmentMonthViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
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
        ClickHandler handler = mClickHandler;
        View.OnClickListener listener = handler == null ? null : handler::onClick;
        layoutTabs.tvHoliday.setOnClickListener(listener);
        layoutTabs.tvFasting.setOnClickListener(listener);
    }
}
