/*
 * Lists the check lists from CheckListViewModel in a RecyclerView. onViewCreated makes the toolbar
 * the action bar, binds the view model, and starts observing its LiveData. Each emission clears
 * the loading flag, sets the empty flag, and then creates or refreshes the adapter. onDestroyView
 * drops the adapter, so a recreated view gets a fresh one attached to its new RecyclerView.
 */
package com.bravalia.hindicalender.ui.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.database.entities.CheckListWithItems
import com.bravalia.hindicalender.databinding.FragmentChecklistsBinding
import com.bravalia.hindicalender.viewmodel.checklist.CheckListViewModel

/**
 * View the list of check lists available in application.
 */
class CheckListFragment : Fragment() {
    private lateinit var viewModel: CheckListViewModel
    private lateinit var binding: FragmentChecklistsBinding
    /**
     * This belongs to the current view only; null means the next emission must build and attach a
     * new adapter.
     */
    private var adapter: CheckListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checklists, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The old adapter is bound to the destroyed RecyclerView; clearing it makes the next
        // view's first emission call setAdapter again.
        adapter = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This assumes the host is an AppCompatActivity; the action bar is non-null right after
        // setSupportActionBar, which is what the !! relies on.
        val activity: AppCompatActivity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbarLayout.toolbar)
        activity.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        requireActivity().setTitle(R.string.checkList)
        viewModel = ViewModelProvider(this).get(CheckListViewModel::class.java)
        binding.setViewModel(viewModel)
        // A lifecycle owner lets LiveData expressions in the layout update themselves.
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().onBackPressed()
            }

        })

        observeCheckLists()//start the observable
        Analytics.getInstance().logClick(1, "checklistb screen")
    }

    /**
     * Observe the changes in data
     */
    private fun observeCheckLists() {
        // Observing with viewLifecycleOwner removes the observer in onDestroyView, in step with
        // the adapter being cleared there.
        viewModel.getCheckLists().observe(viewLifecycleOwner, object : Observer<List<CheckListWithItems>?> {
            override fun onChanged(data: List<CheckListWithItems>?) {
                updateCheckLists(data)
            }

            /**
             * Update the list of data in view.
             *
             * @param data list of check lists
             */
            private fun updateCheckLists(data: List<CheckListWithItems>?) {
                viewModel.getLoading().setValue(false)
                // Empty is true both for a null list and for a list with no items.
                viewModel.getEmpty().setValue(data == null || data.isEmpty())

                // The adapter is built on each view's first emission, which must be non-null; later
                // emissions only swap its data.
                if (adapter == null) {
                    adapter = CheckListAdapter(requireContext(), data!!)
                    binding.rvCheckList.setAdapter(adapter)
                } else {
                    adapter?.updateData(data)
                }
            }
        })
    }
}
