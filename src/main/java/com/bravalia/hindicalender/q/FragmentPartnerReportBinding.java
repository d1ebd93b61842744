package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPartnerReportBinding extends PlainBinding {

    public FragmentPartnerReportBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
