/*
 * Supplies ViewPager2 pages for the kundali screens, choosing each page's fragment by the text of
 * its tab title. The titles added with setTitles fix the page count and order. The profiles given
 * to setProfiles are read only when a page's fragment is created, so they must be set before the
 * pager asks for pages that compare two people. createFragment compares the title against
 * localized string resources. It falls back to KalaSarpaDoshaFragment when a two-profile page
 * lacks either profile, and to MangalikaFragment when no title matches.
 */
package com.bravalia.hindicalender.kundali.ui.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.aboutprofile.fragments.GeneralAscendantReportFragment
import com.bravalia.hindicalender.kundali.ui.aboutprofile.fragments.NumeroTableFragment
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.fragments.KalaSarpaDoshaFragment
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.fragments.MangalikaFragment
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.fragments.PitraDoshaFragment
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.fragments.SadhesatiCurrentStatusFragment
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.fragments.SadhesatiLifeDetails
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.CustomMatchFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchAshtakootFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchAstroDetailsFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchBirthDetailsFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchDashakootFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchMakingDetailedFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchMakingReportFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchManglikFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchObstructionsFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchPercentageFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.MatchSimpleReportFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.PapasamyamDetailsFragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.fragments.PartnerReportFragment
import com.bravalia.hindicalender.kundali.ui.suggestion.fragments.BasicGemSuggestionFragment
import com.bravalia.hindicalender.kundali.ui.suggestion.fragments.PujaSuggestionFragment
import com.bravalia.hindicalender.kundali.ui.suggestion.fragments.RudrakshaSuggestionFragment
import com.bravalia.hindicalender.kundali.ui.suggestion.fragments.SadhesatiRemediesFragment

class ProfilePagerAdapter(fragmentActivity: AppCompatActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Kept to resolve the string resources that the titles are compared against.
     */
    private val activity: AppCompatActivity = fragmentActivity

    /**
     * Position i shows titles[i], and the list's size is the page count.
     */
    private val titles = ArrayList<String>()

    /**
     * Both stay null until setProfiles is called, and only the match pages read them.
     */
    private var firstProfile: Profile? = null
    private var secondProfile: Profile? = null

    /**
     * The count follows titles, so an adapter with no titles shows no pages.
     */
    override fun getItemCount(): Int {
        return titles.size // Number of tabs
    }

    /**
     * This appends rather than replaces, so a second call with 4 titles after a first call with 4
     * gives 8 pages with repeats. No change is notified, so titles should be set before the
     * adapter is attached to the pager.
     */
    fun setTitles(tabTitles: List<String>) {
        titles.addAll(tabTitles)
    }

    /**
     * Nothing is notified here, so pages already created keep the fragment and profiles they were
     * built with. Only pages created later see the new values.
     */
    fun setProfiles(firstProfile: Profile?, secondProfile: Profile?) {
        this.firstProfile = firstProfile
        this.secondProfile = secondProfile
    }

    /**
     * FragmentStateAdapter calls this when a position needs a fragment, and the title at that
     * position decides which one.
     */
    override fun createFragment(position: Int): Fragment {
        val fragmentName = titles[position]
        // Copying the mutable properties into locals lets the null checks below smart-cast them to
        // non-null Profile for newInstance.
        val firstProfile = this.firstProfile
        val secondProfile = this.secondProfile
        // Branch conditions are evaluated top to bottom and the first equal string wins. Up to 23
        // resource lookups can run per call, and two resources with identical text would always
        // resolve to the earlier branch. Matching is by displayed text, so titles must come from
        // the same resources and configuration as activity.resources.
        return when (fragmentName) {
            activity.resources.getString(R.string.kalasarpa) -> KalaSarpaDoshaFragment()
            // The single-profile pages take no arguments, so they do not depend on setProfiles.
            activity.resources.getString(R.string.sadhesati_current_status) ->
                SadhesatiCurrentStatusFragment.newInstance()
            activity.resources.getString(R.string.sadhesati_life_details) ->
                SadhesatiLifeDetails.newInstance()
            activity.resources.getString(R.string.pitra_dosha_report) ->
                PitraDoshaFragment.newInstance()
            activity.resources.getString(R.string.puja_suggestion) ->
                PujaSuggestionFragment.newInstance()
            activity.resources.getString(R.string.basic_gem_suggestion) ->
                BasicGemSuggestionFragment.newInstance()
            activity.resources.getString(R.string.rudraksha_suggestion) ->
                RudrakshaSuggestionFragment.newInstance()
            activity.resources.getString(R.string.sadhesati_remedies) ->
                SadhesatiRemediesFragment.newInstance()
            activity.resources.getString(R.string.general_ascendant_report) ->
                GeneralAscendantReportFragment.newInstance()
            activity.resources.getString(R.string.numero_table) ->
                NumeroTableFragment.newInstance()
            // From here on, each page compares two people. If either profile is missing, for
            // example after setProfiles(first, null), the page becomes KalaSarpaDoshaFragment
            // instead.
            activity.resources.getString(R.string.match_birth_details) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchBirthDetailsFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.match_ashtakoot_points) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchAshtakootFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.match_obstructions) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchObstructionsFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.match_astro_details) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchAstroDetailsFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.match_manglik_report) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchManglikFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.match_making_report) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchMakingReportFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.match_simple_report) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchSimpleReportFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.match_making_detailed_report) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchMakingDetailedFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.match_dashakoot_points) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchDashakootFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.partner_report) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else PartnerReportFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.custom_match_profiles) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else CustomMatchFragment.newInstance(firstProfile, secondProfile)
            activity.resources.getString(R.string.papasamyam_details) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else PapasamyamDetailsFragment.newInstance(firstProfile, secondProfile)
            // This is the last named branch. A title equal to none of the 23 strings, for example
            // one from a different array, falls to the else branch and shows MangalikaFragment.
            activity.resources.getString(R.string.match_percentage) ->
                if (firstProfile == null || secondProfile == null) KalaSarpaDoshaFragment()
                else MatchPercentageFragment.newInstance(firstProfile, secondProfile)
            else -> MangalikaFragment()

        }

    }
}
