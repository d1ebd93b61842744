/*
 * Abstract binding that exposes the week view found by id. It extends ViewDataBinding directly, so
 * its concrete subclass must supply every binding method. inflate delegates to DataBindingUtil
 * with the given parent and attach flag.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alamkanak.weekview.WeekView;
import com.chennai.tamilcalender.R;

/** Binding of fragment_week_view. */
public abstract class WeekViewBinding extends ViewDataBinding {
    public final WeekView weekView;

    protected WeekViewBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // The result is null if the layout has no view with that id.
        weekView = root.findViewById(R.id.week_view);
    }

    public static WeekViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_week_view, root, attachToRoot);
    }
}
