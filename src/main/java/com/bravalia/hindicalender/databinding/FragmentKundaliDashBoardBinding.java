/*
 * Declares a kundali dashboard's app bar, profile-name text, know-about label and select-profile
 * view, all found by id, plus a DashboardNavigator variable that subclasses set and getNavigator
 * returns.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.TextView;
import com.bravalia.hindicalender.kundali.ui.dashboard.DashboardNavigator;
import com.chennai.tamilcalender.R;

/** Views of fragment_kundali_dash_board; variable navigator. */
public abstract class FragmentKundaliDashBoardBinding extends RebindingBinding {
    public final View appBar;
    public final TextView txtProfileName;
    public final TextView knowAbout;
    public final View lblSelectProfile;
    protected DashboardNavigator mNavigator;

    protected FragmentKundaliDashBoardBinding(Object component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
        txtProfileName = root.findViewById(R.id.txt_profile_name);
        knowAbout = root.findViewById(R.id.know_about);
        lblSelectProfile = root.findViewById(R.id.lbl_select_profile);
    }

    /**
     * Implementations keep the navigator in mNavigator so getNavigator and their bind code read
     * the same value.
     */
    public abstract void setNavigator(DashboardNavigator navigator);

    public DashboardNavigator getNavigator() {
        return mNavigator;
    }
}
