/*
 * Finds the holiday and fasting tab labels by id at construction and exposes them as final
 * TextView fields; a missing id leaves its field null.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.chennai.tamilcalender.R;

public class CalendarPageTabLayoutBinding extends PlainBinding {
    public final TextView tvHoliday;
    public final TextView tvFasting;

    public CalendarPageTabLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvHoliday = root.findViewById(R.id.tv_holiday);
        tvFasting = root.findViewById(R.id.tv_fasting);
    }
}
