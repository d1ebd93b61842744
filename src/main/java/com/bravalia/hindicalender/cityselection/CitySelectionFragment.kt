/*
 * Shows city names from a string-array resource in a dialog, passes the tapped name to a listener
 * as a GeoData, then closes. The listener is a plain field set by newInstance and is not stored in
 * the fragment's arguments; when it is null, a tap only dismisses the dialog.
 */
package com.bravalia.hindicalender.cityselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.bravalia.hindicalender.cityselection.data.GeoData
import com.chennai.tamilcalender.R

/** A dialog listing the cities to pick a birth place from. */
class CitySelectionFragment : DialogFragment() {
    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root is used as the ListView itself, so that root must be a ListView or the
        // cast throws.
        val list = inflater.inflate(R.layout.fragment_city_selection, container, false) as ListView
        val cities = resources.getStringArray(R.array.misc_cities)
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, cities)
        list.setOnItemClickListener { _, _, position, _ ->
            listener?.onCitySelected(GeoData(cities[position]))
            dismiss()
        }
        return list
    }

    interface Listener {
        fun onCitySelected(geoData: GeoData)
        fun onLocationSelected(district: String, taluk: String, city: String)
    }

    companion object {
        /**
         * Lets Java callers write CitySelectionFragment.newInstance(...) without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(listener: Listener): CitySelectionFragment? =
            CitySelectionFragment().also { it.listener = listener }
    }
}
