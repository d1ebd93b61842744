package com.bravalia.hindicalender.ads

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The native ad row of lists; no ad network is reachable here, so the row stays as inflated. */
class NativeAdAdapter {
    class NativeAdViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view)
}
