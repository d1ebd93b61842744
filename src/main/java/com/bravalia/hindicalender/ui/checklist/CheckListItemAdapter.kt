/*
 * Shows a checklist's items read-only, one title per row. The strike-through is set from each
 * item's checked flag on every bind. The list is fixed at construction.
 */
package com.bravalia.hindicalender.ui.checklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.ViewBindings
import com.bravalia.hindicalender.database.entities.EntityCheckListItem
import com.chennai.tamilcalender.R

/** Read-only rows of a checklist's items; checked items are struck through. */
class CheckListItemAdapter(private val context: Context, private val items: List<EntityCheckListItem>) :
    RecyclerView.Adapter<CheckListItemAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_item)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_checklist_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position].title
        // Applied on every bind with this item's own flag, so a recycled row takes this item's
        // state rather than the last one's.
        ViewBindings.setStrikeThrough(holder.title, items[position].isChecked)
    }

    override fun getItemCount() = items.size
}
