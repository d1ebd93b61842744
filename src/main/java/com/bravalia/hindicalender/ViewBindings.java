/*
 * Sets a view's visibility, text, colour, adapter, image or paint flags from entity lists or
 * values. Most of these helpers first reset the view to a default state and then apply the data,
 * so the outcome depends only on the arguments and not on what the view showed before. Methods
 * that take a list call isEmpty on it without a null check, so those lists must not be null; only
 * setCheckListAdapter accepts null.
 */
package com.bravalia.hindicalender;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chennai.tamilcalender.R;
import com.google.android.material.textfield.TextInputLayout;
import com.bravalia.hindicalender.database.entities.EntityCheckList;
import com.bravalia.hindicalender.database.entities.EntityCheckListItem;
import com.bravalia.hindicalender.database.entities.EntityEntry;
import com.bravalia.hindicalender.database.entities.EntityEvent;
import com.bravalia.hindicalender.database.entities.EntityHoliday;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.bravalia.hindicalender.database.entities.EntityReminder;
import com.bravalia.hindicalender.database.entities.EntityReminderText;
import com.bravalia.hindicalender.ui.checklist.CheckListItemAdapter;
import com.bravalia.hindicalender.ui.events.EventItem;

import java.util.List;

public class ViewBindings {
    /**
     * Like the other visibility helpers here, this shows the view only when the list has at least
     * one entry; an empty list leaves it GONE.
     */
    public static void setCheckListVisibility(View view, List<EntityCheckList> items) {
        view.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setCheckListAdapter(RecyclerView rv, List<EntityCheckListItem> list) {
        // The adapter is cleared first, so an empty or null list leaves the RecyclerView with no
        // adapter at all.
        rv.setAdapter(null);
        if (null != list && !list.isEmpty()) {
            rv.setAdapter(new CheckListItemAdapter(rv.getContext(), list));
        }
    }

    /**
     * Only the first reminder decides the colour: highlighted gives red, otherwise the default
     * colour. A disabled value of 0 then forces red whatever the reminders say.
     */
    public static void setHighlightColor(TextView textView, List<EntityReminder> items, long date, long monthOfYear, int disabled) {
        textView.setBackground(null);
        textView.setTextColor(Color.parseColor("#29327e"));
        if (!items.isEmpty()) {
            EntityReminder reminder = items.get(0);
            if (Boolean.TRUE.equals(reminder.getHighlighted())) {
                textView.setTextColor(Color.parseColor("#ff0000"));
            } else {
                textView.setTextColor(Color.parseColor("#29327e"));
            }
        }
        if (disabled == 0) {
            textView.setTextColor(Color.RED);
        }
    }
    public static void setEventVisibility(View view, List<EntityEvent> items) {
        view.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setReminderText(TextView textView, List<EntityReminderText> items) {
        textView.setText(null);
        textView.setVisibility(View.INVISIBLE);
        if (!items.isEmpty()) {
            EntityReminderText reminderText = items.get(0);
            textView.setText(reminderText.getTitle());
            // A status of -1 keeps the text set but hidden.
            textView.setVisibility(reminderText.getStatus() == -1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public static void setEntityVisibility(View view, List<EntityEntry> items) {
        view.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setHolidayVisibility(View view, List<EntityHoliday> items) {
        view.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loop breaks after one pass, so only the first reminder sets the text, visibility and
     * colour: red if highlighted, else a second fixed colour. A status of -1 hides the view again
     * even though it was just made visible.
     */
    public static void setHolidayText(TextView textView, List<EntityReminder> items) {
        textView.setText(null);
        textView.setVisibility(View.INVISIBLE);
        if (!items.isEmpty()) {
            textView.setVisibility(View.VISIBLE);
        }
        for (EntityReminder reminder : items) {
            textView.setText(reminder.getTitle());
            textView.setVisibility(reminder.getStatus() != -1 ? View.VISIBLE : View.INVISIBLE);
            textView.setTextColor(Color.parseColor(Boolean.TRUE.equals(reminder.getHighlighted())?"#ff0000":"#2685d3"));
            break;
        }
    }

    public static void setEventIcon(AppCompatImageView view, EventItem eventItem) {
        if (null == view || eventItem == null) {
            return;
        }
        // A pending image load of the view's earlier item is cancelled first.
        Glide.with(view).clear(view);
        view.setImageDrawable(null);
        // File type 0 shows a description icon, 1 loads the item's URI through Glide, and 2 shows
        // an audio icon; any other type leaves the view empty after the reset.
        switch (eventItem.getFileType()) {
            case 0:
                view.setImageResource(R.drawable.ic_description_white);
                break;
            case 1:
                Glide.with(view)
                        .load(eventItem.getUri())
                        .into(view);
                break;
            case 2:
                view.setImageResource(R.drawable.ic_audio);
                break;
            default:
                break;
        }
    }

    public static void setNotesVisibility(View view, List<EntityNotes> items) {
        view.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setErrorMessage(TextInputLayout textInputLayout, MutableLiveData<String> stringLiveData) {
        if (null == textInputLayout || null == stringLiveData) {
            return;
        }
        // Reads the LiveData's current value once, so later changes aren't observed; a null value
        // clears the error.
        textInputLayout.setError(stringLiveData.getValue());
    }

    public static void setIconResource(AppCompatImageView iconView, int resId) {
        iconView.setImageDrawable(null);
        Context context = iconView.getContext();
        iconView.setImageDrawable(ContextCompat.getDrawable(context, resId));
    }

    public static void setStrikeThrough(TextView textView, Boolean strikeThrough) {
        // OR-ing sets the strike-through bit, and AND-ing with its inverse clears only that bit,
        // keeping the other paint flags. strikeThrough must be non-null, since it is unboxed here.
        textView.setPaintFlags(
                strikeThrough
                        ? (textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG)
                        : (textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG))
        );
    }

}
