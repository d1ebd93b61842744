/*
 * Concrete horoscope dosha binding; after the parent constructor it clears the root's tag, then
 * passes the root to setRootTag.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityHoroscopeDoshaBinding extends HoroscopeDoshaBinding {
    public ActivityHoroscopeDoshaBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
