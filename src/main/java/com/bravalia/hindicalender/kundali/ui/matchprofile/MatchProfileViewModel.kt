/*
 * Keeps the pair of profiles chosen for matching and fetches match reports for that pair. updateUi
 * restores the pair from the profile ids saved in preferences, and updateSelectedProfile sets the
 * pair directly. fetchReport sends the combined birth details of both profiles to the astrology
 * service and publishes either the report or an error.
 */
package com.bravalia.hindicalender.kundali.ui.matchprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.kundali.data.local.KundaliDatabase
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.data.network.KundaliApi
import com.bravalia.hindicalender.kundali.data.network.models.response.Either
import com.bravalia.hindicalender.kundali.data.network.models.response.ErrorModel
import com.google.gson.JsonElement
import kotlinx.coroutines.launch

class MatchProfileViewModel : ViewModel() {
    private val boy = MutableLiveData<Profile>()
    private val girl = MutableLiveData<Profile>()
    private val errors = MutableLiveData<ErrorModel?>()
    val errorLiveData: LiveData<ErrorModel?> = errors
    /**
     * Public and mutable, unlike errors. It holds only the latest report, so each fetched report
     * replaces the previous one.
     */
    val report = MutableLiveData<JsonElement>()

    fun selectedBoy(): LiveData<Profile> = boy

    fun selectedGirl(): LiveData<Profile> = girl

    /** Shows the male and female profiles last picked for matching. */
    fun updateUi() {
        // KundaliDatabase.context must already be set, or the !! throws before any coroutine
        // starts.
        val prefs = PreferenceUtills.getInstance(KundaliDatabase.context!!)
        viewModelScope.launch {
            // An id with no stored profile leaves that side's LiveData unchanged rather than
            // clearing it.
            KundaliDatabase.profiles().getById(prefs.maleProfileId)?.let { boy.value = it }
            KundaliDatabase.profiles().getById(prefs.femaleProfileId)?.let { girl.value = it }
        }
    }

    fun updateSelectedProfile(male: Profile, female: Profile) {
        boy.value = male
        girl.value = female
    }

    /** One match report for the pair, from the astrology service. */
    fun fetchReport(name: String, male: Profile, female: Profile) {
        viewModelScope.launch {
            when (val result = KundaliApi.call {
                // Both profiles' birth details go in one merged map, told apart by the prefixes
                // passed to birthForm. If the two forms ever shared a key, the female form's value
                // would win in the map sum.
                report(name, KundaliApi.birthForm(male, "m_") + KundaliApi.birthForm(female, "f_"))
            }) {
                is Either.Left -> errors.value = result.value
                is Either.Right -> report.value = result.value
            }
        }
    }
}
