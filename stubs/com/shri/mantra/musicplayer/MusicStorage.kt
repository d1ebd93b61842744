// Stand-in for the maker's mantra library (com.shri.mantra, not served): the player's saved playlist and settings.
package com.shri.mantra.musicplayer

import android.content.Context
import com.google.gson.Gson
import com.shri.mantra.data.entity.MusicModel

class MusicStorage(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("music_player", Context.MODE_PRIVATE)

    /** True repeats the whole list, false the current track. */
    var isRepeat: Boolean?
        get() = prefs.getBoolean("repeat", true)
        set(value) = prefs.edit().putBoolean("repeat", value ?: true).apply()

    var playlist: List<MusicModel>
        get() = Gson().fromJson(prefs.getString("playlist", "[]"), Array<MusicModel>::class.java).toList()
        set(value) = prefs.edit().putString("playlist", Gson().toJson(value)).apply()

    var currentIndex: Int
        get() = prefs.getInt("index", 0)
        set(value) = prefs.edit().putInt("index", value).apply()
}
