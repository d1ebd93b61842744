/*
 * Binds the checklist form's rows to the CheckListItemObservable objects in the caller's list.
 * Each holder installs its text watcher and checkbox listener once. Those listeners write into
 * whichever item the holder currently has. While the new values load, onBindViewHolder detaches
 * the item so the loading is not written back. The caller's list is edited in place, so it holds
 * the user's edits when saveCheckList reads it.
 */
package com.bravalia.hindicalender.ui.checklist

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.ViewBindings
import com.bravalia.hindicalender.network.model.checklist.CheckListItemObservable
import com.chennai.tamilcalender.R

/** Editable rows of the checklist form: the text and its checked box write into the row's item. */
class CheckListFormAdapter(private val context: Context, private val items: ArrayList<CheckListItemObservable>) :
    RecyclerView.Adapter<CheckListFormAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val checked: CheckBox = view.findViewById(R.id.cb_item)!!
        val text: EditText = view.findViewById(R.id.et_item)!!
        /**
         * The item this row edits; null during binding, when the listeners must not write.
         */
        var item: CheckListItemObservable? = null

        /**
         * Listeners are set once per holder, not on every bind, so recycled rows never stack them.
         */
        init {
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Each keystroke updates the bound item's title at once.
                    item?.title = s?.toString()
                }
            })
            checked.setOnCheckedChangeListener { _, isChecked ->
                item?.checked = isChecked
                // The strike-through follows the box even during binding, when item is null.
                ViewBindings.setStrikeThrough(text, isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.db_item_edit_checklist, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Cleared first because setText and isChecked below fire the listeners; with the old item
        // still set, they would write this row's values into the row the holder showed before.
        holder.item = null
        val item = items[position]
        holder.text.setText(item.title)
        holder.checked.isChecked = item.checked
        // Also set directly, since isChecked fires the listener only when the state actually
        // changes.
        ViewBindings.setStrikeThrough(holder.text, item.checked)
        // Attached only after the fields hold its own values.
        holder.item = item
    }

    override fun getItemCount() = items.size
}
