/*
 * Lists search result users in misc_search_item rows and defines the Holder that the search event
 * list also uses. Each row shows a display name above a city and country line. A tap hands the
 * user to the listener.
 */
package com.bravalia.hindicalender.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.search.data.UserResponse
import com.chennai.tamilcalender.R

class UserAdapter(
    private val context: Context,
    private var users: ArrayList<UserResponse>,
    private val listener: OnUserClickListener
) : RecyclerView.Adapter<UserAdapter.Holder>() {

    fun updateUsers(users: ArrayList<UserResponse>) {
        this.users = users
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.misc_search_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        // First and last name are joined by a space, so with only firstName set the title is that
        // name alone; if both are null the joined text is empty and userName is shown instead.
        holder.title.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ").ifEmpty { user.userName }
        // A null city or country is left out, so the other one shows alone without a stray comma.
        holder.subtitle.text = listOfNotNull(user.city, user.country).joinToString(", ")
        holder.itemView.setOnClickListener { listener.onUserClicked(user) }
    }

    override fun getItemCount() = users.size

    /**
     * Both ids must exist in the inflated layout, or the !! fails when the holder is created.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)!!
        val subtitle: TextView = view.findViewById(R.id.tv_subtitle)!!
    }

    interface OnUserClickListener {
        fun onUserClicked(user: UserResponse)
    }
}
