/*
 * Runs a bottom-sheet music player controller. onCreateView sets up MusicStorage, the
 * BottomSheetBehavior and the PlayerViewModel from getInstance, then observes its LiveData. That
 * data drives the play/pause icon, seek bar, times and title. User actions come back through the
 * bottom-sheet binding, whose click handler and service callback are this fragment, and go to the
 * host activity. onAttach casts the host to MediaServiceCallback and MusicControlCallback. Next
 * and previous first check whether the target song is downloaded, and stop with a toast when it is
 * not and the device is offline. The sheet starts hidden and can no longer be hidden once it has
 * expanded.
 */
package com.bravalia.hindicalender.mantra

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.chennai.tamilcalender.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bravalia.hindicalender.ClickHandler
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.databinding.FragmentPlayerControllerBinding
import com.shri.mantra.data.entity.MusicModel
import com.shri.mantra.musicplayer.MediaPlayerService
import com.shri.mantra.musicplayer.MediaServiceCallback
import com.shri.mantra.musicplayer.MusicStorage
import com.shri.mantra.musicplayer.PlayerViewModel

class MusicControlFragment : Fragment(), MediaServiceCallback, ClickHandler {

    /**
     * The host activity, set in onAttach. Every playback command is forwarded here.
     */
    lateinit var  iMediaServiceCallBack: MediaServiceCallback

    /**
     * Receives the music_id of each song that becomes current.
     */
    private lateinit var musicControlCallback: MusicControlCallback
    lateinit var binding: FragmentPlayerControllerBinding
    lateinit var playerViewModel: PlayerViewModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Created in onCreateView. It supplies the playlist, currentIndex and the repeat flag.
     */
    lateinit var storage: MusicStorage

    private fun observePlayer() {
        // Shows pause while PLAYING and play otherwise. PLAYING also expands the sheet, so it
        // appears when playback first starts.
        playerViewModel.playbackStatus.observe(viewLifecycleOwner, Observer {
            binding.bottomSheetController.playPauseButton.setImageResource(if (it == MediaPlayerService.PlaybackStatus.PLAYING) R.drawable.ic_baseline_pause_circle_outline_24 else R.drawable.ic_baseline_play_circle_outline_24)
            if (it == MediaPlayerService.PlaybackStatus.PLAYING && bottomSheetBehavior.state!= BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        })

        // Arriving progress means the track is running, so the spinner set by showProgress is
        // swapped back for the play/pause button.
        playerViewModel.progress.observe(viewLifecycleOwner, Observer {
            if(it != null) {
                binding.bottomSheetController.seekBar.progress = it.toInt()
                binding.bottomSheetController.tvProgressTime.text = playerViewModel.progressText
                binding.bottomSheetController.progress.visibility = View.GONE
                binding.bottomSheetController.playPauseButton.visibility = View.VISIBLE
            }
        })

        playerViewModel.totalTime.observe(viewLifecycleOwner, Observer {
            if(it != null)
                binding.bottomSheetController.tvTotaltime.text = it
        })

        // Shows the title and passes the song's music_id to the host.
        playerViewModel.currentSong.observe(viewLifecycleOwner, Observer {
            if(it != null) {
                binding.bottomSheetController.tvTitle.text = it.title
                Log.e("selection_song",it.title)
                musicControlCallback.onMusicIdSelected(it.music_id)

            }
        })
    }

    private fun setupViews() {

    }

    private  fun updateRepeatIcon(){
        // The !! throws if storage has no repeat value. True shows the repeat icon, and false
        // shows repeat_one.
        val isRepeat = storage.isRepeat!!
        binding.bottomSheetController.ivRepeat.setImageResource(if(isRepeat) R.drawable.ic_baseline_repeat_24 else R.drawable.ic_baseline_repeat_one_24)
    }

    override fun onPlaylistUpdated(playlist: MutableList<MusicModel>?) {

    }

    override fun playPrevious() {
        if(Utils.isOnline(requireContext()))
            Analytics.getInstance().logClick(1,"fa_music_player_previous_click")
        else
            Analytics.getInstance().logClick(0,"fa_muisc_player_previous_offline_click")

        val playlist = storage.playlist
        val position = storage.currentIndex-1
        // Wraps backwards: with currentIndex 0 and 5 songs, position -1 becomes 4.
        val item_position = if (position <= -1) playlist.size-1 else position

        // Songs that are not downloaded need a network connection
        if(!playlist.get(item_position).download_status){
            // The network check applies only to songs that are not downloaded. Returning early
            // leaves the service on its current song.
            if (!Utils.isOnline(context)) {
                Toast.makeText(context, resources.getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
                return
            }

        }
        // This method only checks the target, and the service performs the actual move.
        iMediaServiceCallBack.playPrevious()

    }

    override fun seekTo(date: Int) {
        // Passes the value to the host unchanged.
        iMediaServiceCallBack.seekTo(date)
    }

    fun showProgress(position: Int) {
        // Keeps the button hidden until the progress observer restores it.
        binding.bottomSheetController.playPauseButton.visibility = View.INVISIBLE
        binding.bottomSheetController.progress.visibility = View.VISIBLE
    }


    override fun onItemSelected(index: Int) {
        Log.e("control_frag",index.toString())
        iMediaServiceCallBack.onItemSelected(index)
    }

    override fun playNext() {

        if(Utils.isOnline(requireContext()))
            Analytics.getInstance().logClick(1,"fa_music_player_next_click")
        else
            Analytics.getInstance().logClick(0,"fa_muisc_player_next_offline_click")


        val playlist = storage.playlist
        val position = storage.currentIndex+1
        // Positions at or beyond size check song 0. With 5 songs and currentIndex 4, position 5
        // leads to song 0 being checked.
        val item_position = if (position >= playlist.size) 0 else position

        // Songs that are not downloaded need a network connection
        if(!playlist.get(item_position).download_status){
            // Same early return as in playPrevious, here checking the wrapped next song.
            if (!Utils.isOnline(context)) {
                Toast.makeText(context, resources.getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
                return
            }

        }
        // Only the host's playNext changes the track.
        iMediaServiceCallBack.playNext()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host lacks either interface. onAttach runs
        // before onCreateView, so the callbacks are ready when the views are wired.
        iMediaServiceCallBack = context as MediaServiceCallback
        musicControlCallback = context as MusicControlCallback
    }

    override fun onClick(view: View?) {
        // The !! throws on a null view.
        if (view!!.id == R.id.iv_repeat) {
            Analytics.getInstance().logClick(R.id.iv_repeat,"fa_music_player_repeat_click")

            // Flips the stored flag first so that updateRepeatIcon reads the new value.
            storage.isRepeat = !storage.isRepeat!!
        updateRepeatIcon()
        } else if (view.id == R.id.iv_share) {
            Analytics.getInstance().logClick(R.id.iv_share,"fa_music_share_click")
           // Shares the music_desc string through Utils.openWhatsApp.
           Utils.openWhatsApp(activity,getString(R.string.music_desc))
        }
    }

    interface MusicControlCallback {
        fun onMusicIdSelected(musicId:String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerControllerBinding.inflate(inflater, container, false)
        storage = MusicStorage(requireContext())
        // Needs storage, so it must come after storage is created.
        updateRepeatIcon()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetController.bottomSheet)
        binding.bottomSheetController.setClickHandler(this)
        binding.bottomSheetController.setServiceCallback(this)

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED)
                    // Once expanded, the sheet can no longer be swiped away.
                    bottomSheetBehavior.isHideable = false
            }
        })

        // isHideable must be true first, because BottomSheetBehavior does not enter STATE_HIDDEN
        // for a sheet that cannot hide.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        playerViewModel = PlayerViewModel.getInstance()


        binding.bottomSheetController.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check stops observer-driven progress updates from being sent back
                // as seeks.
                if (fromUser) {
                    iMediaServiceCallBack.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // Runs after bottomSheetBehavior and the binding are set, because the status observer uses
        // both.
        observePlayer()
        setupViews()

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun pausePlayback() {
        iMediaServiceCallBack.pausePlayback()
    }

}
