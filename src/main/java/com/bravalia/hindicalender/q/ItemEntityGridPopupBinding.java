package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemEntityGridPopupBinding extends PlainBinding {

    public ItemEntityGridPopupBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
