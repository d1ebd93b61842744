/*
 * Lists search result events in the misc_search_item row and reuses UserAdapter's Holder, so event
 * rows and user rows share one look. Each row shows the title with the start date and place below
 * it, and a tap hands the event to the listener.
 */
package com.bravalia.hindicalender.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.search.data.Events
import com.chennai.tamilcalender.R

class EventAdapter(
    private val context: Context,
    private var events: ArrayList<Events>,
    private val listener: OnEventClickListener
) : RecyclerView.Adapter<UserAdapter.Holder>() {

    fun updateEvents(events: ArrayList<Events>) {
        this.events = events
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.misc_search_item, parent, false))

    override fun onBindViewHolder(holder: UserAdapter.Holder, position: Int) {
        val event = events[position]
        holder.title.text = event.title
        // Null fields are dropped before joining, so a missing place gives just the date with no
        // trailing bullet, and both missing give an empty line.
        holder.subtitle.text = listOfNotNull(event.startDate, event.place).joinToString(" • ")
        holder.itemView.setOnClickListener { listener.onEventClicked(event) }
    }

    override fun getItemCount() = events.size

    interface OnEventClickListener {
        fun onEventClicked(event: Events)
    }
}
