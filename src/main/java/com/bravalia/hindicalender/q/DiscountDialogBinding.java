package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiscountDialogBinding extends PlainBinding {

    public DiscountDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
