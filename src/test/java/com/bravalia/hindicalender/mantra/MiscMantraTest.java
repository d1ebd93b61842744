package com.bravalia.hindicalender.mantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.Constants;
import com.chennai.tamilcalender.R;
import com.google.android.material.tabs.TabLayout;
import com.music.repository.MusicRepository;
import com.shri.mantra.data.entity.GodModel;
import com.shri.mantra.data.entity.MusicModel;
import com.shri.mantra.musicplayer.MediaPlayerService;
import com.shri.mantra.musicplayer.MusicStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class MiscMantraTest {
    private Application app;
    private String base;

    @Before
    public void setUp() {
        base = StubBackend.start();
        Constants.BASE_URL = base;
        app = RuntimeEnvironment.getApplication();
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        // Robolectric does not start a service on bindService by itself; this hands the created
        // service's binder to any bind for that component name, so the activity's binding succeeds
        // and playback goes through the real service code.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.onBind(null));
        for (String id : new String[]{"g1b1", "g1b2", "g1b3"}) {
            // Each MediaInfo declares a 60000 ms duration and no preparation delay. That duration
            // is what later shows as "01:00" in tv_totaltime. Registering both the streamed URL
            // and the local file path lets the same track play online or after download.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "music/file/" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getFilesDir() + "/music/" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /**
     * Builds a GodModel with only its id and name set, passes it as the "god" extra, runs the
     * activity through setup, and waits until progress_background is GONE, meaning the track list
     * has loaded.
     */
    private MantraActivity open(String godId) throws InterruptedException {
        GodModel god = new GodModel();
        god.god_id = godId;
        god.godName = "Ganesha";
        ActivityController<MantraActivity> controller = Robolectric.buildActivity(MantraActivity.class,
                new Intent(app, MantraActivity.class).putExtra("god", god)).setup();
        waitFor(controller.get(), () -> controller.get().findViewById(R.id.progress_background).getVisibility() == View.GONE);
        return controller.get();
    }

    /**
     * Polls up to 200 times, 20 ms apart (about four seconds), idling the main looper each round.
     * It returns even if done never turned true, so the caller's assertion reports the failure. It
     * then measures and lays out the whole window at 1080x2400, so the lists have child rows for
     * getChildAt.
     */
    private void waitFor(MantraActivity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list(MantraActivity activity) {
        return activity.findViewById(R.id.mantra_list);
    }

    private String text(MantraActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * With no active network info the activity's connectivity check sees the device as offline;
     * the stub backend itself keeps running.
     */
    private void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void godsTracksPlayThroughTheServiceWithNextAndPrevious() throws InterruptedException {
        MantraActivity activity = open("1");
        assertEquals("Ganesha", text(activity, R.id.tv_god_name));
        // The stub backend answers god "1" with three tracks, the ones whose ids setUp registered.
        assertEquals(3, list(activity).getAdapter().getItemCount());
        assertEquals("Vinayaka Bhajan", ((TextView) list(activity).getChildAt(0).findViewById(R.id.title)).getText().toString());

        list(activity).getChildAt(0).findViewById(R.id.ly_root).performClick();
        waitFor(activity, () -> "Vinayaka Bhajan".equals(text(activity, R.id.tv_title)));
        assertEquals("Vinayaka Bhajan", text(activity, R.id.tv_title));
        // 60000 ms from the registered MediaInfo, formatted as minutes and seconds, gives 01:00.
        assertEquals("01:00", text(activity, R.id.tv_totaltime));
        ImageView play = activity.findViewById(R.id.play_pause_button);
        // While a track plays the button shows the pause drawable; getCreatedFromResId tells which
        // resource the ImageView's drawable came from.
        assertEquals(R.drawable.ic_baseline_pause_circle_outline_24, shadowOf(play.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.iv_next).performClick();
        waitFor(activity, () -> "Gajanana Stuti".equals(text(activity, R.id.tv_title)));
        assertEquals("Gajanana Stuti", text(activity, R.id.tv_title));
        activity.findViewById(R.id.iv_previous).performClick();
        waitFor(activity, () -> "Vinayaka Bhajan".equals(text(activity, R.id.tv_title)));
        assertEquals("Vinayaka Bhajan", text(activity, R.id.tv_title));

        // A tap during playback pauses it, so the icon turns back to the play drawable.
        play.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_baseline_play_circle_outline_24, shadowOf(play.getDrawable()).getCreatedFromResId());

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitFor(activity, () -> activity.findViewById(R.id.tv_empty_note).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_music), text(activity, R.id.tv_empty_note));
    }

    @Test
    public void aDownloadedTrackIsListedAndPlaysOffline() throws InterruptedException {
        MantraActivity activity = open("1");
        // The second row is "Gajanana Stuti" (id g1b2); its download button saves the file as
        // files/music/g1b2.mp3, and success is reported with the download_success toast.
        list(activity).getChildAt(1).findViewById(R.id.iv_download).performClick();
        waitFor(activity, () -> activity.getString(R.string.download_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new java.io.File(app.getFilesDir(), "music/g1b2.mp3").length() > 44);

        Constants.BASE_URL = "http://127.0.0.1:1/";
        offline();
        MantraActivity again = open("1");
        assertEquals(1, list(again).getAdapter().getItemCount());
        View row = list(again).getChildAt(0);
        assertEquals("Gajanana Stuti", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.iv_download).getVisibility());
        row.findViewById(R.id.ly_root).performClick();
        waitFor(again, () -> "Gajanana Stuti".equals(text(again, R.id.tv_title)));
        assertEquals("Gajanana Stuti", text(again, R.id.tv_title));
    }

    @Test
    public void offlineNextAndPreviousStopAtTracksNotDownloaded() throws InterruptedException {
        MantraActivity activity = open("1");
        MusicStorage storage = new MusicStorage(app);
        // Tracks a and b are marked downloaded and c is not. Setting the playlist and index
        // through MusicStorage puts the player at b without playing anything.
        List<MusicModel> playlist = Arrays.asList(track("a", true), track("b", true), track("c", false));
        storage.setPlaylist(playlist);
        storage.setCurrentIndex(1);
        offline();

        // Offline, next from index 1 would reach c, which is not downloaded. The tap is refused
        // with the no_net_des toast and the stored index stays at 1.
        activity.findViewById(R.id.iv_next).performClick();
        assertEquals(activity.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        assertEquals(1, storage.getCurrentIndex());

        // Previous from index 0 is refused offline with the same toast; the reset makes sure this
        // toast is a new one.
        storage.setCurrentIndex(0);
        ShadowToast.reset();
        activity.findViewById(R.id.iv_previous).performClick();
        assertEquals(activity.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Next from index 0 reaches b, a downloaded track, so no toast appears. b's data source is
        // the URL track() builds, so it needs its own MediaInfo to play. Its title "b" then shows
        // in tv_title.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:1/b"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity.findViewById(R.id.iv_next).performClick();
        waitFor(activity, () -> "b".equals(text(activity, R.id.tv_title)));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("b", text(activity, R.id.tv_title));
    }

    @Test
    public void offlineTapOnATrackNotDownloadedIsRefused() throws InterruptedException {
        MantraActivity activity = open("1");
        offline();
        // Offline, both the play tap and the download tap on a row not yet downloaded only show
        // no_net_des. The repository's downloaded list stays empty, so nothing was saved.
        list(activity).getChildAt(0).findViewById(R.id.ly_root).performClick();
        assertEquals(activity.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        list(activity).getChildAt(0).findViewById(R.id.iv_download).performClick();
        assertEquals(activity.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        assertTrue(new MusicRepository(app).downloaded().isEmpty());
    }

    private static MusicModel track(String id, boolean downloaded) {
        return new MusicModel(id, id, id, "", "http://127.0.0.1:1/" + id, "bhajans", "1", downloaded, "", 0);
    }
}
