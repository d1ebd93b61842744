/*
 * Shows the events screen by inflating a data-bound layout, installing its toolbar as the action
 * bar with back navigation, and binding an EventViewModel to the layout. observeEvents feeds each
 * emitted events list into the rvNotes adapter and sets the view model's loading and empty flags.
 * onDestroyView drops the adapter, so the next view starts from a new one.
 */
package com.bravalia.hindicalender.ui.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.databinding.FragmentEventsBinding
import com.bravalia.hindicalender.ui.events.EventAdapter
import com.bravalia.hindicalender.viewmodel.events.EventViewModel

class EventsFragment : Fragment() {

    private lateinit var binding: FragmentEventsBinding
    private lateinit var viewModel: EventViewModel
    private var eventAdapter: EventAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the adapter here keeps it from outliving the view whose list it was attached
        // to.
        eventAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.toolbarLayout.toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActivity().setTitle(R.string.events)

        viewModel = ViewModelProvider(this).get(EventViewModel::class.java)
        binding.viewModel = viewModel
        // The layout's LiveData expressions only refresh once the binding has a lifecycle owner.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        observeEvents()

        Analytics.getInstance().logClick(1, "event screen")
    }


    private fun observeEvents() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view never holds duplicate observers.
        viewModel.events().observe(viewLifecycleOwner, {
            viewModel.isLoading().value = false
            // A null list and an empty list both mark the screen as empty.
            viewModel.isEmpty().value = it == null || it.isEmpty()

            // The adapter is built only on each view's first emission, and later lists go to the
            // existing one via updateEvents.
            if (eventAdapter == null) {
                eventAdapter = EventAdapter(requireContext(), it)
                binding.rvNotes.adapter = eventAdapter
            } else {
                eventAdapter?.updateEvents(it, 0)
            }
        })
    }
}
