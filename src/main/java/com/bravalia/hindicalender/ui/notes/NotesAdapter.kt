/*
 * Fits notes into EntryAdapter: title, description, notes date and reminder come straight from the
 * entity, and a tap opens CreateNotesActivity with it.
 */
package com.bravalia.hindicalender.ui.notes

import android.content.Context
import com.bravalia.hindicalender.database.entities.EntityNotes
import com.bravalia.hindicalender.ui.EntryAdapter

class NotesAdapter @JvmOverloads constructor(context: Context, items: List<EntityNotes>?, itemWidth: Int = 0) :
    EntryAdapter<EntityNotes>(context, items, itemWidth) {
    override fun editor() = CreateNotesActivity::class.java
    override fun title(item: EntityNotes) = item.title
    override fun description(item: EntityNotes) = item.description
    override fun date(item: EntityNotes) = item.notesDate
    override fun reminder(item: EntityNotes) = item.reminderDate
}
