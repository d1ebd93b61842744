/*
 * A place result that Gson fills and that can also be parcelled; only the name, address, time zone
 * and coordinates go into the Parcel.
 */
package com.bravalia.hindicalender.kundali.data.network.models.response

import android.os.Parcel
import android.os.Parcelable

/** A place found by the place search; timeZone is filled in by the time-zone lookup. */
class Candidate() : Parcelable {
    var name: String? = null
    var formatted_address: String? = null
    var geometry: Geometry? = null
    var timeZone: String? = null

    class Geometry(var location: Location? = null)
    class Location(var lat: Double = 0.0, var lng: Double = 0.0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(formatted_address)
        dest.writeString(timeZone)
        /**
         * A missing geometry is written as 0.0, 0.0, so after unparcelling geometry is never null
         * and such a place reads as lat 0 and lng 0.
         */
        dest.writeDouble(geometry?.location?.lat ?: 0.0)
        dest.writeDouble(geometry?.location?.lng ?: 0.0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Candidate> {
            override fun createFromParcel(source: Parcel) = Candidate().apply {
                name = source.readString()
                formatted_address = source.readString()
                timeZone = source.readString()
                // Kotlin evaluates arguments left to right, so lat is read before lng, matching
                // the write order.
                geometry = Geometry(Location(source.readDouble(), source.readDouble()))
            }

            override fun newArray(size: Int) = arrayOfNulls<Candidate>(size)
        }
    }
}
