/*
 * Gson response shapes for the kundali API, plus Either, the result type of KundaliApi.call: Left
 * holds an error and Right holds a value.
 */
package com.bravalia.hindicalender.kundali.data.network.models.response

import com.google.gson.annotations.SerializedName

class LocationData(val candidates: ArrayList<Candidate>?, val status: String?)

class ErrorModel(val errorMessage: String?)

class TimeZoneResponse(val timezone: String?)

class Dosha(
    @SerializedName("planet") val planet: String?,
    @SerializedName("dosha_units") val doshaUnits: Double?,
    @SerializedName("position") val position: String?
)

sealed class Either<out L, out R> {
    class Left<out L>(val value: L) : Either<L, Nothing>()
    class Right<out R>(val value: R) : Either<Nothing, R>()
}
