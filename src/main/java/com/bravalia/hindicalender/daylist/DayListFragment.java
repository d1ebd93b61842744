/*
 * Lists calendar days of the current year in a RecyclerView. onCreateView picks the title from the
 * type, shows the year, then walks the twelve months and asks DataManager for each month's events
 * grouped by day. It keeps holidays when type is 1 and non-holidays otherwise. Each kept event
 * becomes a CalendarDay of its date and title, in the order DataManager returns them month by
 * month, and the adapter receives the whole list at once.
 */
package com.bravalia.hindicalender.daylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.DataManager;
import com.bravalia.hindicalender.adapters.FastingAdapter;
import com.bravalia.hindicalender.calendar.CalendarDay;
import com.bravalia.hindicalender.events.CalendarEvent;
import com.chennai.tamilcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The year's holidays (type 1) or festivals, the fasting days (type 2), from the app's calendar data. */
public class DayListFragment extends Fragment {
    /**
     * 1 selects holidays; any other value selects the events not marked as holidays.
     */
    final int type;

    public DayListFragment(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holidays, container, false);
        ((TextView) view.findViewById(R.id.screen_title)).setText(type == 1 ? R.string.screen_holidays : R.string.screen_festivals);
        // Only the year is used from the current date; day and month are overwritten in the loop.
        Calendar month = Calendar.getInstance();
        ((TextView) view.findViewById(R.id.screen_text)).setText(String.valueOf(month.get(Calendar.YEAR)));
        List<CalendarDay> days = new ArrayList<>();
        for (int m = 0; m < 12; m++) {
            // The day is set to 1 before the month so a short month cannot roll over: on 31
            // January, setting FEBRUARY alone would give 3 March.
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.set(Calendar.MONTH, m);
            for (List<CalendarEvent> day : DataManager.getInstance().getEventsByDate(month))
                for (CalendarEvent event : day)
                    if (event.isHoliday() == (type == 1)) days.add(new CalendarDay(event.getDate(), event.getTitle()));
        }
        FastingAdapter adapter = new FastingAdapter();
        adapter.setItems(days);
        RecyclerView list = view.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return view;
    }
}
