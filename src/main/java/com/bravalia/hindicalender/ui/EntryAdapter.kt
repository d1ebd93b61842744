/*
 * Shared base for the saved-entry lists: subclasses say only which fields to show and which editor
 * to open. onBindViewHolder does the rest in one pass. Dates are formatted through Utils via a
 * Calendar, and the reminder line hides when there is none. setData swaps the whole list and
 * redraws every row.
 */
package com.bravalia.hindicalender.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.Utilis.Utils
import com.chennai.tamilcalender.R
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Rows of saved entries (lists and home cards): title, description, date and reminder; a tap opens
 * the entry's editor with extra "data". itemWidth 0 fills the width, otherwise fixes it (home cards).
 */
abstract class EntryAdapter<T : Serializable>(
    protected val context: Context, items: List<T>?, private val itemWidth: Int
) : RecyclerView.Adapter<EntryAdapter.Holder>() {
    /**
     * A null list becomes empty, so getItemCount and binding never meet null.
     */
    protected var items: List<T> = items ?: emptyList()

    /**
     * The row layout must hold all five views, including the nested list; a missing id fails when
     * the holder is created.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_entry_title)!!
        val description: TextView = view.findViewById(R.id.tv_entry_description)!!
        val date: TextView = view.findViewById(R.id.tv_entry_date)!!
        val reminder: TextView = view.findViewById(R.id.tv_entry_reminder)!!
        val items: RecyclerView = view.findViewById(R.id.rv_entry_items)!!
    }

    /**
     * The activity class started when a row is tapped.
     */
    abstract fun editor(): Class<*>
    abstract fun title(item: T): String?
    abstract fun description(item: T): String?
    abstract fun date(item: T): Date?
    abstract fun reminder(item: T): Date?
    open fun bindExtra(holder: Holder, item: T) {}

    fun setData(list: List<T>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.db_item_entry, parent, false)
        // A width above 0 overrides the layout's width; 0 or less keeps the width the layout
        // gives.
        if (itemWidth > 0) view.layoutParams.width = itemWidth
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = title(item)
        holder.description.text = description(item)
        // A null date leaves the date text empty.
        holder.date.text = date(item)?.let { format(it, "dd-MM-yyyy") }
        val reminder = reminder(item)
        // GONE rather than INVISIBLE, so a row without a reminder takes no room for it.
        holder.reminder.visibility = if (reminder == null) View.GONE else View.VISIBLE
        holder.reminder.text = reminder?.let { format(it, "dd-MM-yyyy HH:mm") }
        // Runs last, after the shared fields are set, so a subclass can change or add to the row.
        bindExtra(holder, item)
        holder.itemView.setOnClickListener {
            // The whole item goes under the "data" extra, which works because T is Serializable.
            context.startActivity(Intent(context, editor()).putExtra("data", item))
        }
    }

    override fun getItemCount() = items.size

    /**
     * Goes through a Calendar because Utils formats calendars; the device's default time zone
     * applies.
     */
    private fun format(date: Date, pattern: String): String {
        val c = Calendar.getInstance()
        c.time = date
        return Utils.getStringByCalendar(c, pattern)
    }
}
