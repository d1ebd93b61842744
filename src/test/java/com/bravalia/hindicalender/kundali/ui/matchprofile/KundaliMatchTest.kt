/*
 * Drives the match screen under Robolectric with two saved profiles, one male and one female. pick
 * opens the chooser for the male or female button and taps a row. The chosen ids go into
 * PreferenceUtills, and a stored pair is read back on the next start to label both buttons.
 * Pressing start_match with a pair puts MatchProfileFragment into lyt_match_profile, and the tests
 * inspect its tabs and report pages, including after the activity is recreated. Each test stores
 * profiles and preferences before building the activity, because the screen reads them while it
 * starts.
 */
package com.bravalia.hindicalender.kundali.ui.matchprofile

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.kundali.KundaliTests
import com.bravalia.hindicalender.kundali.ui.profiles.AddProfileActivity
import com.chennai.tamilcalender.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KundaliMatchTest {
    @Before
    fun setUp() = KundaliTests.setUp()

    /**
     * Rows are tapped only once both saved profiles are listed, so indexes 0 and 1 refer to a full
     * list.
     */
    private fun pick(activity: MatchProfileActivity, button: Int, row: Int) {
        activity.findViewById<TextView>(button).performClick()
        KundaliTests.waitFor { ShadowDialog.getLatestDialog() != null }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.search_result)
        KundaliTests.waitFor { list.adapter!!.itemCount == 2 }
        KundaliTests.rows(list)[row].performClick()
    }

    @Test
    fun matchingTwoProfilesShowsTheMatchReports() {
        KundaliTests.save(KundaliTests.profile("Ravi"), KundaliTests.profile("Meena", "female"))
        // Storing -1 for both ids clears any pair, and the first start attempt below is expected
        // to ask for a profile with a toast.
        PreferenceUtills.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).apply { setMaleProfileId(-1); setFemaleProfileId(-1) }
        val activity = Robolectric.buildActivity(MatchProfileActivity::class.java).setup().get()
        // Waiting for a click listener on start_match ensures the following click reaches a
        // handler.
        KundaliTests.waitFor { activity.findViewById<TextView>(R.id.start_match).hasOnClickListeners() }
        activity.findViewById<TextView>(R.id.start_match).performClick()
        assertEquals(activity.getString(R.string.lbl_select_profile), ShadowToast.getTextOfLatestToast())
        pick(activity, R.id.btn_male, 0)
        pick(activity, R.id.btn_female, 1)
        assertEquals("Ravi", activity.findViewById<TextView>(R.id.btn_male).text.toString())
        assertEquals("Meena", activity.findViewById<TextView>(R.id.btn_female).text.toString())
        val prefs = PreferenceUtills.getInstance(activity)
        // The picks are stored as ids in the order KundaliTests.all returns them: the first for
        // the male button and the second for the female.
        assertEquals(listOf(KundaliTests.all()[0].id, KundaliTests.all()[1].id), listOf(prefs.maleProfileId, prefs.femaleProfileId))
        activity.findViewById<TextView>(R.id.start_match).performClick()
        // The result fragment appears after the click, so the test waits for it in the match
        // container.
        KundaliTests.waitFor { activity.supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is MatchProfileFragment }
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(activity.resources.getStringArray(R.array.matchprofilesFragment).toList(),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The wait ends on either text, so it stops once any report page is filled; the assertion
        // then requires the astro details specifically.
        KundaliTests.waitFor { KundaliTests.texts(activity.window.decorView).contains("Kshatriya") || KundaliTests.texts(activity.window.decorView).contains("male astro details") }
        assertTrue(KundaliTests.texts(activity.window.decorView).contains("male astro details"))
    }

    @Test
    fun theChooserRemembersThePairAndOffersANewProfile() {
        KundaliTests.save(KundaliTests.profile("Ravi"), KundaliTests.profile("Meena", "female"))
        val ids = KundaliTests.all().map { it.id!! }
        val prefs = PreferenceUtills.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        // Storing both ids before the activity is built lets the screen restore the pair on start,
        // which the two label checks confirm.
        prefs.setMaleProfileId(ids[0])
        prefs.setFemaleProfileId(ids[1])
        val activity = Robolectric.buildActivity(MatchProfileActivity::class.java).setup().get()
        KundaliTests.waitFor { activity.findViewById<TextView>(R.id.btn_female).text.toString() == "Meena" }
        assertEquals("Ravi", activity.findViewById<TextView>(R.id.btn_male).text.toString())
        activity.findViewById<TextView>(R.id.add_profile).performClick()
        assertEquals(AddProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePapasamyamPageListsTheDoshasOfTheReport() {
        KundaliTests.save(KundaliTests.profile("Ravi"), KundaliTests.profile("Meena", "female"))
        val ids = KundaliTests.all().map { it.id!! }
        PreferenceUtills.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).apply { setMaleProfileId(ids[0]); setFemaleProfileId(ids[1]) }
        val activity = Robolectric.buildActivity(MatchProfileActivity::class.java).setup().get()
        KundaliTests.waitFor { activity.findViewById<TextView>(R.id.btn_female).text.toString() == "Meena" }
        activity.findViewById<TextView>(R.id.start_match).performClick()
        KundaliTests.waitFor { activity.supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is MatchProfileFragment }
        // The Papasamyam page index is looked up by its title in the tab array, so reordering tabs
        // does not break the test.
        val page = activity.resources.getStringArray(R.array.matchprofilesFragment).indexOf(activity.getString(R.string.papasamyam_details))
        // Passing false jumps straight to the page without a smooth scroll.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_dosha).setCurrentItem(page, false)
        KundaliTests.waitFor { KundaliTests.texts(activity.window.decorView).contains("Saturn") }
        // The Mars row is expected to show 1.0 and 7 on the lines that follow it in the collected
        // text.
        assertTrue(KundaliTests.texts(activity.window.decorView).contains("Mars\n1.0\n7\n"))
    }

    @Test
    fun theMatchResultStaysWhenTheScreenIsRecreated() {
        KundaliTests.save(KundaliTests.profile("Ravi"), KundaliTests.profile("Meena", "female"))
        val ids = KundaliTests.all().map { it.id!! }
        PreferenceUtills.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).apply { setMaleProfileId(ids[0]); setFemaleProfileId(ids[1]) }
        val controller = Robolectric.buildActivity(MatchProfileActivity::class.java).setup()
        KundaliTests.waitFor { controller.get().findViewById<TextView>(R.id.btn_female).text.toString() == "Meena" }
        controller.get().findViewById<TextView>(R.id.start_match).performClick()
        KundaliTests.waitFor { controller.get().supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is MatchProfileFragment }
        // recreate destroys the activity and builds a new one from saved state; the match fragment
        // must come back without a second click, and its report must refill.
        val activity = controller.recreate().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is MatchProfileFragment)
        KundaliTests.waitFor { KundaliTests.texts(activity.window.decorView).contains("male astro details") }
    }
}
