/*
 * Shows one event chosen by the eventId extra and looked up through SearchViewModel. The title
 * shows the misc_event label until the lookup answers. Then the event's title replaces it, with
 * place and start date on separate lines, or the body shows the no-result text.
 */
package com.bravalia.hindicalender.socialEvent

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.chennai.tamilcalender.R
import search.SearchViewModel

/** The event screen, opened with the event's id: its title, place and date, looked up on the backend. */
class EventDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.misc_simple_screen)
        val title = findViewById<TextView>(R.id.tv_screen_title)!!
        val body = findViewById<TextView>(R.id.tv_screen_body)!!
        title.setText(R.string.misc_event)
        // The ViewModel outlives configuration changes, and the observer is tied to this
        // activity's lifecycle.
        ViewModelProvider(this).get(SearchViewModel::class.java).findEvent(intent.getStringExtra("eventId") ?: "")
            .observe(this) { events ->
                val event = events.firstOrNull()
                // Only the first event of the answer is used; an empty answer keeps the label
                // title.
                if (event == null) body.setText(R.string.no_search_result) else {
                    title.text = event.title
                    body.text = listOfNotNull(event.place, event.startDate).joinToString("\n")
                }
            }
    }
}
