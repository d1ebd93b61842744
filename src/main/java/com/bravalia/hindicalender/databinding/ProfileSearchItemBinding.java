/*
 * Shows one profile in a search result. setProfile stores the profile and requests a rebind, and
 * bindViews fills the name, date, time and place from it. The constructor invalidates once, so a
 * first bind pass is scheduled even before any profile is set.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.kundali.data.local.models.Profile;
import com.bravalia.hindicalender.kundali.ui.BindingAdapters;
import com.chennai.tamilcalender.R;

public class ProfileSearchItemBinding extends ItemProfileBinding {

    public ProfileSearchItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProfile(Profile profile) {
        mProfile = profile;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        Profile value = mProfile;
        // With no profile, the views keep whatever they already show.
        if (value == null) return;
        txtName.setText(value.getName());
        BindingAdapters.Companion.setDateText(txtDate, value);
        BindingAdapters.Companion.setTimeText(txtTime, value);
        // A profile without a geoname clears the place text instead of failing.
        txtPlace.setText(value.getGeoname() == null ? null : value.getGeoname().getFormatted_address());
    }
}
