/*
 * Looks up the mantra screen's ad container by id once in the constructor; a missing id leaves the
 * field null.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.LinearLayout;


import com.chennai.tamilcalender.R;

public abstract class ActivityMantraBinding extends PlainBinding {
    public final LinearLayout adContainer;

    protected ActivityMantraBinding(Object component, View root) {
        super(component, root);
        adContainer = root.findViewById(R.id.ad_container);
    }
}
