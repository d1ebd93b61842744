/*
 * Grid adapter that shows each god's name and an image loaded through Glide with a placeholder.
 * Taps go to the listener with the row's current position and the god. setGods replaces the whole
 * list and redraws every row.
 */
package com.bravalia.hindicalender.mantra;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chennai.tamilcalender.R;
import com.shri.mantra.data.entity.GodModel;

import java.util.ArrayList;
import java.util.List;

/** The gods with their pictures; a tap reports the god. */
public class GodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnGodClickListener {
        void onGodClick(int position, GodModel model);
    }

    private List<GodModel> gods;
    private final Activity activity;
    private final OnGodClickListener listener;

    public GodListAdapter(List<GodModel> gods, Activity activity, OnGodClickListener listener) {
        // A null list becomes an empty one, so getItemCount works before setGods is called.
        this.gods = gods == null ? new ArrayList<>() : gods;
        this.activity = activity;
        this.listener = listener;
    }

    public void setGods(List<GodModel> gods) {
        this.gods = gods;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is used because ViewHolder is abstract. Views are looked up again
        // on each bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.god_list_grid_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GodModel god = gods.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_god_name)).setText(god.godName);
        // Glide is bound to the activity, so pending loads stop with it; the placeholder shows
        // until the image arrives.
        Glide.with(activity).load(god.featureImage_url).placeholder(R.drawable.ic_god)
                .into((ImageView) holder.itemView.findViewById(R.id.iv_god));
        // getAdapterPosition is read at tap time, so it reflects later moves, while god is the
        // item captured at bind time.
        holder.itemView.setOnClickListener(v -> listener.onGodClick(holder.getAdapterPosition(), god));
    }

    @Override
    public int getItemCount() {
        return gods.size();
    }
}
