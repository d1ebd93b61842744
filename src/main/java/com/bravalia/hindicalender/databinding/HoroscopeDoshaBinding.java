package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.chennai.tamilcalender.R;

/** Views of activity_horoscope_dosha. */
public abstract class HoroscopeDoshaBinding extends ViewDataBinding {
    public final View appBar;

    protected HoroscopeDoshaBinding(Object component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
    }
}
