/*
 * Runs the Kundali dashboard as an activity: it inflates the data-bound layout, gives itself to
 * the layout as the DashboardNavigator, and sends each dashboard action to another activity or to
 * a profile-selection dialog. The selected profile, held as LiveData in KundaliDashBoardViewModel,
 * drives the header text and decides whether feature screens may open; with no profile, those
 * actions show a toast instead. onResume asks the view model to load the selected profile and the
 * profile list each time the screen comes forward, and the observers set up in onCreate then
 * update the header.
 */
package com.bravalia.hindicalender.kundali.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.adprefs.AdManager
import com.bravalia.hindicalender.databinding.ActivityKundaliBinding
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.KundaliBaseActivity
import com.bravalia.hindicalender.kundali.ui.aboutprofile.AboutProfileActivity
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.HoroscopeDoshaActivity
import com.bravalia.hindicalender.kundali.ui.matchprofile.ChooseProfilesFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.MatchProfileActivity
import com.bravalia.hindicalender.kundali.ui.profiles.AddProfileActivity
import com.bravalia.hindicalender.kundali.ui.profiles.ProfileListingActivity
import com.bravalia.hindicalender.kundali.ui.profiles.ProfileSelectionFragment
import com.bravalia.hindicalender.kundali.ui.suggestion.SuggestionActivity

class KundaliDashBoardActivity : KundaliBaseActivity(), DashboardNavigator {
    private lateinit var binding: ActivityKundaliBinding
    /**
     * Created on first use; ViewModelProvider scoped to this activity returns the same view model
     * across configuration changes, and the factory lambda runs only when none exists yet.
     */
    private val viewModel: KundaliDashBoardViewModel by lazy {
        ViewModelProvider(
                this,
                ViewModelFactory { KundaliDashBoardViewModel() }
        ).get(KundaliDashBoardViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_kundali)
        // Exposes this activity to the layout as its navigator variable, through which the layout
        // reaches the DashboardNavigator methods below.
        binding.navigator = this
        observeProfile()
        observeProfiles()
        setupBackButton();

        setupTitle()
        binding.appBar.findViewById<ImageView>(R.id.btn_add_profile).setOnClickListener{
            openAddProfile();
       }

    }

    fun openAddProfile(){
        startActivity(Intent(this, AddProfileActivity::class.java))
    }

    private fun setupBackButton() {
        binding.appBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            onBackPressed();
        }
    }

    private fun observeProfile() {
        // A null value means no profile is selected. In that case the select-profile label is
        // shown instead of the name.
        viewModel.getSelectedProfile().observe(this, { profile ->
            if (profile != null) {
                binding.txtProfileName.text = profile.name;
                binding.txtProfileName.visibility = View.VISIBLE
                // know_about is a format string, and the profile name fills its placeholder.
                binding.knowAbout.text = resources.getString(R.string.know_about, profile.name);
                binding.lblSelectProfile.visibility = View.GONE
            } else {
                binding.txtProfileName.visibility = View.GONE
                binding.lblSelectProfile.visibility = View.VISIBLE
            }
        })

    }

    private fun observeProfiles() {
        viewModel.getProfiles().observe(this, { })
    }

    private fun showAdToast() {
        Toast.makeText(this, resources.getString(R.string.ad_profile_to_continue), Toast.LENGTH_LONG).show()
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
        dialogue.show(supportFragmentManager, "profile")
    }

    private fun setupTitle() {
        val appbarTitle = binding.appBar.findViewById<TextView>(R.id.tv_category_details_title)
        appbarTitle.text = resources.getString(R.string.kundali)
        val fragmentManager = supportFragmentManager
        // Runs on each back stack change; the title switches to match_profile only when the
        // lyt_match_profile container holds a ChooseProfilesFragment, and any other fragment
        // leaves the title as it is.
        fragmentManager.addOnBackStackChangedListener {
            val frag = fragmentManager.findFragmentById(R.id.lyt_match_profile)
            if (frag is ChooseProfilesFragment) {
                binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text = resources.getString(R.string.match_profile)
            }
        }
    }

    override fun chooseProfile() {

        // A null selection sends the user to AddProfileActivity; otherwise the selection dialog
        // opens and the chosen profile is passed to setSelectedProfile.
        if (viewModel.getSelectedProfile().value == null) {
            startActivity(Intent(this, AddProfileActivity::class.java))
        } else {
            showProfileSelection()
        }

    }

    override fun openProfileListing() {
        // Reads the LiveData's current value, so the check depends on what the load from onResume
        // has posted; while it is null the ad_profile_to_continue toast shows instead. The other
        // open methods below use the same guard.
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(this, ProfileListingActivity::class.java))
        } else {
            showAdToast();
        }
    }

    override fun openHoroscopeDosha() {
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(this, HoroscopeDoshaActivity::class.java))
        } else {
            showAdToast();
        }
    }

    override fun openAboutProfile() {
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(this, AboutProfileActivity::class.java))
        } else {
            showAdToast();
        }
    }

    override fun openSuggestion() {
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(this, SuggestionActivity::class.java))
        } else {
            showAdToast();
        }
    }

    override fun openMatchProfile() {
        if (viewModel.getSelectedProfile().value != null) {
            startActivity(Intent(this, MatchProfileActivity::class.java))
        } else {
            showAdToast();
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the loads repeat each time the user returns from an activity
        // this screen started, and the observers from onCreate receive the results.
        viewModel.loadSelectedProfile();
        viewModel.loadProfiles();
        // A new AdManager is built on each resume to show the default banner.
        AdManager(this).showDefaultBanner();
    }
}
