/*
 * Room type converters that turn Date into epoch milliseconds and back, and string lists and
 * attachment lists into Gson JSON text and back.
 */
package com.bravalia.hindicalender.database.db

import androidx.room.TypeConverter
import com.bravalia.hindicalender.database.entities.EventAttachment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class Converters {
    /**
     * Null maps to null in both directions, so nullable Date columns stay null.
     */
    @TypeConverter fun fromDate(date: Date?): Long? = date?.time
    @TypeConverter fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter fun fromStrings(list: List<String>?): String? = list?.let { Gson().toJson(it) }
    /**
     * The TypeToken tells Gson the element type; a plain List type would not tell Gson to build
     * EventAttachment objects for the elements.
     */
    @TypeConverter fun toStrings(json: String?): List<String>? =
        json?.let { Gson().fromJson(it, object : TypeToken<ArrayList<String>>() {}.type) }

    @TypeConverter fun fromAttachments(list: List<EventAttachment>?): String? = list?.let { Gson().toJson(it) }
    @TypeConverter fun toAttachments(json: String?): List<EventAttachment>? =
        json?.let { Gson().fromJson(it, object : TypeToken<ArrayList<EventAttachment>>() {}.type) }
}
