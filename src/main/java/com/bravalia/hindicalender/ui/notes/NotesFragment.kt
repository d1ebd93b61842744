/*
 * Fills the shared list screen with notes: the DAO's LiveData of all notes drives the list, and
 * rows use NotesAdapter at full width.
 */
package com.bravalia.hindicalender.ui.notes

import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.EntityNotes
import com.bravalia.hindicalender.ui.EntryListFragment
import com.chennai.tamilcalender.R

/** All notes, newest date first. */
class NotesFragment : EntryListFragment<EntityNotes>(R.layout.fragment_notes, R.string.notes) {
    override fun entries() = CalendarDB.getInstance(requireContext()).notesDao().getAll()
    override fun adapter(list: List<EntityNotes>) = NotesAdapter(requireContext(), list)
}
