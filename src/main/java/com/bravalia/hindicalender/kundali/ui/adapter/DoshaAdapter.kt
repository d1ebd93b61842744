package com.bravalia.hindicalender.kundali.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.kundali.data.network.models.response.Dosha

// Shows each dosha's planet, units and position in a list item
class DoshaAdapter(context: Context, private val doshas: ArrayList<Dosha>) :
    ArrayAdapter<Dosha>(context, 0, doshas) {

    /**
     * Appends to the same list given to the constructor, which ArrayAdapter also holds, so the
     * caller's list grows too.
     */
    fun addDoshas(papasyam: java.util.ArrayList<Dosha>) {
        doshas.addAll(papasyam)
        notifyDataSetChanged()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get the data item for this position
        val dosha = getItem(position)

        // Check if an existing view is being reused, otherwise inflate the view
        val listItemView = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_papsyam_dosha, parent, false)

        val planet = listItemView.findViewById<TextView>(R.id.planet)
        val unit = listItemView.findViewById<TextView>(R.id.unit)
        val position = listItemView.findViewById<TextView>(R.id.position)

        planet.text = dosha?.planet
        // A null item is interpolated as the text "null" in both fields.
        unit.text = "${dosha?.doshaUnits}"
        position.text = "${dosha?.position}"

        return listItemView
    }
}
