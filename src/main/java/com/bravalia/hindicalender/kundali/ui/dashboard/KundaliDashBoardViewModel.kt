/*
 * Holds the dashboard's selected profile and full profile list as LiveData, filling both from the
 * local profile DAO inside viewModelScope.
 */
package com.bravalia.hindicalender.kundali.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravalia.hindicalender.kundali.data.local.KundaliDatabase
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import kotlinx.coroutines.launch

class KundaliDashBoardViewModel : ViewModel() {
    private val selected = MutableLiveData<Profile?>()
    private val profiles = MutableLiveData<List<Profile>>()

    fun getSelectedProfile(): LiveData<Profile?> = selected

    fun getProfiles(): LiveData<List<Profile>> = profiles

    fun setSelectedProfile(profile: Profile) {
        // The DAO's select runs before the LiveData update, so observers see the new profile only
        // after it is stored; if select throws, selected keeps its old value.
        viewModelScope.launch {
            KundaliDatabase.profiles().select(profile)
            selected.value = profile
        }
    }

    fun loadSelectedProfile() {
        // Observers must handle null here, since the LiveData type allows it.
        viewModelScope.launch { selected.value = KundaliDatabase.profiles().getSelected() }
    }

    fun loadProfiles() {
        viewModelScope.launch { profiles.value = KundaliDatabase.profiles().getAll() }
    }
}
