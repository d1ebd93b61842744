package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.databinding.MonthViewBinding;

public class FragmentMonthViewBinding extends MonthViewBinding {
    private boolean dirty = true;

    public FragmentMonthViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        mClickHandler = clickHandler;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        ClickHandler handler = mClickHandler;
        View.OnClickListener listener = handler == null ? null : handler::onClick;
        layoutTabs.tvHoliday.setOnClickListener(listener);
        layoutTabs.tvFasting.setOnClickListener(listener);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }
}
