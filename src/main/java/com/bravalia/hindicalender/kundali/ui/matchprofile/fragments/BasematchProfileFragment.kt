/*
 * Abstract base for match-profile fragments that carries a male and a female Profile through its
 * argument Bundle and shares one MatchProfileViewModel. createArguments stores both profiles under
 * fixed keys. onCreate reads them back and routes the view model's errors to showError.
 * onViewCreated then binds mViewModel.report to the view and calls fetchReport, but only when
 * report and both profiles are non-null. Subclasses can swap the layout by overriding onCreateView
 * and keep this flow.
 */
package com.bravalia.hindicalender.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.BaseKundaliFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.MatchProfileViewModel

/**
 * Base [Fragment] for the match profile screens.
 * Use [BasematchProfileFragment.createArguments] to build its arguments.
 */
abstract class BasematchProfileFragment : BaseKundaliFragment() {
    /**
     * Read from ARG_MALE_PROFILE in onCreate; stays null when the fragment has no arguments.
     */
    var maleProfile: Profile? = null
    var femaleProfile: Profile? = null

    /**
     * Created on first access through ViewModelProvider with this fragment as owner, so the same
     * MatchProfileViewModel comes back across configuration changes, and the factory lambda runs
     * only when none exists yet.
     */
    val mViewModel: MatchProfileViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { MatchProfileViewModel() })
            .get(MatchProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            maleProfile = it.getParcelable(ARG_MALE_PROFILE)
            femaleProfile = it.getParcelable(ARG_FEMALE_PROFILE)
        }
        mViewModel.errorLiveData.observe(this, Observer {
            showError(it)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_basematch_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mutable properties are copied into locals so the null check below can smart-cast
        // them; report has no local copy and needs !! instead.
        val male = maleProfile
        val female = femaleProfile
        if (report != null && male != null && female != null) {
            // Binding runs before fetchReport, so the view is already attached to
            // mViewModel.report when the request starts.
            bindReport(view, mViewModel.report)
            mViewModel.fetchReport(report!!, male, female)
        }
    }

    companion object {
        private const val ARG_MALE_PROFILE = "param1"
        private const val ARG_FEMALE_PROFILE = "param2"

        /**
         * Order matters: male is read back as maleProfile and female as femaleProfile.
         */
        fun createArguments(male: Profile, female: Profile): Bundle {
            val args = Bundle()
            args.putParcelable(ARG_MALE_PROFILE, male)
            args.putParcelable(ARG_FEMALE_PROFILE, female)
            return args
        }
    }
}
