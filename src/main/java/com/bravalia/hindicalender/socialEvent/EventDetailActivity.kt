package com.bravalia.hindicalender.socialEvent

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chennai.tamilcalender.R

/** The event screen, opened with the event's id. */
class EventDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.misc_simple_screen)
        findViewById<TextView>(R.id.tv_screen_title)!!.setText(R.string.misc_event)
        findViewById<TextView>(R.id.tv_screen_body)!!.text = intent.getStringExtra("eventId")
    }
}
