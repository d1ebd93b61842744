// Stand-in for the maker's mantra library (com.shri.mantra, not served): plays the saved playlist with
// Android's MediaPlayer, a downloaded track from its file, any other from its link.
package com.shri.mantra.musicplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.shri.mantra.data.entity.MusicModel
import java.io.File
import java.util.Locale

class MediaPlayerService : Service() {
    enum class PlaybackStatus { PLAYING, PAUSED }

    inner class LocalBinder : Binder() {
        val service: MediaPlayerService get() = this@MediaPlayerService
    }

    private val binder = LocalBinder()
    private val state = PlayerViewModel.getInstance()
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private lateinit var storage: MusicStorage
    private val ticker = object : Runnable {
        override fun run() {
            publishProgress()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        storage = MusicStorage(this)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    fun play(index: Int) {
        val list = storage.playlist
        if (index !in list.indices) return
        storage.currentIndex = index
        val song = list[index]
        release()
        state.currentSong.value = song
        val file = fileOf(this, song)
        player = MediaPlayer().apply {
            setOnPreparedListener {
                it.start()
                state.totalTime.value = format(it.duration)
                state.playbackStatus.value = PlaybackStatus.PLAYING
                handler.post(ticker)
            }
            setOnCompletionListener { play(if (storage.isRepeat == true) step(1) else storage.currentIndex) }
            setOnErrorListener { _, _, _ ->
                state.playbackStatus.value = PlaybackStatus.PAUSED
                true
            }
            setDataSource(if (file.exists()) file.path else song.link)
            prepareAsync()
        }
    }

    fun pauseOrResume() {
        val p = player ?: return
        if (p.isPlaying) {
            p.pause()
            handler.removeCallbacks(ticker)
            state.playbackStatus.value = PlaybackStatus.PAUSED
        } else {
            p.start()
            handler.post(ticker)
            state.playbackStatus.value = PlaybackStatus.PLAYING
        }
    }

    fun next() = play(step(1))

    fun previous() = play(step(-1))

    /** The seek bar's percent. */
    fun seekTo(percent: Int) {
        val p = player ?: return
        p.seekTo(p.duration * percent / 100)
        publishProgress()
    }

    /** The next track in the given direction that has something to play, wrapping round. */
    private fun step(direction: Int): Int {
        val list = storage.playlist
        var i = storage.currentIndex
        for (n in list.indices) {
            i = (i + direction + list.size) % list.size
            if (list[i].link.isNotEmpty()) return i
        }
        return storage.currentIndex
    }

    private fun publishProgress() {
        val p = player ?: return
        state.progressText = format(p.currentPosition)
        state.progress.value = if (p.duration > 0) p.currentPosition * 100 / p.duration else 0
    }

    private fun release() {
        handler.removeCallbacks(ticker)
        player?.release()
        player = null
    }

    override fun onDestroy() {
        release()
        state.playbackStatus.value = PlaybackStatus.PAUSED
        super.onDestroy()
    }

    companion object {
        /** Where a downloaded track is kept. */
        @JvmStatic
        fun fileOf(context: Context, song: MusicModel): File = File(File(context.filesDir, "music"), song.music_id + ".mp3")

        private fun format(ms: Int) = String.format(Locale.ENGLISH, "%02d:%02d", ms / 60000, ms / 1000 % 60)
    }
}
