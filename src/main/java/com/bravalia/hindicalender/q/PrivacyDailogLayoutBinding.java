package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PrivacyDailogLayoutBinding extends PlainBinding {

    public PrivacyDailogLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
