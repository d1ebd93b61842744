/*
 * Takes the stream URL as the first execute argument and creates and prepares a MediaPlayer on the
 * background thread. On the main thread, it then hands the listener either the prepared player or
 * the error message, together with the track. The task keeps its player so that release can free
 * it.
 */
package com.bravalia.hindicalender.mantra;

import android.media.MediaPlayer;
import android.os.AsyncTask;

import com.shri.mantra.data.entity.MusicModel;

/** Prepares a MediaPlayer on a track's stream URL in the background and hands it to the listener. */
public class MusicLoadTask extends AsyncTask<String, Void, MediaPlayer> {
    private final Listener listener;
    private final MusicModel model;
    private MediaPlayer player;
    private String error;

    public interface Listener {
        void onMusicLoaded(MusicModel model, MediaPlayer player);

        void onMusicFailed(MusicModel model, String message);
    }

    public MusicLoadTask(Listener listener, MusicModel model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    protected MediaPlayer doInBackground(String... urls) {
        try {
            player = new MediaPlayer();
            // Only urls[0] is used. Calling execute with no URL throws inside the try and is
            // reported as a failure.
            player.setDataSource(urls[0]);
            // prepare blocks until the stream is ready, which is why it runs in doInBackground.
            player.prepare();
            return player;
        } catch (Exception e) {
            error = e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(MediaPlayer result) {
        if (result != null) listener.onMusicLoaded(model, result);
        else listener.onMusicFailed(model, error);
    }

    public void release() {
        if (player != null) {
            player.release();
            // Clearing the field makes a second release call do nothing.
            player = null;
        }
    }
}
