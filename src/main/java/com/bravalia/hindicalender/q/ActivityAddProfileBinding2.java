package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.databinding.ActivityAddProfileBinding;
import com.chennai.tamilcalender.R;

public class ActivityAddProfileBinding2 extends ActivityAddProfileBinding {
    private boolean dirty = true;

    public ActivityAddProfileBinding2(DataBindingComponent component, View root) {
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
    public void setHandler(ClickHandler handler) {
        mHandler = handler;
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
        ClickHandler value = mHandler;
        getRoot().findViewById(R.id.edit_date).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.time_picker).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.edit_birth_place).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.iv_back).setOnClickListener(value == null ? null : value::onClick);
        getRoot().findViewById(R.id.btn_confirm).setOnClickListener(value == null ? null : value::onClick);
    }
}
