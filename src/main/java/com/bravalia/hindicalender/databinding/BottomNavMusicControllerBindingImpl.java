/*
 * Wires the controller's click listeners from its two variables. The ClickHandler serves the
 * repeat and share icons, while play/pause, next and previous call the MediaServiceCallback
 * directly. Each setter stores its value before invalidating, and bindViews re-reads both fields,
 * so a null variable clears the matching listeners.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;
import com.shri.mantra.musicplayer.MediaServiceCallback;

public class BottomNavMusicControllerBindingImpl extends BottomNavMusicControllerBinding {

    public BottomNavMusicControllerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        // Assigned before invalidateAll so any rebinding it starts reads the new handler.
        mClickHandler = clickHandler;
        invalidateAll();
    }

    @Override
    public void setServiceCallback(MediaServiceCallback serviceCallback) {
        mServiceCallback = serviceCallback;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        ClickHandler handler = mClickHandler;
        MediaServiceCallback callback = mServiceCallback;
        View root = getRoot();
        // A null handler yields a null listener, which removes any earlier listener from both
        // icons; the method reference captures this handler object, so a later setClickHandler
        // only reaches the views through another bind.
        View.OnClickListener click = handler == null ? null : handler::onClick;
        root.findViewById(R.id.iv_repeat).setOnClickListener(click);
        root.findViewById(R.id.iv_share).setOnClickListener(click);
        // Each lambda captures the callback read at the top of this bind; share and repeat go to
        // the handler instead.
        playPauseButton.setOnClickListener(callback == null ? null : v -> callback.pausePlayback());
        root.findViewById(R.id.iv_next).setOnClickListener(callback == null ? null : v -> callback.playNext());
        root.findViewById(R.id.iv_previous).setOnClickListener(callback == null ? null : v -> callback.playPrevious());
    }
}
