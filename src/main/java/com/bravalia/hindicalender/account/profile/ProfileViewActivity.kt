/*
 * Fills the shared simple screen from the UserBeeen extra "userBeen". The title holds the person's
 * name and the body holds the remaining known details.
 */
package com.bravalia.hindicalender.account.profile

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bravalia.hindicalender.account.rest.user.UserBeeen
import com.chennai.tamilcalender.R

/** Shows the profile of the user it is given. */
class ProfileViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.misc_simple_screen)
        // The cast is non-null, so starting this screen without the extra throws here.
        // LoginActivity passes the extra on for class 6.
        val user = intent.getSerializableExtra("userBeen") as UserBeeen
        // First and last names are joined after dropping nulls. When both are null, the empty join
        // falls back to userName.
        findViewById<TextView>(R.id.tv_screen_title)!!.text =
            listOfNotNull(user.firstName, user.lastName).joinToString(" ").ifEmpty { user.userName }
        findViewById<TextView>(R.id.tv_screen_body)!!.text =
            listOfNotNull(user.userName, user.city, user.country, user.joinDate).joinToString("\n")
    }
}
