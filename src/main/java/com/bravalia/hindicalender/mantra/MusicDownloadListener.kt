/*
 * Each download runs on a new thread that streams the track into a .part file named by its music
 * id. When the copy completes, the file is renamed to .mp3. Progress, success and failure are
 * posted to the main thread through a Handler. A single volatile cancelled flag, reset by each
 * download call, stops the copy loop; a cancelled download deletes its partial file and reports
 * nothing more.
 */
package com.bravalia.hindicalender.mantra

import android.os.Handler
import android.os.Looper
import com.shri.mantra.data.entity.MusicModel
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Downloads one track at a time into the app's music folder, reporting on the main thread. */
class MusicDownloadListener(private val dir: File) {
    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var cancelled = false

    interface MusicDownloadCallback {
        fun onDownloadStarted(musicModel: MusicModel?)
        fun onDownloadProgress(progress: Int, musicModel: MusicModel?)
        fun onDownloadSuccess(musicModel: MusicModel?)
        fun onDownloadFailed(musicModel: MusicModel?, failedMessage: String?)
        fun onSongChanged(musicModel: MusicModel?)
    }

    fun download(model: MusicModel, callback: MusicDownloadCallback) {
        // Resetting here means a cancel issued before this call does not affect this download.
        cancelled = false
        Thread {
            // Unlike the other callbacks, this one runs on the download thread, not the main
            // thread.
            callback.onDownloadStarted(model)
            val target = File(dir, model.music_id + ".mp3")
            val part = File(dir, model.music_id + ".part")
            try {
                dir.mkdirs()
                val connection = URL(model.link).openConnection() as HttpURLConnection
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported.
                val total = connection.contentLength
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0
                        while (!cancelled) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (total > 0) {
                                // This is the percentage of bytes read so far; for example,
                                // 4,096,000 of 8,192,000 bytes gives 50.
                                val progress = done * 100 / total
                                // progress is a fresh val on each pass, so each posted update
                                // carries its own value.
                                main.post { callback.onDownloadProgress(progress, model) }
                            }
                        }
                    }
                }
                if (cancelled) {
                    part.delete()
                    return@Thread
                }
                // Writing to .part first means the .mp3 name only appears for a file whose copy
                // completed.
                part.renameTo(target)
                main.post {
                    // download_status is set on the main thread, just before the success callback.
                    model.download_status = true
                    callback.onDownloadSuccess(model)
                }
            } catch (e: Exception) {
                // Any failure removes the partial file. The failure callback is skipped if the
                // download was cancelled.
                part.delete()
                if (!cancelled) main.post { callback.onDownloadFailed(model, e.message) }
            }
        }.start()
    }

    fun cancel() {
        cancelled = true
    }
}
