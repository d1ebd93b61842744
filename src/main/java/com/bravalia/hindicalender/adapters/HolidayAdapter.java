/*
 * Flattens a month's weeks of CalendarCells into one row per holiday, using FastingAdapter's
 * holder and row layout. A cell with two holidays gives two rows, and cells outside the month give
 * none. A tap passes that row's cell and holiday title to the optional Listener.
 */
package com.bravalia.hindicalender.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.calendar.CalendarCell;
import com.chennai.tamilcalender.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The holidays of the month's days, one row each; a tap goes to the listener when there is one. */
public class HolidayAdapter extends RecyclerView.Adapter<FastingAdapter.Holder> {
    private final Context context;
    private final Listener listener;
    /**
     * cells and titles are parallel lists: index i of each describes the same row. A cell
     * therefore repeats once for every holiday it carries.
     */
    private final List<CalendarCell> cells = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public interface Listener {
        void onHolidayClick(CalendarCell cell, String title);
    }

    public HolidayAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<List<CalendarCell>> weeks) {
        cells.clear();
        titles.clear();
        for (List<CalendarCell> week : weeks) {
            for (CalendarCell cell : week) {
                // Days of neighbouring months that fill out the first and last weeks add no rows.
                if (!cell.isCurrentMonth()) continue;
                for (String title : cell.getHolidays()) {
                    cells.add(cell);
                    titles.add(title);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FastingAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FastingAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.cal_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FastingAdapter.Holder holder, int position) {
        CalendarCell cell = cells.get(position);
        String title = titles.get(position);
        holder.date.setText(new SimpleDateFormat("dd MMM, EEE", Locale.getDefault()).format(cell.getDate()));
        holder.title.setText(title);
        // The listener is set on every bind, even to null, because recycled holders would
        // otherwise keep an earlier row's listener.
        holder.itemView.setOnClickListener(listener == null ? null : v -> listener.onHolidayClick(cell, title));
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }
}
