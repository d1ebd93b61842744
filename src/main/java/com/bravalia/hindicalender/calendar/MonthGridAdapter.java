/*
 * Binds a month's DayData list to RecyclerView grid cells, choosing a blank or a day layout for
 * each cell by whether it has a panchang. The constructor and updateData share one path: copy the
 * list, keep the month and year, then redraw every cell. Binding later reads those two fields to
 * decide whether a cell is today. Text colors and holiday and reminder text go through
 * ViewBindings helpers, and taps go to a DayClickListener set separately.
 */
package com.bravalia.hindicalender.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.ViewBindings;
import com.bravalia.hindicalender.database.entities.DayData;
import com.chennai.tamilcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The cells of a month grid: blanks (no panchang) and days, each day with its number, the count of
 * the user's entries on it, its holiday and its festival; today is highlighted. The number is red on
 * a holiday and in the Sunday column (0). A tap on a day goes to the listener.
 */
public class MonthGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view types; because blank and day cells use different types, RecyclerView only
     * recycles a blank view for another blank cell.
     */
    private static final int BLANK = 0;
    private static final int DAY = 1;
    /**
     * The adapter's own copy, so later changes to the caller's list do not show until updateData
     * is called again.
     */
    private final List<DayData> cells = new ArrayList<>();
    private int month;
    private int year;
    private DayClickListener dayClickListener;

    public MonthGridAdapter(List<DayData> cells, int month, int year) {
        updateData(cells, month, year);
    }

    public void setDayClickListener(DayClickListener listener) {
        dayClickListener = listener;
    }

    /**
     * Clears and refills the copy, then notifies a full change so every cell is rebound against
     * the new month and year.
     */
    public void updateData(List<DayData> cells, int month, int year) {
        this.cells.clear();
        this.cells.addAll(cells);
        this.month = month;
        this.year = year;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A cell with a null panchang becomes BLANK and gets the blank layout.
        return cells.get(position).getPanchang() == null ? BLANK : DAY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType == BLANK ? R.layout.calender_grid_item_blank : R.layout.calender_grid_item_layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayData day = cells.get(position);
        // Blank cells get no text, count, background or click listener, so tapping one reports
        // nothing.
        if (day.getPanchang() == null) return;
        View view = holder.itemView;
        TextView dayView = view.findViewById(R.id.tv_day);
        dayView.setText(String.valueOf(day.getDayNumber()));
        ViewBindings.setHighlightColor(dayView, day.getReminders(), day.getDayNumber(), month, day.getColumn());
        ViewBindings.setHolidayText(view.findViewById(R.id.tv_holiday_text), day.getReminders());
        ViewBindings.setReminderText(view.findViewById(R.id.tv_reminder_text), day.getReminderTexts());
        // Adds up five per-day counts; for example 2 events and 1 holiday show "3", and a total of
        // 0 shows an empty string instead of "0".
        int count = day.getEventCount() + day.getGoogleEventCount() + day.getHolidayCount() + day.getCheckListCount() + day.getNotesCount();
        ((TextView) view.findViewById(R.id.tv_count)).setText(count > 0 ? String.valueOf(count) : "");
        Calendar today = Calendar.getInstance();
        // The month is compared with Calendar.MONTH, so it must be 0-based (January is 0); all
        // three of year, month and day number must match.
        boolean isToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) == day.getDayNumber();
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), isToday ? R.color.cal_today : R.color.cal_cell));
        // The listener is read at tap time, so one set after binding still gets taps; with none
        // set, taps are ignored.
        view.setOnClickListener(v -> {
            if (dayClickListener != null) dayClickListener.onDayClick(day);
        });
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }
}
