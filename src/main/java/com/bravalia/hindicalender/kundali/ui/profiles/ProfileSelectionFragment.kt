/*
 * Shows the saved profiles in a dialog so the caller can pick one. The picked profile goes to the
 * listener set through setListener, and then the dialog dismisses itself. onCreateDialog inflates
 * the binding into an AlertDialog. initViews then wires the list and the close button and starts
 * observeProfiles, which asks the view model to load and renders each list it publishes. Rows can
 * also open the editor or be deleted after confirmation. The listener lives only in a field, so an
 * instance recreated by the system has none.
 */
package com.bravalia.hindicalender.kundali.ui.profiles

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.databinding.ProfileSelectionBinding
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.adapter.ProfileAdapter

class ProfileSelectionFragment : DialogFragment(), ProfileAdapter.ProfileItemListener {

    private val viewModel: ProfileViewModel  by lazy {
        ViewModelProvider(this, ViewModelFactory { ProfileViewModel() }).get(ProfileViewModel::class.java)
    }

    private lateinit var mAdapter: ProfileAdapter

    private lateinit var binding: ProfileSelectionBinding

    /**
     * Null until setListener is called; onItemClick uses a safe call, so without a listener a tap
     * only dismisses.
     */
    private var listener: OnProfileSelectedListener? = null

    companion object {
        /**
         * Arguments start as an empty Bundle; nothing here reads them.
         */
        fun newInstance() = ProfileSelectionFragment().apply {
            arguments = Bundle()
        }
    }

    interface OnProfileSelectedListener {
        /**
         * profile may be null.
         */
        fun onProfileSelected(profile: Profile)
    }

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)

   }

    private fun observeProfiles() {
        // Asks for a load before observing, because this fragment-scoped view model is new and the
        // LiveData needs a value to deliver.
        viewModel.loadProfiles()
        viewModel.getProfiles().observe(this, Observer { profileEvent ->
            profileEvent?.let {
                // Appends each published list to whatever the adapter already holds; confirmDelete
                // clears the adapter first.
                mAdapter.addItems(it.toArrayList())
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun initViews() {
        val layoutManager = LinearLayoutManager(context)
        binding.searchResult.setLayoutManager(layoutManager)

        // The dialog passes true, while the listing activity passes false.
        mAdapter = ProfileAdapter(isPlaceSelectionFlow = true)
        mAdapter.listener = this
        binding.searchResult.adapter = mAdapter
        binding.closeButton.setOnClickListener { dismiss() }
        observeProfiles()
    }

    fun <T> List<T>.toArrayList(): ArrayList<T> {
        return ArrayList(this)
    }

    override fun openProfileEditor(profile: Profile) {
        val profileEditorIntent = Intent(context, AddProfileActivity::class.java)
        val extras = Bundle()
        extras.putParcelable("profile", profile)
        profileEditorIntent.putExtras(extras)
        // Started without asking for a result, so nothing here reloads the list when the editor
        // closes.
        startActivity(profileEditorIntent)
    }

    override fun onItemClick(profile: Profile) {
        // Hands the tapped profile to the caller, then closes the dialog.
        listener?.onProfileSelected(profile)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment calls onCreateDialog before the view callbacks that run initViews, so the
        // binding exists when initViews reads searchResult and closeButton.
        binding = ProfileSelectionBinding.inflate(LayoutInflater.from(context))
       val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun confirmDelete(profile: Profile) {
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
        Utils.takeConfirmation(alertDialog,getString(R.string.delete_confirm),
                object : Utils.ConfirmationDialogListner{
                    override fun onclickNo() {
                    }
                    override fun onclickYes() {
                        // Clearing first means a list the view model publishes next replaces the
                        // rows rather than being appended to them.
                        mAdapter.clear()
                        viewModel.deleteProfile(profile)
                    }
                })
    }

    fun setListener(listner: OnProfileSelectedListener) {
        // The host must call this after newInstance for selections to be delivered.
        this.listener = listner
    }
}
