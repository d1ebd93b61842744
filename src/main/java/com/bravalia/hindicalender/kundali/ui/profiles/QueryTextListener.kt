/*
 * Mirrors each change of a SearchView's text into a StateFlow, storing null as empty, and leaves
 * submit to the SearchView's default handling.
 */
package com.bravalia.hindicalender.kundali.ui.profiles

import android.widget.SearchView
import kotlinx.coroutines.flow.MutableStateFlow

class QueryTextListener(private val state: MutableStateFlow<String>) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        state.value = newText.orEmpty()
        return true
    }

    override fun onQueryTextSubmit(query: String?) = false
}
