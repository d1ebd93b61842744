package com.bravalia.hindicalender.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.kundali.data.local.models.Profile

/**
 * A simple [Fragment] subclass.
 * Use the [CustomMatchFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CustomMatchFragment : BasematchProfileFragment() {

    /**
     * Only delegates, so the base class still reads both profiles and observes errors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Replaces the base layout with this screen's own layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_custom_match, container, false)
    }

    companion object {


        /**
         * Male goes first because the base class reads the first argument as maleProfile.
         */
        fun newInstance(male: Profile, female: Profile): CustomMatchFragment {

            return CustomMatchFragment().apply {
                arguments = BasematchProfileFragment.createArguments(male, female)
            }

        }
    }
}
