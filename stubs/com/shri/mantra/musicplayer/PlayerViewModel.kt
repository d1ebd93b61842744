// Stand-in for the maker's mantra library (com.shri.mantra, not served): the player's state for the screens.
package com.shri.mantra.musicplayer

import androidx.lifecycle.MutableLiveData
import com.shri.mantra.data.entity.MusicModel

class PlayerViewModel private constructor() {
    val playbackStatus = MutableLiveData<MediaPlayerService.PlaybackStatus>()
    /** Played share of the track in percent, the seek bar's scale. */
    val progress = MutableLiveData<Number>()
    var progressText: String = ""
    val totalTime = MutableLiveData<String>()
    val currentSong = MutableLiveData<MusicModel>()

    companion object {
        private val instance = PlayerViewModel()

        @JvmStatic
        fun getInstance() = instance
    }
}
