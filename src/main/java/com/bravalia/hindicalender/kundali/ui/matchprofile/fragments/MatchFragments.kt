package com.bravalia.hindicalender.kundali.ui.matchprofile.fragments

import com.bravalia.hindicalender.kundali.data.local.models.Profile

class MatchBirthDetailsFragment : BasematchProfileFragment() {
    override val report: String? = "match_birth_details"

    companion object {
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
