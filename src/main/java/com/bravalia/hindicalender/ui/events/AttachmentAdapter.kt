/*
 * Lists an event's attachments, each row showing an icon that ViewBindings picks from the item,
 * plus the item's name. A tap passes the item to the listener. The adapter appends to the list it
 * was given, so the caller's list and getItems see the same items.
 */
package com.bravalia.hindicalender.ui.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.ViewBindings
import com.chennai.tamilcalender.R

/** The attachments of an event: icon by type and name; a tap opens it. */
class AttachmentAdapter(private val context: Context, private val items: ArrayList<EventItem>, private val listener: AttachmentListener) :
    RecyclerView.Adapter<AttachmentAdapter.Holder>() {

    /**
     * Receives the tapped item; the adapter itself opens nothing.
     */
    interface AttachmentListener {
        fun onAttachmentClick(mediaFile: EventItem)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.iv_attach)!!
        val name: TextView = view.findViewById(R.id.tv_attach)!!
    }

    fun addItems(list: ArrayList<EventItem>) {
        // Appends rather than replaces, and nothing checks for duplicates, so the same file picked
        // twice is listed twice.
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so later additions show through it.
     */
    fun getItems(): List<EventItem> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_attach, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        ViewBindings.setEventIcon(holder.icon, item)
        holder.name.text = item.name
        holder.itemView.setOnClickListener { listener.onAttachmentClick(item) }
    }

    override fun getItemCount() = items.size
}
