/*
 * Helpers the kundali tests call. setUp must come first, because save, all and selected go through
 * KundaliDatabase.profiles() and block on its suspending calls with runBlocking. profile fixes the
 * birth date, time and place, so tests vary only name, gender and hour. waitFor and rows drive the
 * main looper and layout, and texts flattens a view tree's text into one string for assertions.
 */
package com.bravalia.hindicalender.kundali

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackend
import com.bravalia.hindicalender.Utilis.Constants
import com.bravalia.hindicalender.kundali.data.local.KundaliDatabase
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Shared set-up of the kundali tests: the server stand-in, the profile database, waiting. */
object KundaliTests {
    fun setUp() {
        Constants.BASE_URL = StubBackend.start()
        KundaliDatabase.init(RuntimeEnvironment.getApplication())
    }

    /**
     * With the defaults, the profile is male and born on day 5, month 3, year 1990 at 10:30; every
     * field except name, gender and hour is fixed.
     */
    fun profile(name: String, gender: String = "male", hour: Int = 10) = Profile().apply {
        this.name = name; this.gender = gender; day = 5; month = 3; year = 1990; this.hour = hour; min = 30
        geoname = Candidate().apply {
            this.name = "Chennai"; formatted_address = "Chennai, Tamil Nadu, India"; timeZone = "5.5"
            geometry = Candidate.Geometry(Candidate.Location(13.08, 80.27))
        }
    }

    /**
     * Profiles are inserted one by one in argument order, and runBlocking returns only after the
     * last insert has finished.
     */
    fun save(vararg profiles: Profile) = runBlocking { profiles.forEach { KundaliDatabase.profiles().insertProfile(it) } }

    fun all(): List<Profile> = runBlocking { KundaliDatabase.profiles().getAll() }

    fun selected(): Profile? = runBlocking { KundaliDatabase.profiles().getSelected() }

    /**
     * Up to 300 tries with 20 ms sleeps, checking the condition after each drain of the main
     * looper; if it never holds, fail ends the test.
     */
    fun waitFor(what: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (what()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * Depth first, each TextView adds its text and a newline, which includes subclasses such as
     * Button; any other kind of view adds nothing.
     */
    fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /** Lays the list out so that its rows exist, and returns them. */
    fun rows(list: RecyclerView): List<View> {
        // An exact 1000 by 3000 pixel size, so only rows that fit within 3000 pixels are created
        // and returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
