/*
 * Four remedy suggestion screens, each a ProfileReportFragment subclass that only names its
 * report, while fetching and display happen in the base class.
 */
package com.bravalia.hindicalender.kundali.ui.suggestion.fragments

import com.bravalia.hindicalender.kundali.ui.ProfileReportFragment

class PujaSuggestionFragment : ProfileReportFragment() {
    /**
     * The report string is the only thing that differs between these classes, so a new suggestion
     * screen needs just a subclass with its name and a factory.
     */
    override val report: String? = "puja_suggestion"

    companion object {
        fun newInstance() = PujaSuggestionFragment()
    }
}

class BasicGemSuggestionFragment : ProfileReportFragment() {
    override val report: String? = "basic_gem_suggestion"

    companion object {
        fun newInstance() = BasicGemSuggestionFragment()
    }
}

class RudrakshaSuggestionFragment : ProfileReportFragment() {
    override val report: String? = "rudraksha_suggestion"

    companion object {
        fun newInstance() = RudrakshaSuggestionFragment()
    }
}

class SadhesatiRemediesFragment : ProfileReportFragment() {
    override val report: String? = "sadhesati_remedies"

    companion object {
        fun newInstance() = SadhesatiRemediesFragment()
    }
}
