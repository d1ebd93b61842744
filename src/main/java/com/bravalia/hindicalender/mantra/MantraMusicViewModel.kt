/*
 * A plain class, not an androidx ViewModel, that wraps a MusicRepository for the mantra screen. It
 * publishes fetched tracks and downloads tracks through one MusicDownloadListener writing into the
 * repository's music folder. It also records finished downloads.
 */
package com.bravalia.hindicalender.mantra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.music.repository.MusicRepository
import com.shri.mantra.data.entity.MusicApiRequest
import com.shri.mantra.data.entity.MusicModel

/** The god's track list for the mantra screen, and the downloads for offline play. */
class MantraMusicViewModel(private val repository: MusicRepository) {
    private val musicList = MutableLiveData<List<MusicModel>?>()
    private val downloader = MusicDownloadListener(repository.musicDir())

    fun getMusicList(): LiveData<List<MusicModel>?> = musicList

    fun fetchMusic(request: MusicApiRequest) {
        // postValue works from whatever thread the repository calls back on. The list is copied
        // into a new ArrayList before it is published.
        repository.fetchMusic(request) { musicList.postValue(ArrayList(it)) }
    }

    fun downloadMusic(model: MusicModel, callback: MusicDownloadListener.MusicDownloadCallback) {
        downloader.download(model, callback)
    }

    fun saveDownloadedMusic(model: MusicModel) {
        repository.saveDownloaded(model)
    }

    /**
     * Stops both the repository's requests and any running download. The owner must call this
     * itself, since nothing here is tied to a lifecycle.
     */
    fun cancelPendingRequests() {
        repository.cancel()
        downloader.cancel()
    }
}
