package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.databinding.FestivalOfferBinding;

public class DiscountDialogBinding extends FestivalOfferBinding {

    public DiscountDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
