/*
 * Shared list screen for saved entries: a subclass gives the layout, the title, the LiveData of
 * entries and how to build its adapter. Once the view exists, the fragment installs the toolbar as
 * the activity's action bar with Up and observes the entries. The first emission hides the
 * progress bar and creates the adapter. Later emissions feed the same adapter.
 */
package com.bravalia.hindicalender.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.chennai.tamilcalender.R
import java.io.Serializable

/** A list screen of saved entries (notes, holidays): toolbar with Up, progress, empty text, rows. */
abstract class EntryListFragment<T : Serializable>(private val layout: Int, private val title: Int) : Fragment() {
    abstract fun entries(): LiveData<List<T>>
    abstract fun adapter(list: List<T>): EntryAdapter<T>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity, or this cast throws.
        val activity = requireActivity() as AppCompatActivity
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        // The toolbar becomes the action bar first, so supportActionBar is non-null for the !!
        // that follows.
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.setTitle(title)
        // Up behaves like Back.
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        val list = view.findViewById<RecyclerView>(R.id.rv_list)!!
        // viewLifecycleOwner drops the observer when the view is destroyed, so a recreated view
        // does not add a second one.
        entries().observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.progress_bar)!!.visibility = View.GONE
            view.findViewById<View>(R.id.tv_empty)!!.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            // On the first emission there is no adapter yet, so one is built from the list;
            // afterwards setData swaps the list. The cast is unchecked because RecyclerView keeps
            // its adapter untyped.
            @Suppress("UNCHECKED_CAST")
            (list.adapter as EntryAdapter<T>?)?.setData(it) ?: run { list.adapter = adapter(it) }
        }
    }
}
