/*
 * Room entity and Parcelable for one birth profile. The fields form the profile table, and the
 * Parcel code lets a profile travel between screens. createFromParcel must read in exactly the
 * order writeToParcel writes.
 */
package com.bravalia.hindicalender.kundali.data.local.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate

/** One person's birth details. isSelected == 1 marks the profile the single-profile reports use. */
@Entity(tableName = "profile")
class Profile() : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var name: String? = null
    var gender: String? = null
    var day: Int = -1
    var month: Int = -1
    var year: Int = -1
    var hour: Int = -1
    var min: Int = -1
    var geoname: Candidate? = null
    @JvmField
    var isSelected: Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null id distinct from a number, and readValue reads it back the same
        // way.
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeString(gender)
        // Six ints go into one array and are read back by index 0 to 5 in this same order.
        dest.writeIntArray(intArrayOf(day, month, year, hour, min, isSelected))
        dest.writeParcelable(geoname, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(source: Parcel) = Profile().apply {
                id = source.readValue(Int::class.java.classLoader) as Int?
                name = source.readString()
                gender = source.readString()
                val n = source.createIntArray()!!
                day = n[0]; month = n[1]; year = n[2]; hour = n[3]; min = n[4]; isSelected = n[5]
                geoname = source.readParcelable(Candidate::class.java.classLoader)
            }

            override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
        }
    }
}
