package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the data-binding compiler gives a layout with no variables and no expressions: the root
 * view and nothing to bind.
 */
public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(Object component, View root) {
        super(component, root, 0);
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
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
