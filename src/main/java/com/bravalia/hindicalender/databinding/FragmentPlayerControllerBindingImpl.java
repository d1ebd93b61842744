/*
 * Concrete player controller binding that forwards binding execution, invalidation and the pending
 * check to the nested bottom sheet binding. It accepts no variables and reacts to no field
 * changes.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.chennai.tamilcalender.R;

public class FragmentPlayerControllerBindingImpl extends com.bravalia.hindicalender.databinding.FragmentPlayerControllerBinding {

    public FragmentPlayerControllerBindingImpl(DataBindingComponent component, View root) {
        // DataBindingUtil.bind on the bottom_sheet view supplies the nested controller binding.
        // That view must therefore be the root of a layout with a binding class.
        super(component, root, DataBindingUtil.bind(root.findViewById(R.id.bottom_sheet)));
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
        // Runs the nested binding's pending work as part of this binding's own pass.
        executeBindingsOn(bottomSheetController);
    }

    @Override
    public void invalidateAll() {
        bottomSheetController.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return bottomSheetController.hasPendingBindings();
    }
}
