/*
 * Shows each LanguageItem as a tile with its name on a rounded, gray-bordered white background. A
 * tap reports the item's language code to a LanguageClickListener. The list is kept by reference,
 * not copied, so its order is the display order. Any change to the list after binding needs a
 * RecyclerView notify call before it appears on screen.
 */
package com.bravalia.hindicalender.language_selection;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chennai.tamilcalender.R;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * The caller's list, shared with the adapter; LanguageSettingFragment fills it before creating
     * this adapter.
     */
    private final ArrayList<LanguageItem> items;
    private final LanguageClickListener listener;

    public LanguageAdapter(ArrayList<LanguageItem> items, LanguageClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Builds a new drawable on every bind, so tiles never share one mutable drawable. The corner
     * radius of 20 and stroke of 2 are raw pixels, not dp.
     */
    private Drawable createBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(20);
        gradientDrawable.setStroke(2, Color.GRAY);
        gradientDrawable.setColor(Color.WHITE);
        return gradientDrawable;
    }

    private void onItemClicked(int position, View view) {
        // Looks up the item at click time, using the position captured when the view was bound.
        listener.onLanguageClicked(items.get(position).code);
    }


    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ConstraintLayout rootLayout;


        public LanguageViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            rootLayout = view.findViewById(R.id.clRoot);
        }
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_language_selection, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageItem language = items.get(position);
        holder.titleView.setText(language.name);
        holder.rootLayout.setBackground(createBackground());
        // The captured position matches the right item only while the list is unchanged since the
        // last bind.
        holder.rootLayout.setOnClickListener(view -> onItemClicked(position, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by LanguageSettingFragment, which forwards the code to its own listener.
     */
    public interface LanguageClickListener {
        void onLanguageClicked(String code);
    }
}
