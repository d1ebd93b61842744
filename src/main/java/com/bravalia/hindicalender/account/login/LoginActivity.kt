package com.bravalia.hindicalender.account.login

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bravalia.hindicalender.account.rest.user.UserBeeen
import com.chennai.tamilcalender.R

/** The sign-in screen as reached from search: its title and what it was opened for. */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.misc_simple_screen)
        findViewById<TextView>(R.id.tv_screen_title)!!.setText(R.string.misc_login)
        val user = intent.getSerializableExtra("userBeen") as UserBeeen?
        findViewById<TextView>(R.id.tv_screen_body)!!.text =
            getString(R.string.login_to_continue, user?.userName ?: intent.getStringExtra("eventId") ?: "")
    }
}
