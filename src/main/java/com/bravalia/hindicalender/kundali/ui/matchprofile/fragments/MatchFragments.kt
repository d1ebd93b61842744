/*
 * Twelve match report screens built on BasematchProfileFragment. Each one names its report and
 * offers newInstance(male, female), which stores arguments built by createArguments from both
 * profiles. All but one rely on the base class for layout and display. PapasamyamDetailsFragment
 * supplies its own layout and turns the report's male and female arrays into two dosha lists.
 */
package com.bravalia.hindicalender.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.data.network.models.response.Dosha
import com.bravalia.hindicalender.kundali.ui.adapter.DoshaAdapter
import com.chennai.tamilcalender.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class MatchBirthDetailsFragment : BasematchProfileFragment() {
    /**
     * This string is the report name this screen hands to the base class; the sibling screens
     * differ only in this value and their factory.
     */
    override val report: String? = "match_birth_details"

    companion object {
        /**
         * Arguments are set on the new instance rather than passed to a constructor, so they
         * survive when the system re-creates the fragment.
         */
        fun newInstance(male: Profile, female: Profile) = MatchBirthDetailsFragment().apply { arguments = createArguments(male, female) }
    }
}

class MatchAshtakootFragment : BasematchProfileFragment() {
    override val report: String? = "match_ashtakoot_points"

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchAshtakootFragment().apply { arguments = createArguments(male, female) }
    }
}

class MatchObstructionsFragment : BasematchProfileFragment() {
    override val report: String? = "match_obstructions"

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchObstructionsFragment().apply { arguments = createArguments(male, female) }
    }
}

class MatchAstroDetailsFragment : BasematchProfileFragment() {
    override val report: String? = "match_astro_details"

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchAstroDetailsFragment().apply { arguments = createArguments(male, female) }
    }
}

class MatchManglikFragment : BasematchProfileFragment() {
    override val report: String? = "match_manglik_report"

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchManglikFragment().apply { arguments = createArguments(male, female) }
    }
}

class MatchMakingReportFragment : BasematchProfileFragment() {
    override val report: String? = "match_making_report"

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchMakingReportFragment().apply { arguments = createArguments(male, female) }
    }
}

class MatchSimpleReportFragment : BasematchProfileFragment() {
    override val report: String? = "match_simple_report"

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchSimpleReportFragment().apply { arguments = createArguments(male, female) }
    }
}

class MatchMakingDetailedFragment : BasematchProfileFragment() {
    override val report: String? = "match_making_detailed_report"

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchMakingDetailedFragment().apply { arguments = createArguments(male, female) }
    }
}

class MatchDashakootFragment : BasematchProfileFragment() {
    override val report: String? = "match_dashakoot_points"

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchDashakootFragment().apply { arguments = createArguments(male, female) }
    }
}

class PartnerReportFragment : BasematchProfileFragment() {
    override val report: String? = "partner_report"

    companion object {
        fun newInstance(male: Profile, female: Profile) = PartnerReportFragment().apply { arguments = createArguments(male, female) }
    }
}

class PapasamyamDetailsFragment : BasematchProfileFragment() {
    override val report: String? = "papasamyam_details"

    /**
     * Replaces the base layout with one holding the two ListViews that showReport fills. The ids
     * male_doshas and female_doshas must exist in it, or findViewById returns null and setting the
     * adapter throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_papa_samayam, container, false)

    /** The male and female dosha lists of the report. */
    override fun showReport(view: View, report: JsonElement) {
        // Pairs each list id with the report key it reads, so the same steps fill both lists.
        listOf(R.id.male_doshas to "male", R.id.female_doshas to "female").forEach { (list, key) ->
            val doshas: ArrayList<Dosha> = Gson().fromJson(report.asJsonObject[key], object : TypeToken<ArrayList<Dosha>>() {}.type)
            // A fresh adapter is built on each call, starting empty and then filled by addDoshas,
            // so a repeated report replaces the lists rather than appending to them.
            view.findViewById<ListView>(list).adapter = DoshaAdapter(requireContext(), ArrayList()).apply { addDoshas(doshas) }
        }
    }

    companion object {
        fun newInstance(male: Profile, female: Profile) = PapasamyamDetailsFragment().apply { arguments = createArguments(male, female) }
    }
}

class MatchPercentageFragment : BasematchProfileFragment() {
    override val report: String? = "match_percentage"

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchPercentageFragment().apply { arguments = createArguments(male, female) }
    }
}
