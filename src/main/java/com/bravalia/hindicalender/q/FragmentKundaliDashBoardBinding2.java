package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.FragmentKundaliDashBoardBinding;
import com.bravalia.hindicalender.kundali.ui.dashboard.DashboardNavigator;

public class FragmentKundaliDashBoardBinding2 extends FragmentKundaliDashBoardBinding {

    public FragmentKundaliDashBoardBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNavigator(DashboardNavigator navigator) {
        mNavigator = navigator;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        ActivityKundaliBinding2.bindDashboard(getRoot(), mNavigator);
    }
}
