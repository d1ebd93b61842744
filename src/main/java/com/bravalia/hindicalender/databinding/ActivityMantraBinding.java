package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.chennai.tamilcalender.R;

public abstract class ActivityMantraBinding extends ViewDataBinding {
    public final LinearLayout adContainer;

    protected ActivityMantraBinding(Object component, View root) {
        super(component, root, 0);
        adContainer = root.findViewById(R.id.ad_container);
    }
}
