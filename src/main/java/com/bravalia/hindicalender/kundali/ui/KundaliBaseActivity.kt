package com.bravalia.hindicalender.kundali.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.kundali.data.local.KundaliDatabase

/** Base of the kundali screens: the app's language, and the profile database ready for the view models. */
abstract class KundaliBaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        KundaliDatabase.init(applicationContext)
        super.onCreate(savedInstanceState)
    }
}
