/*
 * Shows a list of MusicModel rows, each with title, author and a download control, and uses view
 * type 1 at position 10. Callers push state in through setters. setPlayingSongId highlights the
 * row whose music_id matches. setPlayingModel and updatePlayingModel name the model being
 * downloaded and its progress. setModels replaces the list and clears the selection. Row taps and
 * download taps go to ItemClickListener with the bound position. A download tap also records
 * selectedPosition, so later progress updates rebind only that row.
 */
package com.bravalia.hindicalender.mantra

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.CalendarApplication
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.ads.NativeAdAdapter
import com.bravalia.hindicalender.databinding.MantraItemLayoutBinding
import com.shri.mantra.data.entity.MusicModel

class MusicAdapter(private var models: List<MusicModel>?,private val onClickListener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row that progress updates refresh, or -1 for none. It is set by a download tap, or during
     * bind when the row of playingModel is first met.
     */
    private var selectedPosition: Int = -1
     /**
      * Latest progress from updatePlayingModel. A value above 0 shows the determinate bar, and 0
      * or less shows the indeterminate spinner.
      */
     private var downloadProgress: Int = 0
    /**
     * Matched by id, not music_id, against each row to pick the one that shows download progress.
     */
    private var playingModel: MusicModel? = null
    /**
     * Compared with each row's music_id to pick the highlighted row. It starts empty.
     */
    private var playingSongId: String = ""

    fun setPlayingSongId(id:String){
        playingSongId = id
        // Rebinds every row, since both the old and the new highlighted rows must change and their
        // positions are not tracked.
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Does not notify, so the value takes effect on the next rebind.
        this.selectedPosition = position
    }

    fun setPlayingModel(model: MusicModel?) {
        this.playingModel = model
    }

    fun updatePlayingModel(progress: Int, model: MusicModel) {
        this.downloadProgress = progress
        this.playingModel = model
        // With selectedPosition 3, only row 3 rebinds. With -1, every row rebinds, and bind can
        // then find and record the downloading row.
        if(selectedPosition!=-1) notifyItemChanged(selectedPosition) else notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null or empty list both give 0 rows.
        return if (models ==null || models!!.isEmpty()) 0 else models!!.size
    }

    // Position 10 is reserved for a native ad
    override fun getItemViewType(position: Int): Int {
        return if (position == 10) 1 else 0
    }


    fun setModels(models: List<MusicModel>?) {
        // Cleared because an old position may point at a different song in the new list.
        setSelectedPosition(-1)
        this.models = models
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MusicViewHolder) {
            val model = models!![position]
            holder.musicItenBinding.title.text = model.title
            holder.musicItenBinding.author.text = model.author
            holder.musicItenBinding.lyRoot.setOnClickListener {
                // The position is captured at bind time and passed to the listener unchanged.
                onClickListener.onPlay(position)
                Analytics.getInstance().logClick(R.id.ly_root, "music_play")
            }

            holder.musicItenBinding.ivDownload.setOnClickListener {
                setSelectedPosition(position)
                onClickListener.onDownload(position)
                Analytics.getInstance().logClick(R.id.iv_download, "download_click")
            }

            // Downloaded rows hide all download controls, even if they match playingModel.
            if(model.download_status){
                holder.musicItenBinding.progressView.visibility = View.GONE
                holder.musicItenBinding.progress.visibility = View.GONE
                holder.musicItenBinding.ivDownload.visibility = View.GONE
            }else{
                if(playingModel!=null && model.id == playingModel!!.id){

                    // Only the first bind sets this, so later progress updates refresh just this
                    // row.
                    if(selectedPosition==-1) selectedPosition = position
                    holder.musicItenBinding.ivDownload.visibility = View.GONE

                    // For example, progress 40 shows the bar at 40 with animation, while 0 shows
                    // the spinner until real progress arrives.
                    if(downloadProgress>0){
                        holder.musicItenBinding.progressView.visibility = View.VISIBLE
                        holder.musicItenBinding.progress.visibility = View.GONE

                        holder.musicItenBinding.progressView.setProgressCompat(downloadProgress,true)
                    }else{
                        holder.musicItenBinding.progressView.visibility = View.GONE
                        holder.musicItenBinding.progress.visibility = View.VISIBLE
                    }

                }else{
                    holder.musicItenBinding.progressView.visibility = View.GONE
                    holder.musicItenBinding.progress.visibility = View.GONE

                    holder.musicItenBinding.ivDownload.visibility = View.VISIBLE
                }
            }

            val context = CalendarApplication.getAppContext()
            val color: Int

            if(playingSongId == model.music_id){
                holder.musicItenBinding.itemLayout.setBackgroundResource(R.color.weird_green)
                color = R.color.white
            }else{
                holder.musicItenBinding.itemLayout.setBackgroundResource(R.color.secondBg)
                color = R.color.colorPrimary
            }

            // MULTIPLY tints the download icon white on the highlighted row and colorPrimary on
            // the others.
            holder.musicItenBinding.ivDownload.setColorFilter(
                ContextCompat.getColor(
                    context,
                    color
                ), PorterDuff.Mode.MULTIPLY
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 builds a song row. Any other type inflates post_native_ad into a
        // NativeAdViewHolder.
        return if (viewType==0) {
            val binding = MantraItemLayoutBinding.inflate(LayoutInflater.from(parent.context))
            MusicViewHolder(binding)
        } else {
            val item = LayoutInflater.from(parent.context).inflate(
                R.layout.post_native_ad,
                parent,
                false
            )
           NativeAdAdapter.NativeAdViewHolder(item, CalendarApplication.getAppContext())
        }
    }

    /**
     * Host callbacks that receive the adapter position of the tapped row.
     */
    interface ItemClickListener{
        fun onPlay(position: Int)
        fun onDownload(position: Int)
    }
    class MusicViewHolder(val musicItenBinding: MantraItemLayoutBinding) : RecyclerView.ViewHolder(musicItenBinding.root)
}
