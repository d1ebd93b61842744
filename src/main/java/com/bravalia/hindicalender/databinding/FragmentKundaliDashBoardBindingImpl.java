/*
 * Stores the navigator and invalidates on each set; bindViews delegates all view wiring to the
 * static ActivityKundaliBindingImpl.bindDashboard, passing the root and the current navigator.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.kundali.ui.dashboard.DashboardNavigator;

public class FragmentKundaliDashBoardBindingImpl extends FragmentKundaliDashBoardBinding {

    public FragmentKundaliDashBoardBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNavigator(DashboardNavigator navigator) {
        // Set before invalidateAll so the next bindViews passes this navigator on.
        mNavigator = navigator;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        // mNavigator is passed as it is and may still be null if no navigator has been set.
        ActivityKundaliBindingImpl.bindDashboard(getRoot(), mNavigator);
    }
}
