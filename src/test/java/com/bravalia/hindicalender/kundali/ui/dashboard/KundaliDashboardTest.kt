/*
 * Exercises the Kundali dashboard under Robolectric, both as an activity and as a fragment hosted
 * in one. The actions map ties each feature button to the screen it should start. With a saved
 * profile, every button must start its screen; without one, each button must start nothing and
 * show a toast. The chooser test picks a second profile from the dialog and expects both the shown
 * name and the stored selection to follow. Started screens are read from Robolectric's
 * next-started-activity queue, which hands out each recorded intent once.
 */
package com.bravalia.hindicalender.kundali.ui.dashboard

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.kundali.KundaliTests
import com.bravalia.hindicalender.kundali.ui.aboutprofile.AboutProfileActivity
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.HoroscopeDoshaActivity
import com.bravalia.hindicalender.kundali.ui.matchprofile.MatchProfileActivity
import com.bravalia.hindicalender.kundali.ui.profiles.AddProfileActivity
import com.bravalia.hindicalender.kundali.ui.profiles.ProfileListingActivity
import com.bravalia.hindicalender.kundali.ui.suggestion.SuggestionActivity
import com.chennai.tamilcalender.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class KundaliDashboardTest {
    /**
     * Maps each button id to its expected target screen, so one loop covers all five features; the
     * no-profile test reuses its keys.
     */
    private val actions = mapOf(
        R.id.btn_profiles to ProfileListingActivity::class.java, R.id.btn_dosha to HoroscopeDoshaActivity::class.java,
        R.id.btn_about to AboutProfileActivity::class.java, R.id.btn_suggestion to SuggestionActivity::class.java,
        R.id.btn_match to MatchProfileActivity::class.java
    )

    @Before
    fun setUp() = KundaliTests.setUp()

    private fun open(): KundaliDashBoardActivity {
        val activity = Robolectric.buildActivity(KundaliDashBoardActivity::class.java).setup().get()
        // The select-profile prompt disappearing marks that the saved profile has been loaded and
        // shown.
        KundaliTests.waitFor { activity.findViewById<View>(R.id.lbl_select_profile).visibility == View.GONE }
        return activity
    }

    @Test
    fun dashboardShowsTheSelectedProfileAndOpensEveryFeature() {
        KundaliTests.save(KundaliTests.profile("Ravi"), KundaliTests.profile("Meena", "female"))
        val activity = open()
        assertEquals("Ravi", activity.findViewById<TextView>(R.id.txt_profile_name).text.toString())
        assertEquals("Know about Ravi", activity.findViewById<TextView>(R.id.know_about).text.toString())
        for ((button, screen) in actions) {
            activity.findViewById<View>(button).performClick()
            // Each click is checked before the next one, so every dequeued intent is paired with
            // the button that caused it.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        activity.findViewById<View>(R.id.btn_add_profile).performClick()
        assertEquals(AddProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAProfileEveryFeatureAsksForOne() {
        val activity = Robolectric.buildActivity(KundaliDashBoardActivity::class.java).setup().get()
        // With nothing saved, the name view is hidden and the prompt takes its place.
        KundaliTests.waitFor { activity.findViewById<View>(R.id.txt_profile_name).visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lbl_select_profile).visibility)
        for (button in actions.keys) {
            // Clearing toasts first makes the latest toast belong to this click and not to the
            // previous button.
            ShadowToast.reset()
            activity.findViewById<View>(button).performClick()
            // Null means the click started no activity at all.
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals(activity.getString(R.string.ad_profile_to_continue), ShadowToast.getTextOfLatestToast())
        }
        // Without a profile, the prompt itself leads to the add-profile screen.
        activity.findViewById<View>(R.id.lbl_select_profile).performClick()
        assertEquals(AddProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun chooseProfileDialogChangesTheSelectedProfile() {
        KundaliTests.save(KundaliTests.profile("Ravi"), KundaliTests.profile("Meena", "female"))
        val activity = open()
        activity.findViewById<View>(R.id.txt_profile_name).performClick()
        KundaliTests.waitFor { ShadowDialog.getLatestDialog() != null }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.search_result)
        // Both saved profiles must be listed before rows are read, so index 1 is the second
        // profile.
        KundaliTests.waitFor { list.adapter!!.itemCount == 2 }
        val rows = KundaliTests.rows(list)
        // The chooser shows the second row without a delete button, so it only offers picking.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.btn_delete).visibility)
        rows[1].performClick()
        KundaliTests.waitFor { activity.findViewById<TextView>(R.id.txt_profile_name).text.toString() == "Meena" }
        // Waiting on the stored selection as well proves the pick was saved, not only shown.
        KundaliTests.waitFor { KundaliTests.selected()?.name == "Meena" }
    }

    @Test
    fun dashboardFragmentShowsTheSelectedProfile() {
        KundaliTests.save(KundaliTests.profile("Ravi"))
        val host = Robolectric.buildActivity(KundaliDashBoardActivity::class.java).setup().get()
        val fragment = KundaliDashBoardFragment()
        // commitNow attaches the fragment to the host's content view at once, so its view exists
        // for the following lookups.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        KundaliTests.waitFor { fragment.requireView().findViewById<TextView>(R.id.txt_profile_name).text.toString() == "Ravi" }
        fragment.requireView().findViewById<View>(R.id.btn_dosha).performClick()
        // The fragment starts the screen through its host, so the host's queue holds the intent.
        assertEquals(HoroscopeDoshaActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRemovedDashboardFragmentLetsTheHostChangeItsBackStack() {
        val host = Robolectric.buildActivity(KundaliDashBoardActivity::class.java).setup().get()
        val fragment = KundaliDashBoardFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment is removed before a new back stack entry is added. A count of one shows the
        // host still accepts back stack changes after the removal.
        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        host.supportFragmentManager.beginTransaction().add(androidx.fragment.app.Fragment(), "next").addToBackStack(null).commit()
        // commit only queues the transaction; executing pending ones applies it before the count
        // is read.
        host.supportFragmentManager.executePendingTransactions()
        assertEquals(1, host.supportFragmentManager.backStackEntryCount)
    }
}
