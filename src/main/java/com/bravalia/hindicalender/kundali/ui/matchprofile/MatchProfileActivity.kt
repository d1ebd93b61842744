/*
 * Runs the profile matching flow in a single container, lyt_match_profile, beneath an app bar
 * titled match_profile. A fresh launch puts a ChooseProfilesFragment there. When that fragment
 * calls showMatchResult, the activity records the pair in its view model and replaces the chooser
 * with a MatchProfileFragment built from the same two profiles.
 */
package com.bravalia.hindicalender.kundali.ui.matchprofile

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.adprefs.AdManager
import com.bravalia.hindicalender.databinding.ActivityMatchProfileBinding
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.KundaliBaseActivity

class MatchProfileActivity : KundaliBaseActivity(),MatchProfileListener {
    private lateinit var binding:ActivityMatchProfileBinding
    /**
     * Scoped to the activity, so it is a separate MatchProfileViewModel instance from the one
     * ChooseProfilesFragment creates for itself.
     */
    private val viewModel by lazy { ViewModelProvider(this,ViewModelFactory { MatchProfileViewModel() }).get(MatchProfileViewModel::class.java) }

    private fun setupBackButton() {
        binding.appBar.findViewById<ImageView>(R.id.iv_back ).setOnClickListener {
            onBackPressed()
        }
    }
    private fun setupTitle() {
        binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text= resources.getString(R.string.match_profile)
        // The listener restores the match_profile title whenever a back stack change leaves the
        // chooser in the container.
        supportFragmentManager.addOnBackStackChangedListener {
            if(supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is ChooseProfilesFragment){
                binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text= resources.getString(R.string.match_profile)
            }
        }
    }
    private fun setupInitialFragment() {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.lyt_match_profile,ChooseProfilesFragment.newInstance(true))
            commit()
        }
    }


    override fun showMatchResult(male: Profile, female: Profile) {
        viewModel.updateSelectedProfile(male, female)
        // The replace is not added to the back stack, so pressing back on the result leaves the
        // activity instead of returning to the chooser.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.lyt_match_profile,MatchProfileFragment.newInstance(male, female))
            commit()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupTitle and setupBackButton read binding.appBar.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_match_profile)
        setupTitle()
        setupBackButton()
        // After a recreation the fragment manager brings back the chooser or the result itself.
        if (savedInstanceState == null) setupInitialFragment()
        LocaleHelper.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        AdManager(this).showDefaultBanner()
    }
}
