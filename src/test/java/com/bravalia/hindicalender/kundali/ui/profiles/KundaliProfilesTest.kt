/*
 * Covers adding, editing, searching and listing Kundali profiles under Robolectric. The add tests
 * fill AddProfileActivity through its date and time dialogs. They answer its place search by
 * handing back a Candidate result directly, then read what was saved through KundaliTests. The
 * search tests run PlaceSearchActivity on a query and read the Candidate it returns, time zone
 * included. openListing saves three profiles and keeps the listing controller in a field, so one
 * test can end the activity's lifecycle while others search, pick or delete rows.
 */
package com.bravalia.hindicalender.kundali.ui.profiles

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.Utilis.Constants
import com.bravalia.hindicalender.kundali.KundaliTests
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate
import com.chennai.tamilcalender.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KundaliProfilesTest {
    @Before
    fun setUp() = KundaliTests.setUp()

    /**
     * Idling the main looper runs queued UI work, so a message shown after a click is in the view
     * tree before text is gathered from the whole window.
     */
    private fun snackbarText(activity: Activity): String {
        ShadowLooper.idleMainLooper()
        return KundaliTests.texts(activity.window.decorView)
    }

    @Test
    fun addProfileSavesTheBirthDetailsAndSelectsTheFirstProfile() {
        val activity = Robolectric.buildActivity(AddProfileActivity::class.java).setup().get()
        activity.findViewById<RadioButton>(R.id.female).performClick()
        activity.findViewById<TextView>(R.id.txt_name).text = "Lakshmi"
        activity.findViewById<TextView>(R.id.edit_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1992, 6, 14) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets any update posted by the accepted date dialog reach the form before the next
        // field is used.
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextView>(R.id.time_picker).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 45) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextView>(R.id.edit_birth_place).performClick()
        // Tapping the place field starts PlaceSearchActivity for a result, and that request is
        // taken off the queue so it can be answered.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlaceSearchActivity::class.java.name, search.intent.component!!.className)
        val place = Candidate().apply { name = "Madurai"; formatted_address = "Madurai, Tamil Nadu, India"; timeZone = "5.5" }
        // Answering with the same intent routes the Candidate back to the form's result handling,
        // as if the search had returned it.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("place", place))
        assertEquals("Madurai, Tamil Nadu, India", activity.findViewById<TextView>(R.id.edit_birth_place).text.toString())
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        // Confirm finishes the screen while the stored profile is only awaited afterwards.
        assertTrue(activity.isFinishing)
        KundaliTests.waitFor { KundaliTests.all().isNotEmpty() }
        val saved = KundaliTests.all().single()
        // DatePicker months count from zero, so updateDate's 6 is July and is stored as month 7.
        // The only profile saved also comes out with isSelected set to 1.
        assertEquals(listOf("Lakshmi", "female", 14, 7, 1992, 7, 45, "Madurai", 1),
            listOf(saved.name, saved.gender, saved.day, saved.month, saved.year, saved.hour, saved.min, saved.geoname!!.name, saved.isSelected))
    }

    @Test
    fun addProfileReportsTheFirstMissingField() {
        val activity = Robolectric.buildActivity(AddProfileActivity::class.java).setup().get()
        // With an empty form, gender is the first missing field reported.
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        assertTrue(snackbarText(activity).contains(activity.getString(R.string.select_gender)))
        activity.findViewById<RadioButton>(R.id.male).performClick()
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        assertTrue(snackbarText(activity).contains(activity.getString(R.string.enter_name)))
        activity.findViewById<TextView>(R.id.txt_name).text = "Ravi"
        // Opening the place search before a date is refused: the date message appears, no search
        // starts, the screen stays open and nothing is saved.
        activity.findViewById<TextView>(R.id.edit_birth_place).performClick()
        assertTrue(snackbarText(activity).contains(activity.getString(R.string.select_dob)))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertTrue(KundaliTests.all().isEmpty())
        // Accepting the date dialog unchanged still sets a date, so the place search opens next.
        activity.findViewById<TextView>(R.id.edit_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextView>(R.id.edit_birth_place).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("place", Candidate().apply { name = "Madurai"; formatted_address = "Madurai" }))
        // Every field but the time is now set, so the time message is the one left.
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        assertTrue(snackbarText(activity).contains(activity.getString(R.string.select_time)))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun editProfileUpdatesTheStoredProfile() {
        val ravi = KundaliTests.profile("Ravi")
        KundaliTests.save(ravi)
        // Passing the stored profile as the profile extra opens the form with its name and gender
        // already filled in.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddProfileActivity::class.java).putExtra("profile", ravi)
        val activity = Robolectric.buildActivity(AddProfileActivity::class.java, intent).setup().get()
        assertEquals("Ravi", activity.findViewById<TextView>(R.id.txt_name).text.toString())
        assertTrue(activity.findViewById<RadioButton>(R.id.male).isChecked)
        activity.findViewById<TextView>(R.id.txt_name).text = "Ravi Kumar"
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        assertTrue(activity.isFinishing)
        // A single stored name shows the edit replaced the record instead of adding a second one.
        assertEquals(listOf("Ravi Kumar"), KundaliTests.all().map { it.name })
    }

    private fun searchPlaces(query: String): Pair<PlaceSearchActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(PlaceSearchActivity::class.java).setup().get()
        // Passing false sets the query text without submitting it, so results come from the typed
        // text alone.
        activity.findViewById<SearchView>(R.id.search_view).setQuery(query, false)
        val list = activity.findViewById<RecyclerView>(R.id.search_result)
        KundaliTests.waitFor { list.adapter!!.itemCount > 0 }
        return activity to list
    }

    @Test
    fun placeSearchFindsPlacesAndReturnsTheChosenOneWithItsTimeZone() {
        val (activity, list) = searchPlaces("singa")
        // single() fails unless exactly one place matches the query.
        val row = KundaliTests.rows(list).single()
        assertTrue(KundaliTests.texts(row).contains("Singapore"))
        row.performClick()
        KundaliTests.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val place = shadowOf(activity).resultIntent.getParcelableExtra<Candidate>("place")!!
        // The returned place carries a time zone of 8.0 hours, and its latitude must match 1.3521
        // to within 1e-6.
        assertEquals(listOf("Singapore", "8.0"), listOf(place.formatted_address, place.timeZone))
        assertEquals(1.3521, place.geometry!!.location!!.lat, 1e-6)
    }

    @Test
    fun placeSearchFallsBackToIndianTimeWhenTheLookupFails() {
        val (activity, list) = searchPlaces("london")
        // The search has already run, so only the time zone lookup made after the tap meets the
        // unreachable local address; the result is expected to fall back to 5.5.
        Constants.BASE_URL = "http://127.0.0.1:1/"
        KundaliTests.rows(list).single().performClick()
        KundaliTests.waitFor { activity.isFinishing }
        val place = shadowOf(activity).resultIntent.getParcelableExtra<Candidate>("place")!!
        assertEquals(listOf("London", "5.5"), listOf(place.name, place.timeZone))
    }

    /**
     * Kept so a test can take the listing through pause, stop and destroy after reading from it.
     */
    private lateinit var listing: org.robolectric.android.controller.ActivityController<ProfileListingActivity>

    private fun openListing(): Pair<ProfileListingActivity, RecyclerView> {
        // Saved in this order; the delete test expects the first, Ravi, to be the selected
        // profile.
        KundaliTests.save(KundaliTests.profile("Ravi"), KundaliTests.profile("Meena", "female"), KundaliTests.profile("Raghu"))
        listing = Robolectric.buildActivity(ProfileListingActivity::class.java).setup()
        val activity = listing.get()
        val list = activity.findViewById<RecyclerView>(R.id.search_result)
        KundaliTests.waitFor { list.adapter!!.itemCount == 3 }
        return activity to list
    }

    @Test
    fun profileListSearchesAndSelects() {
        val (activity, list) = openListing()
        assertTrue(KundaliTests.texts(KundaliTests.rows(list)[0]).contains("5/3/1990\n10:30\nChennai, Tamil Nadu, India"))
        // The query is lowercase while both matches start with a capital R, so the filter must
        // ignore case; Meena is dropped, leaving two rows.
        activity.findViewById<SearchView>(R.id.search_view).setQuery("ra", false)
        KundaliTests.waitFor { list.adapter!!.itemCount == 2 }
        val rows = KundaliTests.rows(list)
        assertEquals("Ravi\nRaghu\n", rows.joinToString("") { it.findViewById<TextView>(R.id.txt_name).text.toString() + "\n" })
        rows[1].performClick()
        // Picking a row closes the list, and exactly one stored profile is left selected.
        assertTrue(activity.isFinishing)
        KundaliTests.waitFor { KundaliTests.selected()?.name == "Raghu" }
        assertEquals(1, KundaliTests.all().count { it.isSelected == 1 })
    }

    @Test
    fun closedProfileListKeepsThePickAndStopsSearching() {
        val (activity, list) = openListing()
        // Raghu, the third row, is picked before the activity is destroyed.
        KundaliTests.rows(list)[2].performClick()
        listing.pause().stop().destroy()
        // A query typed after destroy must not filter the list, which keeps all three rows.
        activity.findViewById<SearchView>(R.id.search_view).setQuery("ra", false)
        KundaliTests.waitFor { KundaliTests.selected()?.name == "Raghu" }
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun profileListDeletesOnlyProfilesThatAreNotSelected() {
        val (activity, list) = openListing()
        // The first row is the selected profile, so deleting it is refused with a toast.
        KundaliTests.rows(list)[0].findViewById<android.view.View>(R.id.btn_delete).performClick()
        assertEquals(activity.getString(R.string.delete_not_allowed), ShadowToast.getTextOfLatestToast())
        KundaliTests.rows(list)[1].findViewById<android.view.View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the confirm removes Meena, the store and the adapter both drop to two.
        KundaliTests.waitFor { KundaliTests.all().size == 2 }
        assertEquals(listOf("Ravi", "Raghu"), KundaliTests.all().map { it.name })
        assertEquals(2, list.adapter!!.itemCount)
    }
}
