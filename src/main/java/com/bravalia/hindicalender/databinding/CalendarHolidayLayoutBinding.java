/*
 * Stores the one RecyclerView with id rv_list as a final field; it binds no variables and looks up
 * no other view.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.chennai.tamilcalender.R;

public class CalendarHolidayLayoutBinding extends PlainBinding {
    public final RecyclerView rvList;

    public CalendarHolidayLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvList = root.findViewById(R.id.rv_list);
    }
}
