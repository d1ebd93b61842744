/*
 * Abstract binding of the month page. It finds the progress bar and the calendar list by id, and
 * wraps three included layouts in their own binding objects built with a null component. A
 * subclass's setClickHandler stores the handler that getClickHandler returns. inflate delegates to
 * DataBindingUtil with the caller's parent and attach flag.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

/** Binding of fragment_month_view. */
public abstract class MonthViewBinding extends RebindingBinding {
    public final ProgressBar progressBar;
    public final RecyclerView rvCalendar;
    public final CalendarFastingLayoutBinding layoutFasting;
    public final CalendarHolidayLayoutBinding layoutHoliday;
    public final CalendarPageTabLayoutBinding layoutTabs;
    protected ClickHandler mClickHandler;

    protected MonthViewBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        progressBar = root.findViewById(R.id.progress_bar);
        rvCalendar = root.findViewById(R.id.rv_calendar);
        // The included bindings are constructed here rather than obtained from DataBindingUtil;
        // each wraps the root view of its include, found by id.
        layoutFasting = new CalendarFastingLayoutBinding(null, root.findViewById(R.id.layout_fasting));
        layoutHoliday = new CalendarHolidayLayoutBinding(null, root.findViewById(R.id.layout_holiday));
        layoutTabs = new CalendarPageTabLayoutBinding(null, root.findViewById(R.id.layout_tabs));
    }

    public abstract void setClickHandler(ClickHandler clickHandler);

    public ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the inflated view to root; false uses root
     * only for layout params.
     */
    public static MonthViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_month_view, root, attachToRoot);
    }
}
