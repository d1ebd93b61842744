package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the data-binding compiler gives a layout whose variables are set from code: each change
 * marks the binding dirty and asks for a rebind, and the views are bound once per change.
 */
public abstract class RebindingBinding extends ViewDataBinding {
    private boolean dirty = true;

    protected RebindingBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /** Binds the views to the variables as they are now. */
    protected abstract void bindViews();

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            if (!dirty) return;
            dirty = false;
        }
        bindViews();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
