/*
 * Looks up a bottom music-control bar's title, play/pause button, progress view, seek bar, two
 * time labels and repeat icon by id, and treats the root itself as the LinearLayout sheet. A
 * ClickHandler and a MediaServiceCallback are held in protected fields that subclasses fill
 * through the abstract setters and read when they bind listeners.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;


import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;
import com.shri.mantra.musicplayer.MediaServiceCallback;

public abstract class BottomNavMusicControllerBinding extends RebindingBinding {
    public final LinearLayout bottomSheet;
    public final TextView tvTitle;
    public final ImageView playPauseButton;
    public final View progress;
    public final SeekBar seekBar;
    public final TextView tvProgressTime;
    public final TextView tvTotaltime;
    public final ImageView ivRepeat;
    protected ClickHandler mClickHandler;
    protected MediaServiceCallback mServiceCallback;

    protected BottomNavMusicControllerBinding(Object component, View root) {
        super(component, root, 0);
        // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
        bottomSheet = (LinearLayout) root;
        tvTitle = root.findViewById(R.id.tv_title);
        playPauseButton = root.findViewById(R.id.play_pause_button);
        progress = root.findViewById(R.id.progress);
        seekBar = root.findViewById(R.id.seek_bar);
        tvProgressTime = root.findViewById(R.id.tv_progress_time);
        tvTotaltime = root.findViewById(R.id.tv_totaltime);
        ivRepeat = root.findViewById(R.id.iv_repeat);
    }

    /**
     * Implementations store the handler in mClickHandler, the field their bind code reads.
     */
    public abstract void setClickHandler(ClickHandler clickHandler);

    public abstract void setServiceCallback(MediaServiceCallback serviceCallback);
}
