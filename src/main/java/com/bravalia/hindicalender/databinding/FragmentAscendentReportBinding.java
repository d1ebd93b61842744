/*
 * A binding with no fields; its constructor only passes the component and root on to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAscendentReportBinding extends PlainBinding {

    public FragmentAscendentReportBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
