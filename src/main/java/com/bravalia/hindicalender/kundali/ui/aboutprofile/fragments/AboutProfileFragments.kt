/*
 * Two profile report screens that differ only in the report name each hands to
 * ProfileReportFragment, which does the loading and display; each newInstance takes no arguments.
 */
package com.bravalia.hindicalender.kundali.ui.aboutprofile.fragments

import com.bravalia.hindicalender.kundali.ui.ProfileReportFragment

class GeneralAscendantReportFragment : ProfileReportFragment() {
    override val report: String? = "general_ascendant_report"

    companion object {
        fun newInstance() = GeneralAscendantReportFragment()
    }
}

class NumeroTableFragment : ProfileReportFragment() {
    override val report: String? = "numero_table"

    companion object {
        fun newInstance() = NumeroTableFragment()
    }
}
