/*
 * Binds one Profile to a list row, giving it a selected or plain border and forwarding row, edit
 * and delete taps to a ProfileAdapter.ProfileItemListener. setListener must run before any tap,
 * since every click handler reads the lateinit listener. bind runs once per row shown and sets the
 * click handlers again each time, then pushes the profile into the data-bound layout.
 */
package com.bravalia.hindicalender.kundali.ui.adapter.profile

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.databinding.ItemProfileBinding
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.adapter.ProfileAdapter

class ProfileViewHolder(itemViewBinder: ItemProfileBinding) : RecyclerView.ViewHolder(itemViewBinder.root) {

    private var binding: ItemProfileBinding = itemViewBinder
    /**
     * Set only through setListener; a tap before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mListner: ProfileAdapter.ProfileItemListener;
    fun bind(profile: Profile, hideOption: Boolean) {
        itemView.findViewById<ConstraintLayout>(R.id.lyt_profile).setOnClickListener {
            mListner.onItemClick(profile)
        }
        // isSelected is an Int flag: only 1 gets the selected border, and 0 or any other value
        // gets the plain one.
        when (profile.isSelected) {
            1 -> {
                itemView.background = itemView.context.resources.getDrawable(R.drawable.add_profile_border_selected)
            }
            else -> {
                itemView.background = itemView.context.resources.getDrawable(R.drawable.add_profile_border)
            }
        }
        if (!hideOption) {
            itemView.findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
                // The selected profile cannot be deleted: a tap on it shows the delete_not_allowed
                // toast and never reaches confirmDelete.
                if (profile.isSelected == 1) {
                    Toast.makeText(itemView.context, itemView.context.resources.getString(R.string.delete_not_allowed), Toast.LENGTH_LONG).show();
                } else {
                    mListner.confirmDelete(profile);
                }
            }
            itemView.findViewById<ImageView>(R.id.btn_edit).setOnClickListener {
                mListner.openProfileEditor(profile)
            }
        } else {
            itemView.findViewById<ImageView>(R.id.btn_delete).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.btn_edit).visibility = View.GONE
        }
        // executePendingBindings applies the new profile at once rather than on the next frame, so
        // a recycled row shows this profile's data when it is drawn.
        binding.profile = profile;
        binding.executePendingBindings()
    }

    fun setListener(listener: ProfileAdapter.ProfileItemListener) {
        this.mListner = listener;
    }
}
