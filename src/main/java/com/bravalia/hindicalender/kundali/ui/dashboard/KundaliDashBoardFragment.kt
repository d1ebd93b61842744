/*
 * Shows the same Kundali dashboard as a fragment: it inflates its data-bound layout in
 * onCreateView, and once the view exists it sets up the navigator, the profile observers, the app
 * bar buttons and a back-stack title listener. Each DashboardNavigator action checks the selected
 * profile held in this fragment's own KundaliDashBoardViewModel, then starts an activity, opens
 * the profile-selection dialog or shows a toast. onResume reloads the selected profile and the
 * list, and onDestroyView removes the listener that was added to the activity's fragment manager.
 */
package com.bravalia.hindicalender.kundali.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.databinding.FragmentKundaliDashBoardBinding
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.aboutprofile.AboutProfileActivity
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.HoroscopeDoshaActivity
import com.bravalia.hindicalender.kundali.ui.matchprofile.ChooseProfilesFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.MatchProfileActivity
import com.bravalia.hindicalender.kundali.ui.profiles.AddProfileActivity
import com.bravalia.hindicalender.kundali.ui.profiles.ProfileListingActivity
import com.bravalia.hindicalender.kundali.ui.profiles.ProfileSelectionFragment
import com.bravalia.hindicalender.kundali.ui.suggestion.SuggestionActivity

class KundaliDashBoardFragment : Fragment(),DashboardNavigator {
    private lateinit var binding: FragmentKundaliDashBoardBinding
    /**
     * Assigned in setupTitle during onViewCreated and read in onDestroyView, which relies on that
     * order to remove the same listener instance.
     */
    private lateinit var backStackListener: FragmentManager.OnBackStackChangedListener
    private val viewModel: KundaliDashBoardViewModel by lazy {
        // Scoped to this fragment rather than to the activity, so its selection state is kept
        // apart from any activity-scoped view model of the same type.
        ViewModelProvider(
                this,
                ViewModelFactory { KundaliDashBoardViewModel() }
        ).get(KundaliDashBoardViewModel::class.java)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kundali_dash_board, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The listener sits on the activity's fragment manager, which outlives this view; removing
        // it here stops it from writing to a binding whose view is gone.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume, so results posted after returning from a started activity reach
        // the observers bound to viewLifecycleOwner.
        viewModel.loadSelectedProfile()
        viewModel.loadProfiles()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything that touches binding is set up here, after onCreateView, when the view exists
        // and viewLifecycleOwner is available for the observers.
        binding.navigator = this
        observeProfile()
        observeProfiles()
        setupBackButton();

        setupTitle()
        binding.appBar.findViewById<ImageView>(R.id.btn_add_profile).setOnClickListener{
            openAddProfile();
        }

    }

    private fun setupBackButton() {
        binding.appBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            // The app bar back button hands off to the host activity's back handling.
            requireActivity().onBackPressed()
        }
    }

    private fun observeProfile() {
        // The lifecycle owner is the view, so this observer goes with the view. A null profile
        // shows the select-profile label.
        viewModel.getSelectedProfile().observe(viewLifecycleOwner, { profile ->
            if (profile != null) {
                binding.txtProfileName.text = profile.name
                binding.txtProfileName.visibility = View.VISIBLE
                // know_about is a format string filled with the profile name.
                binding.knowAbout.text = resources.getString(R.string.know_about, profile.name)
                binding.lblSelectProfile.visibility = View.GONE
            } else {
                binding.txtProfileName.visibility = View.GONE
                binding.lblSelectProfile.visibility = View.VISIBLE
            }
        })

    }

    private fun observeProfiles() {
        viewModel.getProfiles().observe(viewLifecycleOwner, { })
    }

    private fun showAdToast() {
        Toast.makeText(
            requireContext(),
            resources.getString(R.string.ad_profile_to_continue),
            Toast.LENGTH_LONG
        ).show()
    }


    private fun showProfileSelection() {

        showProfileSelector(object : ProfileSelectionFragment.OnProfileSelectedListener {
            override fun onProfileSelected(profile: Profile) {
                viewModel.setSelectedProfile(profile)
            }
        })
    }

    private fun showProfileSelector(listener: ProfileSelectionFragment.OnProfileSelectedListener) {
        val dialogue = ProfileSelectionFragment.newInstance()
        dialogue.setListener(listener)
        // The dialog is shown on the activity's fragment manager under the tag profile, not on
        // this fragment's child manager.
        dialogue.show(requireActivity().supportFragmentManager, "profile")
    }

    private fun setupTitle() {
        binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text = resources.getString(R.string.kundali)
        val fragmentManager = requireActivity().supportFragmentManager
        // The listener is registered on the activity's fragment manager until onDestroyView. It
        // sets the match_profile title only when lyt_match_profile holds a ChooseProfilesFragment.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val frag =
                requireActivity().supportFragmentManager.findFragmentById(R.id.lyt_match_profile)
            if (frag is ChooseProfilesFragment) {
                binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text =
                    resources.getString(R.string.match_profile)
            }
        }
        fragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun chooseProfile() {

        // A null selection opens AddProfileActivity; otherwise the dialog opens and the chosen
        // profile goes to setSelectedProfile.
        if (viewModel.getSelectedProfile().value == null) {
            startActivity(Intent(requireContext(), AddProfileActivity::class.java))
        } else {
            showProfileSelection()
        }

    }
    fun openAddProfile(){
        startActivity(Intent(requireContext(), AddProfileActivity::class.java))
    }
    override fun openProfileListing() {
        // Each feature action below needs a selected profile in the LiveData's current value;
        // without one the ad_profile_to_continue toast shows and no activity starts.
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(requireContext(), ProfileListingActivity::class.java))
        } else {
            showAdToast();
        }
    }

    override fun openHoroscopeDosha() {
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(requireContext(), HoroscopeDoshaActivity::class.java))
        } else {
            showAdToast();
        }
    }

    override fun openAboutProfile() {
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(requireContext(), AboutProfileActivity::class.java))
        } else {
            showAdToast();
        }
    }

    override fun openSuggestion() {
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(requireContext(), SuggestionActivity::class.java))
        } else {
            showAdToast();
        }
    }

    override fun openMatchProfile() {
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(requireContext(), MatchProfileActivity::class.java))
        } else {
            showAdToast();
        }
    }

}
