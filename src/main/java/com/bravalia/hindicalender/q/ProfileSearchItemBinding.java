package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.ItemProfileBinding;
import com.bravalia.hindicalender.kundali.data.local.models.Profile;
import com.bravalia.hindicalender.kundali.ui.BindingAdapters;
import com.chennai.tamilcalender.R;

public class ProfileSearchItemBinding extends ItemProfileBinding {
    private boolean dirty = true;

    public ProfileSearchItemBinding(DataBindingComponent component, View root) {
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
    public void setProfile(Profile profile) {
        mProfile = profile;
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
        Profile value = mProfile;
        if (value == null) return;
        txtName.setText(value.getName());
        BindingAdapters.Companion.setDateText(txtDate, value);
        BindingAdapters.Companion.setTimeText(txtTime, value);
        txtPlace.setText(value.getGeoname() == null ? null : value.getGeoname().getFormatted_address());
    }
}
