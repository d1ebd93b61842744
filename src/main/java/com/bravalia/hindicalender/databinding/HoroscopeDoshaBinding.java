/*
 * Keeps one reference, the app bar view, found by id on the root when the binding is built.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import com.chennai.tamilcalender.R;

/** Views of activity_horoscope_dosha. */
public abstract class HoroscopeDoshaBinding extends PlainBinding {
    public final View appBar;

    protected HoroscopeDoshaBinding(Object component, View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
    }
}
