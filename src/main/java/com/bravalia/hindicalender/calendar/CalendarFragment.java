/*
 * Hosts one child view at a time in calendar_container: MonthViewFragment for the month, or
 * WeekViewFragment for the schedule types. Tab taps call showView, which replaces the child. The
 * previous and next buttons move the stored month and hand a copy to a showing month grid. Title
 * and subtitle are set from the children's callbacks and from day taps.
 */
package com.bravalia.hindicalender.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravalia.hindicalender.DataManager;
import com.bravalia.hindicalender.Utilis.UiUtils;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.calendar.week.WeekViewFragment;
import com.bravalia.hindicalender.database.entities.DayData;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.chennai.tamilcalender.R;

import java.util.Calendar;

/**
 * The calendar page of the home pager: a title, tabs for month, week, 3-day and day, and the chosen
 * view below. The views report what they show through CalendarCallbacks; a tapped day shows its
 * panchang under the title.
 */
public class CalendarFragment extends Fragment implements CalendarCallbacks, DayClickListener {
    public static final int MONTH = -1;
    /**
     * TABS and TYPES are parallel arrays: a tab's view type sits at the same index. That is why
     * the tab order (month, week, three days, day) differs from the type numbers.
     */
    private static final int[] TABS = {R.id.tab_month, R.id.tab_week, R.id.tab_three_days, R.id.tab_day};
    private static final int[] TYPES = {MONTH, 0, 2, 1};

    private final Calendar month = Calendar.getInstance();
    /**
     * Because this field outlives the view, onCreateView reopens the last chosen view.
     */
    private int viewType = MONTH;
    private View root;
    private TextView title;
    private TextView subtitle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_calendar, container, false);
        title = root.findViewById(R.id.tv_title);
        subtitle = root.findViewById(R.id.tv_subtitle);
        for (int i = 0; i < TABS.length; i++) {
            int type = TYPES[i];
            root.findViewById(TABS[i]).setOnClickListener(v -> showView(type));
        }
        root.findViewById(R.id.bt_previous).setOnClickListener(v -> changeMonth(-1));
        root.findViewById(R.id.bt_next).setOnClickListener(v -> changeMonth(1));
        showView(viewType);
        return root;
    }

    /** Shows the month grid (MONTH) or the schedule of WeekViewFragment's type (0 week, 2 three days, 1 day). */
    public void showView(int type) {
        viewType = type;
        for (int i = 0; i < TABS.length; i++) {
            // The chosen tab is paired with each of the other three in turn. An unmatched type
            // pairs nothing but still builds a WeekViewFragment with that type.
            if (TYPES[i] == type) {
                for (int other : TABS) {
                    if (other != TABS[i]) UiUtils.highlateDrawble(root.findViewById(TABS[i]), root.findViewById(other));
                }
            }
        }
        root.findViewById(R.id.bt_previous).setVisibility(type == MONTH ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.bt_next).setVisibility(type == MONTH ? View.VISIBLE : View.GONE);
        Fragment fragment;
        if (type == MONTH) {
            // Passes a copy so the child cannot move this fragment's month through it. This
            // fragment serves as both the grid's month listener and its day listener.
            fragment = MonthViewFragment.newInstance((Calendar) month.clone(), this, this);
        } else {
            fragment = new WeekViewFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
        }
        // commitNow replaces the child synchronously, so changeMonth's findFragmentById sees the
        // new child at once.
        getChildFragmentManager().beginTransaction().replace(R.id.calendar_container, fragment).commitNow();
    }

    public int getViewType() {
        return viewType;
    }

    /** Moves the month grid by the given number of months within the supported years. */
    private void changeMonth(int by) {
        Calendar next = (Calendar) month.clone();
        next.add(Calendar.MONTH, by);
        int year = next.get(Calendar.YEAR);
        // For example, stepping back from January of the first supported year lands in the year
        // before. That move is ignored and month stays unchanged.
        if (year < Utils.SUPPORT_YEAR[0] || year > Utils.SUPPORT_YEAR[1]) return;
        month.setTime(next.getTime());
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.calendar_container);
        // Only a month grid is updated. The arrows are hidden for the other views, so they cannot
        // trigger this there.
        if (fragment instanceof MonthViewFragment) ((MonthViewFragment) fragment).setDate((Calendar) month.clone());
    }

    @Override
    public void onMonthChanged(Calendar calendar, String monthNames) {
        // Schedule views set the title through onDateRangeChanged, so month reports arriving while
        // they show are ignored.
        if (viewType != MONTH) return;
        title.setText(Utils.getStringByCalendar(calendar, "MMMM yyyy"));
        subtitle.setText(monthNames);
    }

    @Override
    public void onDateRangeChanged(Calendar start, Calendar end, int type) {
        // Type 1 shows one date as dd MMMM yyyy. Other types show a range, with the start as dd
        // MMM and the end carrying the year.
        title.setText(type == 1 ? Utils.getStringByCalendar(start, "dd MMMM yyyy")
                : Utils.getStringByCalendar(start, "dd MMM") + " - " + Utils.getStringByCalendar(end, "dd MMM yyyy"));
        subtitle.setText("");
    }

    @Override
    public void onDayClick(DayData day) {
        Calendar date = Calendar.getInstance();
        date.setTime(day.getPanchang().getDate());
        PanchangBeen panchang = DataManager.getInstance().getPanchang(date);
        // With no panchang for that day, the subtitle stays as it was. Otherwise the first tithi
        // and nakshatra entries are shown with sunrise and sunset.
        if (panchang == null) return;
        subtitle.setText(Utils.getStringByCalendar(date, "dd MMMM") + ": " + panchang.getTithi().get(0) + ", "
                + panchang.getNakshatra().get(0) + ", " + getString(R.string.cal_sunrise, panchang.getSunrise(), panchang.getSunset()));
    }
}
