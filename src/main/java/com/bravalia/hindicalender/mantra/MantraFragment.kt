/*
 * Shows the audio tracks for one deity from the "god" argument in three category tabs, plays a
 * tapped track through the host's media service, and downloads tracks one at a time through a
 * queue. Each tab change or first load calls fetchMusic, which asks MantraMusicViewModel for a
 * category. The observed list then fills the adapter and the service playlist, or shows an empty
 * note. Downloads go through downloadQueue, guarded by isDownloading and driven by the
 * MusicDownloadCallback methods, each of which starts the next queued item or clears the queue.
 */
package com.bravalia.hindicalender.mantra

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.CalendarApplication
import com.bumptech.glide.Glide
import com.chennai.tamilcalender.R
import com.google.android.material.tabs.TabLayout
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.Utilis.PermissionUtility
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.databinding.FragmentMantraBinding
import com.music.repository.MusicRepository
import com.shri.mantra.data.entity.GodModel
import com.shri.mantra.data.entity.MusicApiRequest
import com.shri.mantra.data.entity.MusicModel
import com.shri.mantra.musicplayer.MediaServiceCallback

class MantraFragment : Fragment(), MusicAdapter.ItemClickListener,
    MusicDownloadListener.MusicDownloadCallback {
    /**
     * Pending downloads in click order; index 0 is always the item handed to the view model next.
     */
    val downloadQueue = ArrayList<MusicModel>()
    /**
     * These indices match the order in which setupTabs adds the three tabs.
     */
    val bhajansTabIndex = 0
    val mantrasTabIndex = 1
    val shlokasTabIndex = 2
    lateinit var binding: FragmentMantraBinding

    private lateinit var musicViewModel: MantraMusicViewModel
    private lateinit var mantraMusicAdapter: MusicAdapter
    private lateinit var mediaService: MediaServiceCallback
    private lateinit var callback: MantraFragmentCallback
    private var musicList: ArrayList<MusicModel> = arrayListOf()
    lateinit var musicType: String
    private lateinit var godModel: GodModel
    private val noMusicCode = 1
    /**
     * Set true only when the download callback reports a start, and cleared on success or failure,
     * so downloadNext starts nothing while a track is in flight.
     */
    private var isDownloading = false

    /**
     * onCreateView has already run by now, so godModel, binding and the adapter exist before the
     * observer and the first fetch use them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        musicViewModel = MantraMusicViewModel(
            MusicRepository(
                requireActivity().application
            )
        )
        observeMusic()
        fetchMusic()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both interfaces, or these casts throw
        // ClassCastException when the fragment is attached.
        mediaService = context as MediaServiceCallback
        callback = context as MantraFragmentCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMantraBinding.inflate(inflater, container, false)
        setupTabs()
        // The engagement counter "musicLayoutAdCount" is wrapped back to 0 once it reaches exactly
        // 15.
        if (PreferenceUtills.getInstance(activity)
                .getUserEngageMentCount("musicLayoutAdCount") == 15
        ) {
            PreferenceUtills.getInstance(activity)
                .setUserEngagementCount("musicLayoutAdCount", 0)
        }

        // The fragment requires a serializable GodModel under "god"; a missing argument makes
        // requireArguments or the cast throw.
        godModel = requireArguments().getSerializable("god") as GodModel
        context?.let {
            Glide.with(it).load(godModel.featureImage_url).placeholder(R.drawable.ic_music)
                .into(binding.ivGod)
        }
        binding.tvGodName.text = godModel.godName
        return binding.root
    }

    private fun observeMusic() {
        musicViewModel.getMusicList().observe(viewLifecycleOwner, { modelList ->
            if (modelList == null || modelList.isEmpty()) {
                binding.mantraList.visibility = View.GONE
                updateEmptyState(noMusicCode)
            } else {
                binding.mantraList.visibility = View.VISIBLE
                binding.tvEmptyNote.visibility = View.GONE
                binding.progress.visibility = View.GONE
                binding.progressBackground.visibility = View.GONE
                // The cast keeps the same list object, so the placeholder added below also reaches
                // the adapter and the playlist; for example 12 items become 13, with the blank row
                // at index 10 and the former item 10 moved to 11.
                musicList = modelList as ArrayList<MusicModel>
                // empty placeholder row inserted at position 10
                if (musicList.size >= 10)
                    musicList.add(10, MusicModel("", "", "", "", "", "", "", false, "", 0))
                mantraMusicAdapter.setModels(modelList)
                mediaService.setPlaylist(modelList)
            }
        })
    }

    private fun setupTabs() {
        binding.mantraList.layoutManager = LinearLayoutManager(context)
        // The adapter must exist before observeMusic delivers its first list, which is why it is
        // built here rather than in the observer.
        mantraMusicAdapter = MusicAdapter(null, this)
        binding.mantraList.adapter = mantraMusicAdapter
        musicType = "bhajans"
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(getString(R.string.bhajans))
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(getString(R.string.mantras))
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(getString(R.string.shlokas))
        )
        binding.btnBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Selecting a tab always triggers a new fetch. Its result arrives through the same
            // observer, so the list is replaced rather than merged.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                // A null tab or a position outside 0..2 leaves musicType unchanged, so the previous
                // category is fetched again.
                when (position) {
                    bhajansTabIndex -> musicType = "bhajans"
                    mantrasTabIndex -> musicType = "mantras"
                    shlokasTabIndex -> musicType = "shlokas"
                }
                fetchMusic()
                Analytics.getInstance().logClick(
                    0,
                    "fa_music_" + musicType + "_tab_click"
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * The progress views shown here stay visible until the observer receives a list.
     */
    private fun fetchMusic() {
        binding.progress.visibility = View.VISIBLE
        binding.progressBackground.visibility = View.VISIBLE
        musicViewModel.fetchMusic(
            MusicApiRequest().apply {
                category = musicType
                god = godModel.god_id
                language = Utils.getLanguageForServer(0)
            }
        )
    }

    override fun onPlay(position: Int) {
        Log.e("playaudio_mantrafrag", position.toString())
        // A track plays if it is already downloaded or the device is online; otherwise only a
        // no-network toast appears.
        if (musicList[position].download_status || Utils.isOnline(context)) playTrack(position) else
            Toast.makeText(context, resources.getString(R.string.no_net_des), Toast.LENGTH_SHORT)
                .show()
    }

    override fun onSongChanged(musicModel: MusicModel?) {

    }

    /**
     * Playback position indexes the same list given to mediaService.setPlaylist, so the host
     * callback and the service agree on the track.
     */
    private fun playTrack(position: Int) {
        if (Utils.isOnline(requireContext()))
            Analytics.getInstance().logClick(0, "fa_music_play_online")
        else
            Analytics.getInstance().logClick(0, "fa_music_play_offline")
        mediaService.play(position)
        callback.onTrackSelected(position)
    }

    /**
     * This only marks the playing song in the adapter by its id; any scrolling depends on the
     * adapter.
     */
    fun scrollToSong(songId: String) {
        mantraMusicAdapter.setPlayingSongId(songId)
    }

    private fun updateEmptyState(code: Int) {
        binding.progress.visibility = View.GONE
        binding.progressBackground.visibility = View.GONE
        binding.tvEmptyNote.visibility = View.VISIBLE
        if (Utils.isOnline(context)) {
            // When the device is online and the code is not noMusicCode, the method returns with
            // the note visible but its text unchanged; the only caller here passes noMusicCode.
            if (code != noMusicCode) return
            binding.tvEmptyNote.text = resources.getString(R.string.no_music)
        } else {
            binding.tvEmptyNote.text = resources.getString(R.string.no_net_des)
        }

    }

    /**
     * Starts the head of the queue only when nothing is downloading; later items wait for
     * onDownloadSuccess to call this again.
     */
    private fun downloadNext() {
        if (!isDownloading) {
            musicViewModel.downloadMusic(downloadQueue[0], this)
            mantraMusicAdapter.updatePlayingModel(0, downloadQueue[0])
        }
    }

    override fun onDownloadStarted(musicModel: MusicModel?) {
        // The busy flag and the adapter update are posted to the UI thread.
        requireActivity().runOnUiThread {
            isDownloading = true
            mantraMusicAdapter.updatePlayingModel(0, musicModel!!)
        }
    }

    /**
     * Progress is forwarded with the model so the adapter can show it on the matching row.
     */
    override fun onDownloadProgress(progress: Int, musicModel: MusicModel?) {
        mantraMusicAdapter.updatePlayingModel(progress, musicModel!!)
    }

    override fun onDownloadSuccess(musicModel: MusicModel?) {
        musicViewModel.saveDownloadedMusic(musicModel!!)
        isDownloading = false
        // The finished item is removed before checking the queue, so with two queued tracks the
        // second becomes index 0 and starts next.
        downloadQueue.remove(musicModel)
        Toast.makeText(context, resources.getString(R.string.download_success), Toast.LENGTH_SHORT)
            .show()
        if (downloadQueue.size > 0) {
            mantraMusicAdapter.setSelectedPosition(-1)
            downloadNext()
        }
    }

    override fun onDownloadFailed(musicModel: MusicModel?, failedMessage: String?) {
        Toast.makeText(context, getString(R.string.download_fail), Toast.LENGTH_LONG).show()
        Analytics.getInstance().logClick(0, "fa_music_download_failed")
        // A single failure drops every queued item, not just the failed one, and the adapter is
        // reset so no row shows progress.
        if (downloadQueue.size > 0) downloadQueue.clear()
        isDownloading = false
        mantraMusicAdapter.setPlayingModel(null)
        mantraMusicAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Delegates to the view model, which owns any in-flight requests.
     */
    fun cancelPendingRequests() {
        musicViewModel.cancelPendingRequests()
    }

    /**
     * Implemented by the host activity, which is told the list position of each track that starts
     * playing.
     */
    interface MantraFragmentCallback {
        fun onTrackSelected(position: Int)
    }

    override fun onDownload(position: Int) {
        Analytics.getInstance().logClick(0, "fa_music_download_click")
        if (Utils.isOnline(context)) {
            if (!PermissionUtility.hasPermissions(Utils.STORAGE_PERMISSIONS)) {
                Utils.askPermission(Utils.STORAGE_PERMISSIONS, activity)
            } else {
                // Duplicate clicks on a track already in the queue only show a toast. Without
                // storage permission the permission is requested and the click is not queued, so
                // the user must tap again after granting it.
                if (downloadQueue.contains(musicList[position]))
                    Toast.makeText(
                        context, resources.getString(R.string.already_added_in_quue),
                        Toast.LENGTH_SHORT
                    ).show()
                else {
                    downloadQueue.add(musicList[position])
                    downloadNext()
                }
            }
        } else {
            Analytics.getInstance().logClick(0, "fa_music_download_offline")
            Toast.makeText(
                CalendarApplication.getAppContext(),
                CalendarApplication.getAppContext().getString(R.string.no_net_des),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
