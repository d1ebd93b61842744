/*
 * RecyclerView adapter over a list of saved profiles, with each row bound by ProfileViewHolder.
 * The owner changes the list with addItems or clear and must notify the adapter itself, since
 * neither call does. The listener set here is handed to each holder at bind time, and
 * isPlaceSelectionFlow is passed on as hideOption.
 */
package com.bravalia.hindicalender.kundali.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.databinding.ItemProfileBinding
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.adapter.profile.ProfileViewHolder

class ProfileAdapter(private val isPlaceSelectionFlow: Boolean) : RecyclerView.Adapter<ProfileViewHolder>() {
    private val items = ArrayList<Profile>()
    var listener: ProfileItemListener? = null

    interface ProfileItemListener {
        fun onItemClick(profile: Profile)
        fun confirmDelete(profile: Profile)
        fun openProfileEditor(profile: Profile)
    }

    fun addItems(profiles: ArrayList<Profile>) {
        items.addAll(profiles)
    }

    fun clear() {
        items.clear()
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it alter what the
     * adapter shows.
     */
    fun getItems(): MutableList<Profile> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProfileViewHolder(ItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        listener?.let { holder.setListener(it) }
        holder.bind(items[position], hideOption = isPlaceSelectionFlow)
    }

    override fun getItemCount() = items.size
}
