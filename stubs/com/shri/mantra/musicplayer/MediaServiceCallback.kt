// Stand-in for the maker's mantra library (com.shri.mantra, not served): the player's controls.
package com.shri.mantra.musicplayer

import com.shri.mantra.data.entity.MusicModel

interface MediaServiceCallback {
    fun play(position: Int) {}
    fun setPlaylist(playlist: List<MusicModel>) {}
    fun playPrevious()
    fun playNext()
    fun seekTo(date: Int)
    fun onItemSelected(index: Int)
    fun pausePlayback()
    fun onPlaylistUpdated(playlist: MutableList<MusicModel>?)
}
