// Stand-in for the Android-Week-View library's WeekView (not served by a registry): a plain view
// with the members the app calls. It shows the visible days' range with previous/next buttons in
// place of swiping, asks its PagingAdapter to load that range, and lists the entities that fall in
// it, each tap going to the adapter.
package com.alamkanak.weekview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the library's view, which draws events on a swipeable time grid, this stub shows a header
 * with < and > buttons that page by numberOfVisibleDays, and lists the entities that overlap the
 * visible days as one text row each, sorted by start time.
 */
public class WeekView extends LinearLayout {
    private int numberOfVisibleDays = 7;
    private Calendar minDate;
    private Calendar maxDate;
    private Calendar firstVisibleDate = startOfDay(Calendar.getInstance());
    private Adapter<?> adapter;
    private final TextView rangeView;
    private final LinearLayout entitiesView;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> page(-1));
        rangeView = new TextView(context);
        rangeView.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> page(1));
        header.addView(previous);
        header.addView(rangeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);
        entitiesView = new LinearLayout(context);
        entitiesView.setOrientation(VERTICAL);
        addView(entitiesView);
    }

    public void setNumberOfVisibleDays(int days) {
        numberOfVisibleDays = days;
        refresh();
    }

    public int getNumberOfVisibleDays() {
        return numberOfVisibleDays;
    }

    public void setMinDate(Calendar date) {
        minDate = startOfDay((Calendar) date.clone());
        scrollToDate(firstVisibleDate);
    }

    public void setMaxDate(Calendar date) {
        maxDate = startOfDay((Calendar) date.clone());
        scrollToDate(firstVisibleDate);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.weekView = this;
        refresh();
    }

    public Calendar getFirstVisibleDate() {
        return (Calendar) firstVisibleDate.clone();
    }

    public Calendar getLastVisibleDate() {
        Calendar last = getFirstVisibleDate();
        last.add(Calendar.DATE, numberOfVisibleDays - 1);
        return last;
    }

    public void scrollToDate(Calendar date) {
        Calendar first = startOfDay((Calendar) date.clone());
        if (minDate != null && first.before(minDate)) first = (Calendar) minDate.clone();
        if (maxDate != null && first.after(maxDate)) first = (Calendar) maxDate.clone();
        firstVisibleDate = first;
        refresh();
    }

    private void page(int direction) {
        Calendar date = getFirstVisibleDate();
        date.add(Calendar.DATE, direction * numberOfVisibleDays);
        scrollToDate(date);
    }

    /** Asks the adapter for the visible range and reports it, as the library does after a scroll. */
    private void refresh() {
        Calendar first = getFirstVisibleDate();
        Calendar last = getLastVisibleDate();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        rangeView.setText(numberOfVisibleDays == 1 ? format.format(first.getTime())
                : format.format(first.getTime()) + " - " + format.format(last.getTime()));
        if (adapter == null) return;
        Calendar end = (Calendar) last.clone();
        end.add(Calendar.DATE, 1);
        end.add(Calendar.MILLISECOND, -1);
        if (adapter instanceof PagingAdapter) ((PagingAdapter<?>) adapter).onLoadMore(getFirstVisibleDate(), end);
        adapter.onRangeChanged(getFirstVisibleDate(), getLastVisibleDate());
        showEntities();
    }

    void showEntities() {
        entitiesView.removeAllViews();
        if (adapter == null) return;
        Calendar start = getFirstVisibleDate();
        Calendar end = getLastVisibleDate();
        end.add(Calendar.DATE, 1);
        List<WeekViewEntity> visible = new ArrayList<>();
        for (WeekViewEntity entity : adapter.entities()) {
            if (entity.startTime.before(end) && !entity.endTime.before(start)) visible.add(entity);
        }
        Collections.sort(visible, (a, b) -> a.startTime.compareTo(b.startTime));
        SimpleDateFormat day = new SimpleDateFormat("EEE dd", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (WeekViewEntity entity : visible) {
            TextView chip = new TextView(getContext());
            String when = day.format(entity.startTime.getTime()) + (entity.allDay ? "" : " " + time.format(entity.startTime.getTime())
                    + "-" + time.format(entity.endTime.getTime()));
            chip.setText(when + "  " + entity.title);
            chip.setPadding(16, 12, 16, 12);
            if (entity.style != null) {
                chip.setTextColor(entity.style.textColor);
                chip.setBackgroundColor(entity.style.backgroundColor);
            }
            chip.setOnClickListener(v -> adapter.click(entity));
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = 4;
            entitiesView.addView(chip, params);
        }
    }

    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public abstract static class Adapter<T> {
        WeekView weekView;
        private final List<T> items = new ArrayList<>();

        public abstract WeekViewEntity onCreateEntity(T item);

        public void onEventClick(T data) {
        }

        public void onRangeChanged(Calendar firstVisibleDate, Calendar lastVisibleDate) {
        }

        public void submitList(List<? extends T> list) {
            items.clear();
            items.addAll(list);
            if (weekView != null) weekView.showEntities();
        }

        List<WeekViewEntity> entities() {
            List<WeekViewEntity> entities = new ArrayList<>();
            for (T item : items) entities.add(onCreateEntity(item));
            return entities;
        }

        @SuppressWarnings("unchecked")
        void click(WeekViewEntity entity) {
            onEventClick((T) entity.data);
        }
    }

    public abstract static class PagingAdapter<T> extends Adapter<T> {
        public void onLoadMore(Calendar startDate, Calendar endDate) {
        }
    }
}
