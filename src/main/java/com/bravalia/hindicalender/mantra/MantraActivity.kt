/*
 * Plays the mantras of one god passed in the intent, hosting a song list fragment and a music
 * control fragment and relaying events between them. onCreate reads the god, then installs both
 * fragments and a banner ad. Both fragments are fixed instances held for the activity's lifetime,
 * so the callbacks reach the same objects that were committed. Leaving while the song list still
 * has queued downloads goes through a shared confirmation dialog, which the yes and no handlers
 * dismiss.
 */
package com.bravalia.hindicalender.mantra

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.Utilis.PermissionUtility
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.adprefs.AdManager
import com.bravalia.hindicalender.databinding.ActivityMantraBinding
import com.shri.mantra.data.entity.GodModel
import com.shri.mantra.musicplayer.MediaPlayerBaseActivity

class MantraActivity : MediaPlayerBaseActivity(), View.OnClickListener, MantraFragment.MantraFragmentCallback, MusicControlFragment.MusicControlCallback, Utils.ConfirmationDialogListner
{
    lateinit var binding: ActivityMantraBinding
    private var permissionsGranted: Boolean = false
  lateinit var godModel: GodModel
     private var dialog: AlertDialog? = null
     private val songListFragment = MantraFragment()
     private val musicControllerFragment = MusicControlFragment()
    private fun readGodFromIntent()
    {
        // Throws if the god extra is missing or is not a GodModel, because the safe cast yields
        // null and the double-bang rejects it.
        godModel = (intent.getSerializableExtra("god") as? GodModel)!!
    }

    private fun addMusicController()
    {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.frame_layout_music_controller, musicControllerFragment)
        ft.commit()
    }

    private fun addSongListFragment()
    {
        val bundle = Bundle()
        // godModel is lateinit, so readGodFromIntent must have run before this, as onCreate
        // ensures.
        bundle.putSerializable("god", godModel)
        val ft = supportFragmentManager.beginTransaction()
        songListFragment.arguments = bundle
        ft.replace(R.id.frame_layout, songListFragment)
        ft.commit()
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onTrackSelected(position: Int) {
       musicControllerFragment.showProgress(position)
    }

    override fun onMusicIdSelected(musicId: String) {
        songListFragment.scrollToSong(musicId)
    }


    override fun onBackPressed()
    {
        if (songListFragment.downloadQueue.isNotEmpty()) {
            // The answer arrives through onclickYes or onclickNo on this activity.
            Utils.takeConfirmation(
                dialog,
                getString(R.string.download_cancel_confirm),
                this
            )
        } else
            finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
       binding= DataBindingUtil.setContentView(this,R.layout.activity_mantra)
        dialog= AlertDialog.Builder(this).create()
// Must come before addSongListFragment, which reads godModel into the fragment arguments.
readGodFromIntent()
addSongListFragment()
addMusicController()
        AdManager(this).showGoogleBanner(binding.adContainer)

    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionsGranted = PermissionUtility.hasPermissions(permissions)
        if (!permissionsGranted) {
            PermissionUtility.showToast(this, resources.getString(R.string.enable_permission))
        }
    }

    override fun onclickNo() {
        dialog?.dismiss()
    }

    override fun onclickYes() {
        // Cancels the queued downloads and then finishes, the path taken after confirming the
        // prompt from onBackPressed.
        songListFragment.cancelPendingRequests()
        dialog?.dismiss()
        finish()

    }

}
