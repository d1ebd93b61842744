/*
 * A generic RecyclerView adapter that shows each item's toString() in an inflated TextView, then
 * hands the view and the item to a Binder that callers use for listeners or styling.
 */
package com.bravalia.hindicalender.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chennai.tamilcalender.R;

import java.util.List;

/** A list of items shown by their toString(), each styled by the given binder. */
public class TextListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Binder<T> {
        void bind(TextView view, T item);
    }

    private final List<T> items;
    private final Binder<T> binder;

    public TextListAdapter(List<T> items, Binder<T> binder) {
        // The list is kept by reference, so changing it later needs a notify call before the rows
        // redraw.
        this.items = items;
        this.binder = binder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The layout's
        // root must be a TextView for the cast in onBindViewHolder to work.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_text_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(items.get(position).toString());
        // The binder runs after the text is set and again on every rebind, so whatever it sets
        // replaces the recycled view's earlier state.
        binder.bind(text, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
