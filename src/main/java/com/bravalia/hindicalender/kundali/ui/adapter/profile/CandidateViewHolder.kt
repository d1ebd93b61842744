/*
 * Row holder for one place-search candidate that shows its name and formatted address and reports
 * taps.
 */
package com.bravalia.hindicalender.kundali.ui.adapter.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate
import com.bravalia.hindicalender.kundali.ui.adapter.CandidateAdapter
import com.chennai.tamilcalender.R

class CandidateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Kept so that the click listener, attached once, reports whichever candidate is bound to this
     * recycled row at tap time.
     */
    private var candidate: Candidate? = null

    fun bind(candidate: Candidate) {
        this.candidate = candidate
        itemView.findViewById<TextView>(R.id.place_name).text = candidate.name
        itemView.findViewById<TextView>(R.id.place_address).text = candidate.formatted_address
    }

    fun setClickListener(listener: CandidateAdapter.OnCandidateClickListener) {
        // A tap before any bind does nothing, because candidate is still null.
        itemView.setOnClickListener { candidate?.let { listener.onCandidateClick(it) } }
    }
}
