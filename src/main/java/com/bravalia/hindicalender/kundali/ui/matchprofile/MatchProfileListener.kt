/*
 * Callback through which a chosen male and female profile pair is passed on.
 */
package com.bravalia.hindicalender.kundali.ui.matchprofile

import com.bravalia.hindicalender.kundali.data.local.models.Profile

interface MatchProfileListener {
    fun showMatchResult(male: Profile, female: Profile)
}
