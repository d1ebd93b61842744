package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.chennai.tamilcalender.R;

/** The included toolbar (layout_toolbar). */
public abstract class LayoutToolbarBinding extends PlainBinding {
    public final Toolbar toolbar;

    protected LayoutToolbarBinding(Object component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
    }

    /** The binding of the include whose root has this id inside parent. */
    public static LayoutToolbarBinding of(View parent, int id) {
        return DataBindingUtil.bind(parent.findViewById(id));
    }
}
