/*
 * Backs place selection: searching places by text, then looking up the time zone of a chosen
 * candidate. Failures from both go to one shared error LiveData. searchPlaces is a suspend
 * function that the caller runs in its own coroutine, while fetchTimeZone launches its own
 * coroutine in viewModelScope.
 */
package com.bravalia.hindicalender.kundali.ui.profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravalia.hindicalender.kundali.data.network.KundaliApi
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate
import com.bravalia.hindicalender.kundali.data.network.models.response.Either
import com.bravalia.hindicalender.kundali.data.network.models.response.ErrorModel
import com.bravalia.hindicalender.kundali.data.network.models.response.LocationData
import com.bravalia.hindicalender.kundali.data.network.models.response.TimeZoneResponse
import kotlinx.coroutines.launch

class PlaceViewModel : ViewModel() {
    private val errors = MutableLiveData<ErrorModel?>()
    private val locations = MutableLiveData<LocationData?>()
    private val timeZone = MutableLiveData<TimeZoneResponse>()

    fun errorLiveData(): LiveData<ErrorModel?> = errors

    fun locationsLiveData(): LiveData<LocationData?> = locations

    fun timeZoneLiveData(): LiveData<TimeZoneResponse> = timeZone

    /**
     * Because this sets LiveData values directly, the caller's coroutine must resume on the main
     * thread.
     */
    suspend fun searchPlaces(query: String): Either<ErrorModel, LocationData> {
        val result = KundaliApi.call { findPlace(query) }
        // The result is published and also returned, so a caller can act on it directly while
        // observers update.
        when (result) {
            is Either.Left -> errors.value = result.value
            is Either.Right -> locations.value = result.value
        }
        return result
    }

    fun fetchTimeZone(candidate: Candidate) {
        val location = candidate.geometry?.location
        viewModelScope.launch {
            val result = KundaliApi.call {
                // Coordinates go as strings. A candidate without geometry sends the text "null"
                // for both, because a Kotlin template renders a null value that way.
                timeZone(mapOf("latitude" to "${location?.lat}", "longitude" to "${location?.lng}"))
            }
            when (result) {
                is Either.Left -> errors.value = result.value
                is Either.Right ->
                    if (result.value.timezone == null) errors.value = ErrorModel(null) else timeZone.value = result.value
            }
        }
    }
}
