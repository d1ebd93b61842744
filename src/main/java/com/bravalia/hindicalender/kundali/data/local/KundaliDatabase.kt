/*
 * Room storage for kundali profiles. ProfileDao holds the queries plus two transactions that
 * manage the isSelected flag. Converters stores a profile's place as a JSON string. The companion
 * of KundaliDatabase hands out one lazily built database. init must run before the first get,
 * because the database is built from the context init stores.
 */
package com.bravalia.hindicalender.kundali.data.local

import android.content.Context
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.room.Update
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate
import com.google.gson.Gson

@Dao
abstract class ProfileDao {
    @Query("SELECT * FROM profile ORDER BY id")
    abstract suspend fun getAll(): List<Profile>

    /**
     * The search text is wrapped in % wildcards, so any name containing it matches; a % or _
     * inside the query also acts as a wildcard.
     */
    @Query("SELECT * FROM profile WHERE name LIKE '%' || :query || '%' ORDER BY id")
    abstract suspend fun search(query: String): List<Profile>

    @Query("SELECT * FROM profile WHERE isSelected = 1 LIMIT 1")
    abstract suspend fun getSelected(): Profile?

    @Query("SELECT * FROM profile WHERE id = :id")
    abstract suspend fun getById(id: Int): Profile?

    @Insert
    abstract suspend fun insert(profile: Profile): Long

    @Update
    abstract suspend fun update(profile: Profile)

    @Delete
    abstract suspend fun delete(profile: Profile)

    @Query("UPDATE profile SET isSelected = 0")
    abstract suspend fun clearSelection()

    @Query("UPDATE profile SET isSelected = 1 WHERE id = :id")
    abstract suspend fun markSelected(id: Int)

    @Transaction
    open suspend fun select(profile: Profile) {
        clearSelection()
        markSelected(profile.id!!)
        // Keeps the passed object in step with the row that was just marked.
        profile.isSelected = 1
    }

    /** The first profile saved becomes the selected one, so the dashboard has one to work with. */
    @Transaction
    open suspend fun insertProfile(profile: Profile) {
        if (getSelected() == null) profile.isSelected = 1
        // Room returns the new row id as a Long. It is written back so the caller's object can
        // later be updated, deleted or selected.
        profile.id = insert(profile).toInt()
    }
}

class Converters {
    /**
     * Null passes through in both directions. Otherwise a new Gson instance serializes the whole
     * Candidate, nested geometry included.
     */
    @TypeConverter
    fun fromCandidate(candidate: Candidate?): String? = candidate?.let { Gson().toJson(it) }

    @TypeConverter
    fun toCandidate(json: String?): Candidate? = json?.let { Gson().fromJson(it, Candidate::class.java) }
}

/** The kundali profiles, in their own small database. */
@Database(entities = [Profile::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class KundaliDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao

    companion object {
        private var instance: KundaliDatabase? = null
        var context: Context? = null
            private set

        /** Called by the kundali screens with the application context before their view models run. */
        @Synchronized
        fun init(appContext: Context) {
            // A different context drops the cached instance, so the next get builds a new database
            // with it; passing the same context keeps the instance.
            if (context !== appContext) {
                instance = null
                context = appContext
            }
        }

        /**
         * Synchronized so that two threads cannot both build the database; context!! throws if
         * init never ran.
         */
        @Synchronized
        fun get(): KundaliDatabase = instance ?: Room.databaseBuilder(context!!, KundaliDatabase::class.java, "kundali.db")
            .build().also { instance = it }

        fun profiles(): ProfileDao = get().profileDao()
    }
}
