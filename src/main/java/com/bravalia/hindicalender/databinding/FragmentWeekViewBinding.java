/*
 * Week view binding with no work to do. It rejects every variable, ignores field changes and
 * always reports no pending bindings. invalidateAll and executeBindings are empty, so calling
 * either changes nothing.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;


public class FragmentWeekViewBinding extends WeekViewBinding {

    public FragmentWeekViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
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
