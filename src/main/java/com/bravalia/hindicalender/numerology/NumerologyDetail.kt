/*
 * Reads the PersonalData passed under personal_data and fills in the name, a person line and the
 * two numbers. Each number's meaning comes from a string array. back_button closes the screen.
 */
package com.bravalia.hindicalender.numerology

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bravalia.hindicalender.numerology.data.PersonalData
import com.chennai.tamilcalender.R

/** Shows the numbers worked out on NumerologyActivity, each with what it stands for. */
class NumerologyDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_numerology_detail)
        val data = intent.getSerializableExtra("personal_data") as PersonalData
        val meanings = resources.getStringArray(R.array.numerology_meanings)
        findViewById<TextView>(R.id.tv_name)!!.text = data.name
        findViewById<TextView>(R.id.tv_person)!!.text =
            getString(R.string.numerology_person, data.gender, data.age, data.locationTime)
        findViewById<TextView>(R.id.tv_psychic)!!.text = getString(R.string.psychic_number, data.phychicNumer)
        // Numbers count from 1, so psychic number 3 reads meanings[2]; a number outside the
        // array's range leaves the text empty instead of throwing, while !! needs the number to be
        // set.
        findViewById<TextView>(R.id.tv_psychic_detail)!!.text = meanings.getOrNull(data.phychicNumer!! - 1)
        findViewById<TextView>(R.id.tv_destiny)!!.text = getString(R.string.destiny_number, data.destinyNumber)
        findViewById<TextView>(R.id.tv_destiny_detail)!!.text = meanings.getOrNull(data.destinyNumber!! - 1)
        findViewById<TextView>(R.id.back_button)!!.setOnClickListener { finish() }
    }
}
