package com.bravalia.hindicalender.account.login

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.bravalia.hindicalender.SignInActivity
import com.bravalia.hindicalender.account.profile.ProfileViewActivity
import com.bravalia.hindicalender.account.rest.user.UserBeeen
import com.bravalia.hindicalender.socialEvent.EventDetailActivity
import com.chennai.tamilcalender.R

/**
 * The sign-in screen as reached from search: Google sign-in, then what it was opened for ("class" 6:
 * the profile in "userBeen", 7: the event of "eventId") with the same extras; it finishes after the
 * sign-in succeeds or fails.
 */
class LoginActivity : SignInActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.misc_simple_screen)
        findViewById<TextView>(R.id.tv_screen_title)!!.setText(R.string.misc_login)
        val user = intent.getSerializableExtra("userBeen") as UserBeeen?
        findViewById<TextView>(R.id.tv_screen_body)!!.text =
            getString(R.string.login_to_continue, user?.userName ?: intent.getStringExtra("eventId") ?: "")
        startSignIn(object : SignInCallback {
            override fun onSuccess() {
                val target = when (intent.getIntExtra("class", 0)) {
                    6 -> ProfileViewActivity::class.java
                    7 -> EventDetailActivity::class.java
                    else -> null
                }
                if (target != null) startActivity(Intent(this@LoginActivity, target).putExtras(intent))
                finish()
            }

            override fun onError(throwable: Throwable) {
                finish()
            }
        }, "search")
    }
}
