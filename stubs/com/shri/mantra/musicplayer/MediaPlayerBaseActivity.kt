// Stand-in for the maker's mantra library (com.shri.mantra, not served): a screen bound to the player
// service; it keeps the playlist and hands the controls to the service.
package com.shri.mantra.musicplayer

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import com.shri.mantra.data.entity.MusicModel

open class MediaPlayerBaseActivity : AppCompatActivity(), MediaServiceCallback {
    private var service: MediaPlayerService? = null
    private var pending: ((MediaPlayerService) -> Unit)? = null
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = (binder as? MediaPlayerService.LocalBinder)?.service
            service?.let { s -> pending?.invoke(s) }
            pending = null
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindService(Intent(this, MediaPlayerService::class.java), connection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        unbindService(connection)
        super.onDestroy()
    }

    private fun withService(action: (MediaPlayerService) -> Unit) {
        service?.let(action) ?: run { pending = action }
    }

    override fun setPlaylist(playlist: List<MusicModel>) {
        MusicStorage(this).playlist = playlist
    }

    override fun play(position: Int) = withService { it.play(position) }

    override fun playPrevious() = withService { it.previous() }

    override fun playNext() = withService { it.next() }

    override fun seekTo(date: Int) = withService { it.seekTo(date) }

    override fun onItemSelected(index: Int) = play(index)

    override fun pausePlayback() = withService { it.pauseOrResume() }

    override fun onPlaylistUpdated(playlist: MutableList<MusicModel>?) {
        if (playlist != null) setPlaylist(playlist)
    }
}
