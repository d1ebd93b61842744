/*
 * Row binding for a profile. Four text views for name, date, time and place are found by id when
 * the binding is built, and the bound Profile is held in mProfile. getProfile returns that field,
 * which stays null unless a subclass assigns it.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.bravalia.hindicalender.kundali.data.local.models.Profile;
import com.chennai.tamilcalender.R;

/** Views of profile_search_item; variable profile. */
public abstract class ItemProfileBinding extends RebindingBinding {
    public final TextView txtName;
    public final TextView txtDate;
    public final TextView txtTime;
    public final TextView txtPlace;
    protected Profile mProfile;

    protected ItemProfileBinding(Object component, View root) {
        super(component, root, 0);
        txtName = root.findViewById(R.id.txt_name);
        txtDate = root.findViewById(R.id.txt_date);
        txtTime = root.findViewById(R.id.txt_time);
        txtPlace = root.findViewById(R.id.txt_place);
    }

    /**
     * getProfile reads only mProfile, so an implementation must assign that field for the new
     * profile to be returned.
     */
    public abstract void setProfile(Profile profile);

    public Profile getProfile() {
        return mProfile;
    }

    /**
     * Returns the binding that DataBindingUtil creates for the inflated layout. attachToParent
     * decides whether the row is added to parent.
     */
    public static ItemProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_search_item, parent, attachToParent);
    }
}
