/*
 * Retrofit interface plus a companion that builds the client, runs requests and shapes birth data.
 * Screens pass a lambda to call, which runs it on the client from get and turns every outcome into
 * an Either instead of throwing. birthForm produces the form fields that report requests send.
 */
package com.bravalia.hindicalender.kundali.data.network

import com.bravalia.hindicalender.Utilis.Constants
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.data.network.models.response.Either
import com.bravalia.hindicalender.kundali.data.network.models.response.ErrorModel
import com.bravalia.hindicalender.kundali.data.network.models.response.LocationData
import com.bravalia.hindicalender.kundali.data.network.models.response.TimeZoneResponse
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The place search, time zone and astrology reports the kundali screens use. */
interface KundaliApi {
    @GET("maps/api/place/findplacefromtext/json?inputtype=textquery&fields=name,formatted_address,geometry")
    suspend fun findPlace(@Query("input") input: String): Response<LocationData>

    @FormUrlEncoded
    @POST("v1/timezone_with_dst")
    suspend fun timeZone(@FieldMap form: Map<String, String>): Response<TimeZoneResponse>

    @FormUrlEncoded
    @POST("v1/{report}")
    suspend fun report(@Path("report") report: String, @FieldMap form: Map<String, String>): Response<JsonElement>

    companion object {
        private var api: KundaliApi? = null
        private var baseUrl: String? = null

        @Synchronized
        fun get(): KundaliApi {
            // The client is rebuilt whenever Constants.BASE_URL differs from the URL it was last
            // built with, so all three endpoints follow that value.
            if (api == null || baseUrl != Constants.BASE_URL) {
                baseUrl = Constants.BASE_URL
                api = Retrofit.Builder().baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(KundaliApi::class.java)
            }
            return api!!
        }

        /** Runs one request; a failure or a non-2xx answer becomes an ErrorModel. */
        suspend fun <T> call(request: suspend KundaliApi.() -> Response<T>): Either<ErrorModel, T> = try {
            val response = get().request()
            val body = response.body()
            // A 2xx answer with no body still counts as an error. The error message uses the error
            // field of a JSON error body first, then the HTTP status message.
            if (response.isSuccessful && body != null) Either.Right(body)
            else Either.Left(ErrorModel(errorText(response.errorBody()?.string()) ?: response.message()))
        } catch (e: Exception) {
            // Network and parsing exceptions become a Left carrying the exception's message, which
            // may be null.
            Either.Left(ErrorModel(e.message))
        }

        private fun errorText(body: String?): String? = try {
            // A null body, text that is not a JSON object, or a missing or non-string error field
            // all end in the catch and give null.
            JsonParser.parseString(body).asJsonObject.get("error").asString
        } catch (e: Exception) {
            null
        }

        /** The birth details the astrology service takes, with an optional m_/f_ prefix. */
        fun birthForm(profile: Profile, prefix: String = ""): Map<String, String> {
            // A profile with no place sends empty lat and lon strings and a tzone of 5.5. For
            // example, prefix m_ and a birth on 5-3-1990 at 14:30 yields m_day=5, m_month=3,
            // m_year=1990, m_hour=14 and m_min=30. Fields never set send their default of -1.
            val location = profile.geoname?.geometry?.location
            return mapOf(
                "${prefix}day" to "${profile.day}", "${prefix}month" to "${profile.month}",
                "${prefix}year" to "${profile.year}", "${prefix}hour" to "${profile.hour}",
                "${prefix}min" to "${profile.min}", "${prefix}lat" to "${location?.lat ?: ""}",
                "${prefix}lon" to "${location?.lng ?: ""}", "${prefix}tzone" to (profile.geoname?.timeZone ?: "5.5"),
                "${prefix}name" to (profile.name ?: "")
            )
        }
    }
}
