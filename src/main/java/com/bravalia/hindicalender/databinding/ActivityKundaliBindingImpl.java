/*
 * Concrete kundali binding that sends dashboard taps to a DashboardNavigator. setNavigator stores
 * the navigator and calls invalidateAll, and bindViews hands the root and navigator to
 * bindDashboard. Because bindDashboard is static and package-private, it needs no binding
 * instance.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.kundali.ui.dashboard.DashboardNavigator;
import com.chennai.tamilcalender.R;

public class ActivityKundaliBindingImpl extends ActivityKundaliBinding {

    public ActivityKundaliBindingImpl(DataBindingComponent component, View root) {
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
        bindDashboard(getRoot(), mNavigator);
    }

    /** The dashboard actions of both dashboard layouts go to the navigator. */
    static void bindDashboard(View root, DashboardNavigator value) {
        // The select-profile label and the profile name both call chooseProfile; with a null
        // navigator all seven views get a null listener, clearing earlier ones.
        root.findViewById(R.id.lbl_select_profile).setOnClickListener(value == null ? null : v -> value.chooseProfile());
        root.findViewById(R.id.txt_profile_name).setOnClickListener(value == null ? null : v -> value.chooseProfile());
        // Each lambda captures the navigator passed in, so a replacement navigator only takes
        // effect after this method runs again.
        root.findViewById(R.id.btn_profiles).setOnClickListener(value == null ? null : v -> value.openProfileListing());
        root.findViewById(R.id.btn_dosha).setOnClickListener(value == null ? null : v -> value.openHoroscopeDosha());
        root.findViewById(R.id.btn_about).setOnClickListener(value == null ? null : v -> value.openAboutProfile());
        root.findViewById(R.id.btn_suggestion).setOnClickListener(value == null ? null : v -> value.openSuggestion());
        root.findViewById(R.id.btn_match).setOnClickListener(value == null ? null : v -> value.openMatchProfile());
    }
}
