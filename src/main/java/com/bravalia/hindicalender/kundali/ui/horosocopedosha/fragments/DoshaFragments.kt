/*
 * Five dosha report screens, each a ProfileReportFragment subclass that only names the report it
 * shows, while loading and display stay in the base class. Each newInstance takes no arguments, so
 * these factories do not choose which profile the report covers. To add a screen, write a subclass
 * with its report name and a factory.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha.fragments

import com.bravalia.hindicalender.kundali.ui.ProfileReportFragment

class KalaSarpaDoshaFragment : ProfileReportFragment() {
    override val report: String? = "kalsarpa_details"

    companion object {
        fun newInstance() = KalaSarpaDoshaFragment()
    }
}

class SadhesatiCurrentStatusFragment : ProfileReportFragment() {
    override val report: String? = "sadhesati_current_status"

    companion object {
        fun newInstance() = SadhesatiCurrentStatusFragment()
    }
}

class SadhesatiLifeDetails : ProfileReportFragment() {
    override val report: String? = "sadhesati_life_details"

    companion object {
        fun newInstance() = SadhesatiLifeDetails()
    }
}

class PitraDoshaFragment : ProfileReportFragment() {
    override val report: String? = "pitra_dosha_report"

    companion object {
        fun newInstance() = PitraDoshaFragment()
    }
}

class MangalikaFragment : ProfileReportFragment() {
    override val report: String? = "manglik"

    companion object {
        fun newInstance() = MangalikaFragment()
    }
}
