/*
 * Exposes the profile DAO to the profile screens. It covers the selected profile, the full list
 * and search, plus insert, update, select and delete. Reads run through viewModelScope into
 * LiveData or are suspend functions for the caller's scope. Insert and delete run on a shared IO
 * scope that outlives any one ViewModel.
 */
package com.bravalia.hindicalender.kundali.ui.profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravalia.hindicalender.kundali.data.local.KundaliDatabase
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ProfileViewModel : ViewModel() {
    /**
     * A getter, so KundaliDatabase.profiles() is called on each use rather than once at
     * construction.
     */
    private val dao get() = KundaliDatabase.profiles()
    val profileLiveData = MutableLiveData<Profile?>()
    private val profiles = MutableLiveData<List<Profile>?>()
    /**
     * A plain flag that the screen sets and reads; it is not LiveData, so changes to it are not
     * observed.
     */
    var saved = false
        private set

    fun setSaved(value: Boolean) {
        saved = value
    }

    fun loadProfile() {
        viewModelScope.launch { profileLiveData.value = dao.getSelected() }
    }

    /** The screen finishes right after this call, so the write runs outside the screen's scope. */
    fun saveProfile(profile: Profile) {
        writes.launch { dao.insertProfile(profile) }
    }

    suspend fun persistProfile(profile: Profile) = dao.update(profile)

    suspend fun updateAndClearSelection(profile: Profile) = dao.select(profile)

    suspend fun getAllProfiles(): List<Profile> = dao.getAll()

    suspend fun searchProfiles(query: String): List<Profile> = dao.search(query)

    fun getProfiles(): LiveData<List<Profile>?> = profiles

    fun loadProfiles() {
        viewModelScope.launch { profiles.value = dao.getAll() }
    }

    fun deleteProfile(profile: Profile) {
        writes.launch {
            dao.delete(profile)
            // postValue is needed because this coroutine runs on the IO dispatcher, where setting
            // value directly would throw.
            profiles.postValue(dao.getAll())
        }
    }

    companion object {
        /**
         * One scope shared by all instances. SupervisorJob keeps one failed write from cancelling
         * the others, and nothing here ever cancels this scope.
         */
        private val writes = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
