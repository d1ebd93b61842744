/*
 * RecyclerView adapter for place candidates. addCandidates appends to an internal list, each row
 * is inflated from place_search_item and filled by CandidateViewHolder, and a listener set through
 * setListener is handed to each holder as it binds.
 */
package com.bravalia.hindicalender.kundali.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate
import com.bravalia.hindicalender.kundali.ui.adapter.profile.CandidateViewHolder

class CandidateAdapter : RecyclerView.Adapter<CandidateViewHolder>() {
    private val candidates = ArrayList<Candidate>()
    private var listener: OnCandidateClickListener? = null

    interface OnCandidateClickListener {
        fun onCandidateClick(placePrediction: Candidate)
    }


    /**
     * Neither clear nor addCandidates notifies the RecyclerView, so the caller must signal the
     * change afterwards.
     */
    fun clear() {
        candidates.clear()
    }

    override fun onBindViewHolder(holder: CandidateViewHolder, position: Int) {
        val placePrediction = candidates[position]
        holder.bind(placePrediction)
        // The listener reaches a holder only at bind time, so rows bound before setListener get it
        // only when they are rebound.
        listener?.let { holder.setClickListener(it) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.place_search_item, parent, false)
        return CandidateViewHolder(itemView)
    }

    fun addCandidates(placeList: ArrayList<Candidate>) {
        this.candidates.addAll(placeList)
    }


    override fun getItemCount(): Int {
        return candidates.size
    }

    fun setListener(listner: OnCandidateClickListener) {
        this.listener = listner
    }


}
