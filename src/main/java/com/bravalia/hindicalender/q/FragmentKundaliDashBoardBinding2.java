package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.FragmentKundaliDashBoardBinding;
import com.bravalia.hindicalender.kundali.ui.dashboard.DashboardNavigator;
import com.chennai.tamilcalender.R;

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
        DashboardNavigator value = mNavigator;
        getRoot().findViewById(R.id.lbl_select_profile).setOnClickListener(value == null ? null : v -> value.chooseProfile());
        getRoot().findViewById(R.id.txt_profile_name).setOnClickListener(value == null ? null : v -> value.chooseProfile());
        getRoot().findViewById(R.id.btn_profiles).setOnClickListener(value == null ? null : v -> value.openProfileListing());
        getRoot().findViewById(R.id.btn_dosha).setOnClickListener(value == null ? null : v -> value.openHoroscopeDosha());
        getRoot().findViewById(R.id.btn_about).setOnClickListener(value == null ? null : v -> value.openAboutProfile());
        getRoot().findViewById(R.id.btn_suggestion).setOnClickListener(value == null ? null : v -> value.openSuggestion());
        getRoot().findViewById(R.id.btn_match).setOnClickListener(value == null ? null : v -> value.openMatchProfile());
    }
}
