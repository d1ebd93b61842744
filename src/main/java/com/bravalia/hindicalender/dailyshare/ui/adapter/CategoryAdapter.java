/*
 * Binds a list of categories to one-line text rows in a RecyclerView and forwards each tap with
 * the tapped view and its category.
 */
package com.bravalia.hindicalender.dailyshare.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.dailyshare.data.model.response.Data;
import com.chennai.tamilcalender.R;

import java.util.ArrayList;
import java.util.List;

/** The daily-status categories in a row; a tap reports the category. */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CategoryClickListener {
        void onCategoryClick(android.view.View v, Data data);
    }

    private List<Data> categories = new ArrayList<>();
    private CategoryClickListener listener;

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setCategories(List<Data> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setOnCategoryClickListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the inflated list_text_item is used directly as the TextView, so that
        // layout's root must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_text_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Data data = categories.get(position);
        ((TextView) holder.itemView).setText(data.getName());
        // The listener is read at tap time, so one set after binding still gets taps; with none
        // set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onCategoryClick(v, data);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
