package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.FragmentKundaliDashBoardBinding;
import com.bravalia.hindicalender.kundali.ui.dashboard.DashboardNavigator;

public class FragmentKundaliDashBoardBinding2 extends FragmentKundaliDashBoardBinding {
    private boolean dirty = true;

    public FragmentKundaliDashBoardBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNavigator(DashboardNavigator navigator) {
        mNavigator = navigator;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!dirty) return;
            dirty = false;
        }
        ActivityKundaliBinding2.bindDashboard(getRoot(), mNavigator);
    }
}
