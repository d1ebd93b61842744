/*
 * Loads one astrology report for the selected profile and hands it to a base fragment page. The
 * view model reads the selected profile from KundaliDatabase, sends its birth form through
 * KundaliApi.call, and publishes either the JSON report or an ErrorModel. The fragment binds both
 * LiveData and then starts the load.
 */
package com.bravalia.hindicalender.kundali.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.local.KundaliDatabase
import com.bravalia.hindicalender.kundali.data.network.KundaliApi
import com.bravalia.hindicalender.kundali.data.network.models.response.Either
import com.bravalia.hindicalender.kundali.data.network.models.response.ErrorModel
import com.google.gson.JsonElement
import kotlinx.coroutines.launch

class ProfileReportViewModel : ViewModel() {
    val report = MutableLiveData<JsonElement>()
    val errorLiveData = MutableLiveData<ErrorModel?>()

    /** The named report for the selected profile. */
    fun load(name: String) {
        // viewModelScope runs on the main dispatcher, so assigning value is allowed there, and the
        // work stops when the view model is cleared.
        viewModelScope.launch {
            val profile = KundaliDatabase.profiles().getSelected()
            if (profile == null) {
                // When no profile is selected, an error with a null message is published and no
                // request is sent.
                errorLiveData.value = ErrorModel(null)
                return@launch
            }
            when (val result = KundaliApi.call { report(name, KundaliApi.birthForm(profile)) }) {
                is Either.Left -> errorLiveData.value = result.value
                is Either.Right -> report.value = result.value
            }
        }
    }
}

/** A page showing one report of the selected profile. */
abstract class ProfileReportFragment : BaseKundaliFragment() {
    private val viewModel by lazy {
        // Scoped to this fragment, so a loaded report survives a configuration change.
        ViewModelProvider(this, ViewModelFactory { ProfileReportViewModel() }).get(ProfileReportViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindReport(view, viewModel.report)
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showError(it) }
        // Every new view starts another load; when report is null, nothing is requested.
        report?.let { viewModel.load(it) }
    }
}
