package com.bravalia.hindicalender.network.repository

import android.content.Context
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.api.ApiClient
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.CheckListWithItems
import com.bravalia.hindicalender.database.entities.EntityEvent
import com.bravalia.hindicalender.database.entities.EntityHoliday
import com.bravalia.hindicalender.database.entities.EntityNotes
import com.bravalia.hindicalender.network.workmanager.NotificationType
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import java.io.IOException
import java.util.Date

/**
 * The signed-in user's notes, checklists (with their items), holidays and events on the backend, each
 * sent as {id, type, data}: saved and deleted with the screens' saves, fetched by the sync work.
 * Calls block: run them off the main thread.
 */
object EntriesRepository {

    interface EntryService {
        @GET("entries")
        fun getEntries(@Header("Authorization") token: String): Call<List<JsonObject>>

        @PUT("entries/{id}")
        fun saveEntry(@Header("Authorization") token: String, @Path("id") id: String, @Body entry: JsonObject): Call<Void>

        @DELETE("entries/{id}")
        fun deleteEntry(@Header("Authorization") token: String, @Path("id") id: String): Call<Void>
    }

    /** Dates travel as milliseconds. */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ -> JsonPrimitive(date.time) })
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> Date(json.asLong) })
        .create()

    private fun service() = ApiClient.getInstance().create(EntryService::class.java)

    /** Sends the entry, or its deletion when entry is null; true once the backend has it, or when nobody is signed in. */
    @JvmStatic
    fun send(context: Context, type: NotificationType, id: String, entry: Any?): Boolean {
        val token = PreferenceUtills.getInstance(context).token
        if (token.isEmpty()) return true
        val call = if (entry == null) service().deleteEntry(token, id) else service().saveEntry(token, id, JsonObject().apply {
            addProperty("id", id)
            addProperty("type", type.name)
            add("data", gson.toJsonTree(entry))
        })
        return try { call.execute().isSuccessful } catch (e: IOException) { false }
    }

    /** Writes the signed-in user's entries from the backend into Room where new or changed; false if the backend did not answer. */
    @JvmStatic
    fun sync(context: Context): Boolean {
        val response = try {
            service().getEntries(PreferenceUtills.getInstance(context).token).execute()
        } catch (e: IOException) {
            return false
        }
        if (!response.isSuccessful) return false
        val db = CalendarDB.getInstance(context)
        for (entry in response.body().orEmpty()) {
            val id = entry.get("id").asString
            val data = entry.get("data")
            when (val type = NotificationType.valueOf(entry.get("type").asString)) {
                NotificationType.NOTES -> merge(context, type, id, data, db.notesDao().getById(id), { it.title to it.reminderDate }) { db.notesDao().insert(it) }
                NotificationType.HOLIDAY -> merge(context, type, id, data, db.holidayDao().getById(id), { it.title to it.reminderDate }) { db.holidayDao().insert(it) }
                NotificationType.EVENT -> merge(context, type, id, data, db.eventDao().getById(id), { it.title to it.reminderDate }) { db.eventDao().insert(it) }
                NotificationType.CHECKLIST -> merge(context, type, id, data, db.checkListDao().getById(id)?.apply { items.forEach { it.id = 0 } },
                    { it.checkList.title to it.checkList.reminderDate }) { db.checkListDao().save(it.checkList, it.items) }
            }
        }
        return true
    }

    /** Writes the backend's copy unless the local one is the same, and schedules its reminder if still to come. */
    private inline fun <reified T : Any> merge(context: Context, type: NotificationType, id: String, data: JsonElement, local: T?,
                                               reminder: (T) -> Pair<String?, Date?>, write: (T) -> Unit) {
        if (local != null && gson.toJsonTree(local) == data) return
        val entry = gson.fromJson(data, T::class.java)
        write(entry)
        val (title, time) = reminder(entry)
        WorkManagerSetNotification.schedule(context, id, type, title, time?.takeIf { it.after(Date()) })
    }
}
