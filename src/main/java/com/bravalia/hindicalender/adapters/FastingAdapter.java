/*
 * Lists fasting days in a RecyclerView, with each row showing a CalendarDay's date and title in
 * the cal_list_item layout. setItems replaces the whole list and redraws every row. The Holder
 * declared here is reused by HolidayAdapter.
 */
package com.bravalia.hindicalender.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.calendar.CalendarDay;
import com.chennai.tamilcalender.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The month's fasting days: date and name. */
public class FastingAdapter extends RecyclerView.Adapter<FastingAdapter.Holder> {
    private final List<CalendarDay> items = new ArrayList<>();

    /**
     * Copies the days into the adapter's own list. Later adds or removals on the caller's list do
     * not show until setItems is called again.
     */
    public void setItems(List<CalendarDay> days) {
        items.clear();
        items.addAll(days);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cal_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CalendarDay day = items.get(position);
        // The pattern gives a day, a short month and a short weekday in the device locale. A new
        // formatter is built on every bind.
        holder.date.setText(new SimpleDateFormat("dd MMM, EEE", Locale.getDefault()).format(day.getDate()));
        holder.title.setText(day.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView title;

        public Holder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
