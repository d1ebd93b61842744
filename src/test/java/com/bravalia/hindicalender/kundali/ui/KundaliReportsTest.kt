/*
 * Drives the three Kundali report screens under Robolectric with a saved profile. For each screen
 * it checks the title, the tab names, the fragment each pager page builds, and the report text of
 * a loaded page. The last test checks that a rejected report ends in an error dialog that closes
 * the screen. Every test runs KundaliTests.setUp and saves a profile before the activity is built,
 * because the screens read the stored profile while they start. checkScreen holds the shared
 * checks; the last test builds its screen directly because no report page ever loads.
 */
package com.bravalia.hindicalender.kundali.ui

import android.app.AlertDialog
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bravalia.hindicalender.kundali.KundaliTests
import com.bravalia.hindicalender.kundali.ui.aboutprofile.AboutProfileActivity
import com.bravalia.hindicalender.kundali.ui.adapter.ProfilePagerAdapter
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.HoroscopeDoshaActivity
import com.bravalia.hindicalender.kundali.ui.suggestion.SuggestionActivity
import com.chennai.tamilcalender.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KundaliReportsTest {
    @Before
    fun setUp() = KundaliTests.setUp()

    /** Opens the screen, checks its tabs against the array and its first page's report. */
    private fun <T : AppCompatActivity> checkScreen(screen: Class<T>, titles: Int, title: Int, pages: List<String>, reportText: String): T {
        // setup() takes the activity through create, start and resume, so its app bar, tabs and
        // pager exist before the lookups below.
        val activity = Robolectric.buildActivity(screen).setup().get()
        assertEquals(activity.getString(title), KundaliTests.texts(activity.findViewById(R.id.app_bar)).trim())
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val names = activity.resources.getStringArray(titles).toList()
        // Tab texts must equal the string array entry for entry and in order, so a missing, extra
        // or reordered tab fails here.
        assertEquals(names, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val adapter = activity.findViewById<ViewPager2>(R.id.vp_dosha).adapter as ProfilePagerAdapter
        // The adapter is asked for one fragment per title index and only class names are compared,
        // so each tab is paired with the page it should build.
        assertEquals(pages, names.indices.map { adapter.createFragment(it).javaClass.simpleName })
        // The report arrives after the screen is up, so this waits until some attached fragment's
        // view holds the expected text; the next statement then picks that same fragment.
        KundaliTests.waitFor { activity.supportFragmentManager.fragments.any { it.view?.let { v -> KundaliTests.texts(v).contains(reportText) } == true } }
        val page = activity.supportFragmentManager.fragments.first { it.view?.let { v -> KundaliTests.texts(v).contains(reportText) } == true }
        // A page that already shows its report must also have hidden its loading container.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.progress_container).visibility)
        return activity
    }

    @Test
    fun horoscopeDoshaShowsTheDoshaReportsOfTheSelectedProfile() {
        KundaliTests.save(KundaliTests.profile("Ravi"))
        checkScreen(HoroscopeDoshaActivity::class.java, R.array.doshafragments, R.string.kalasarpa_dosha,
            listOf("KalaSarpaDoshaFragment", "SadhesatiCurrentStatusFragment", "SadhesatiLifeDetails", "PitraDoshaFragment", "MangalikaFragment"),
            "one line: \nThe chart has no Kalsarpa dosha.")
    }

    @Test
    fun suggestionShowsTheRemediesOfTheSelectedProfile() {
        KundaliTests.save(KundaliTests.profile("Ravi"))
        checkScreen(SuggestionActivity::class.java, R.array.suggestions, R.string.suggestion_and_remedies,
            listOf("PujaSuggestionFragment", "BasicGemSuggestionFragment", "RudrakshaSuggestionFragment", "SadhesatiRemediesFragment"),
            "Navagraha puja")
    }

    @Test
    fun aboutProfileShowsTheAscendantReportOfTheSelectedProfile() {
        KundaliTests.save(KundaliTests.profile("Ravi"))
        checkScreen(AboutProfileActivity::class.java, R.array.aboutProfile, R.string.about_profile,
            listOf("GeneralAscendantReportFragment", "NumeroTableFragment"), "ascendant: \nSimha")
    }

    @Test
    fun aRejectedReportShowsTheErrorDialogWhichClosesTheScreen() {
        // An hour of 25 is outside a 0 to 23 clock, and the screen is expected to reject this
        // profile with a message naming the hour.
        KundaliTests.save(KundaliTests.profile("Ravi", hour = 25))
        val activity = Robolectric.buildActivity(AboutProfileActivity::class.java).setup().get()
        KundaliTests.waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The same rejection message is expected in the dialog and in a toast.
        assertEquals("Invalid birth details: hour", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Invalid birth details: hour", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // BUTTON_POSITIVE is the DialogInterface constant, so the framework class name also
        // reaches the AndroidX dialog's button; pressing it must finish the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        KundaliTests.waitFor { activity.isFinishing }
    }
}
