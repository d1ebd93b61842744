/*
 * Searches people or events by the typed text and lists the results in one RecyclerView, swapping
 * its adapter to match the selected tab. A search starts from the search button, the keyboard Done
 * action, or a tab switch after a search has been requested. Each search asks SearchViewModel for
 * LiveData and observes it. Results are drawn only while isUserTab and name still match the
 * request. Tapping a result stores it in userBeen or eventId, and navigateTo opens its detail
 * screen, or LoginActivity with the same extras when nobody is logged in. onCreate must create the
 * binding and view models before any listener can fire.
 */
package com.bravalia.hindicalender.search

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chennai.tamilcalender.R
import com.google.android.material.tabs.TabLayout
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.account.login.LoginActivity
import com.bravalia.hindicalender.account.profile.ProfileViewActivity
import com.bravalia.hindicalender.account.rest.user.UserBeeen
import com.bravalia.hindicalender.search.data.Events
import com.bravalia.hindicalender.search.data.UserResponse
import com.bravalia.hindicalender.socialEvent.EventDetailActivity
import search.SearchViewModel
import profile.ProfileViewModel
import com.bravalia.hindicalender.databinding.ActivitySearchBinding

/**
 * Passes itself as the click listener to both adapters, so taps on either list land in
 * onUserClicked or onEventClicked.
 */
class SearchActivity :AppCompatActivity(),UserAdapter.OnUserClickListener,EventAdapter.OnEventClickListener
{
    private lateinit var mBinding: ActivitySearchBinding
    lateinit var userAdapter: UserAdapter
    lateinit var eventAdapter: EventAdapter
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var profileViewModel: ProfileViewModel
    private var progressDialog: ProgressDialog? = null
    // Both are lateinit. name is set before every load call, and the observers compare against it.
    // eventId is set in onEventClicked before navigateTo(…, 7) reads it, and reading it earlier
    // would throw.
    lateinit var eventId:String
    lateinit var name:String
    // Starts true because the People tab is added first and is selected by default.
    var isUserTab = true
    // Set by onSearchClicked and cleared when the text empties or is cleared. Tab switches run a
    // search only while it is true.
    var searchClicked = false
    // These lists are the adapters' starting data. The show methods later replace them by
    // reassignment and push the new list through updateUsers or updateEvents.
    private var users = arrayListOf<UserResponse>()
    private var events = arrayListOf<Events>()
    private var userBeen = UserBeeen()
    private var profileUser = UserBeeen()

    ///
    /// Recycler
    ///

    private fun initRecyclerViews() {
        val layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.layoutManager = layoutManager
        // The user adapter is attached first to match the default tab. The event adapter is only
        // built here and is attached when an events search runs.
        userAdapter = UserAdapter(this, users, this)
        mBinding.recyclerView.adapter = userAdapter
        eventAdapter = EventAdapter(this, events, this)
        // The empty view stays up until a search returns at least one row.
        mBinding.recyclerView.visibility = View.GONE
        mBinding.emptyView.visibility = View.VISIBLE
    }

    private fun setupTabs() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.people)))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.events)))
        // Switching tabs re-runs the current text against the new tab, but only if online, a
        // search was requested and the text is non-empty. isUserTab is updated in every case, so
        // the next search targets this tab.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (position == 0) {
                    if (Utils.isOnline(this@SearchActivity)) {
                        name = mBinding.searchEditText.text.toString()
                        if (searchClicked == true &&  name.isNotEmpty()) {
                            mBinding.recyclerView.adapter = userAdapter
                            loadUsers(name)
                        }
                    }
                    isUserTab = true
                } else if (position == 1) {
                    if (Utils.isOnline(this@SearchActivity)) {
                        name = mBinding.searchEditText.text.toString()

                        if (searchClicked == true &&  name.isNotEmpty()) {
                            mBinding.recyclerView.adapter = eventAdapter
                            loadEvents(name)
                        }
                    }
                    isUserTab = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /// load Events
    private fun loadEvents(name: String) {
        // Each call observes a new LiveData bound to this activity's lifecycle, so the observer is
        // dropped when the activity is destroyed. Answers to an older search or for the other tab
        // are ignored, here and in loadUsers.
        searchViewModel.searchEvents(name)
            .observe(this) { eventList -> if (!isUserTab && name == this.name) showEvents(eventList) }
    }

    // A non-empty list replaces the adapter's data and shows it. An empty list only hides the
    // RecyclerView, so the adapter keeps the previous results behind the empty view.
    private fun showEvents(events: ArrayList<Events>) {
        if (events.size > 0) {
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.emptyView.visibility = View.GONE
            this.events = events
            eventAdapter.updateEvents(this.events)
            eventAdapter.notifyDataSetChanged()
        } else {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.emptyView.visibility = View.VISIBLE
        }
    }

    ///
    /// Load User
    ///

    private fun loadUsers(name: String) {
        // Passes the activity as a context, which searchEvents does not take.
        searchViewModel.searchUsers(this, name)
            .observe(this) { users ->
                if (isUserTab && name == this.name) showUsers(users)
            }
    }

    // Mirrors showEvents: for example, a response of 3 users shows 3 rows, while 0 users shows the
    // empty view and leaves old rows in the adapter.
    private fun showUsers(userList: ArrayList<UserResponse>) {
        if (userList.size > 0) {
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.emptyView.visibility = View.GONE
            users = userList
            userAdapter.updateUsers(users)
            userAdapter.notifyDataSetChanged()
        } else {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.emptyView.visibility = View.VISIBLE
        }
    }

    ///
    /// Search Field
    ///

    private fun setupSearchField() {
        // The Done action searches like the search button. Returning true consumes the action so
        // the IME does not handle it again.
        mBinding.searchEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        mBinding.searchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSearchClicked()
                return@OnEditorActionListener true
            }
            false
        })
    }

    ///
    /// Listeners
    ///

    private fun setupListeners() {
        mBinding.backButton.setOnClickListener { onBackClicked() }
        mBinding.searchButton.setOnClickListener { onSearchClicked() }
        mBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field disables and fades the search button and hides results. Any text
                // re-enables the button. The watcher only fires on edits, which is why onCreate
                // disables the button at start.
                if (s.toString().isEmpty()) {
                    searchClicked = false
                    mBinding.searchButton.isClickable = false
                    mBinding.searchButton.background =
                        ContextCompat.getDrawable(this@SearchActivity, R.drawable.search_fade_out)
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.emptyView.visibility = View.VISIBLE
                } else {
                    mBinding.searchButton.isClickable = true
                    mBinding.searchButton.background = ContextCompat.getDrawable(
                        this@SearchActivity,
                        R.drawable.kundali_button_states_remidies
                    )
                }
            }
        })
        // Clearing the text also fires onTextChanged with an empty string, which disables the
        // search button as well.
        mBinding.clearButton.setOnClickListener{
            searchClicked = false
            mBinding.searchEditText.text.clear()
            mBinding.recyclerView.visibility = View.GONE
            mBinding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun onBackClicked() {
        super.onBackPressed()
    }

    // searchClicked is set before the online and empty checks, so even a failed attempt lets a
    // later tab switch search once text is present. Offline shows the no-network message, and
    // empty text shows "Enter data to search".
    private fun onSearchClicked() {
        searchClicked = true
        var msg = ""
        if (Utils.isOnline(this)) {
            name = mBinding.searchEditText.text.toString()
            if (name.isNotEmpty()) {
                // The adapter is reattached to match the tab, because the RecyclerView may still
                // hold the other tab's adapter.
                if (isUserTab) {
                    mBinding.recyclerView.adapter = userAdapter
                    loadUsers(name)
                } else {
                    mBinding.recyclerView.adapter = eventAdapter
                    loadEvents(name)
                }
                // The keyboard is hidden only when a search was actually sent.
                hideKeyboard()
            }
            else{
                msg = "Enter data to search"
                Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
            }
        } else {
            msg = getString(R.string.no_net_des)
            Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
        }
    }

    ///
    /// Event Selected
    ///

    private fun initProgressDialog() {
        // The dialog is built once and cannot be dismissed by the user. It is kept in the nullable
        // field and dereferenced with !! right after creation.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage("please wait")
    }

    override fun onEventClicked(event: Events) {
        if (Utils.isOnline(this)) {
            // Code 7 tells navigateTo to attach this id as the "eventId" extra.
            eventId = event._id.toString()
            navigateTo(EventDetailActivity::class.java, 7)
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }

    // Copies the search result field by field into the single userBeen instance. It is reused on
    // every tap, so each click overwrites the previous values before navigateTo attaches it as the
    // "userBeen" extra under code 6.
    override fun onUserClicked(userData: UserResponse) {
        if (Utils.isOnline(this)) {
            userBeen.userEmail = userData.userEmail
            userBeen.userMob = userData.userMob
            userBeen.language = userData.language
            // loginType is converted with a safe call, so a null value stays null instead of
            // throwing.
            userBeen.loginType = userData.loginType?.toInt()
            userBeen.userMob = userData.userMob
            userBeen.userName = userData.userName
            userBeen.firstName = userData.firstName
            userBeen.lastName = userData.lastName
            userBeen.city = userData.city
            userBeen.country = userData.country
            userBeen.facebookId = userData.facebookId
            userBeen.imageURL = userData.imageURL
            userBeen.isBanned = userData.isBanned
            userBeen.isVerified = userData.isVerified
            userBeen.isPrivateProfile = userData.isPrivateProfile
            userBeen.deviceId = userData.deviceId
            userBeen.androidVersion = userData.androidVersion
            userBeen.joinDate = userData.joinDate.toString()
            userBeen.iOSVersion = userData.iOSVersion
            userBeen.appVersion = userData.appVersion
            userBeen.pushNotificationId = userData.pushNotificationId
            // The profile id comes from the response's _id field.
            userBeen.userId = userData._id
            navigateTo(ProfileViewActivity::class.java, 6)

        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }

    // Uses the focused view's window token. With no focused view there is nothing to hide and the
    // call is skipped.
    fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val keyboard = ContextCompat.getSystemService(this, InputMethodManager::class.java)
            keyboard!!.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        // Both view models are scoped to this activity, so they come back unchanged for the same
        // activity instance.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        initProgressDialog()
        initRecyclerViews()
        setupTabs()
        setupListeners()
        setupSearchField()
        mBinding.searchButton.isClickable = false
    }

    // from selects what to attach: 6 adds userBeen and 7 adds eventId. When logged in, 5 returns
    // without navigating and a null cls starts nothing. When logged out, LoginActivity always
    // starts with "class" set to from. For example, tapping a user while logged out sends class=6
    // plus userBeen to LoginActivity instead of opening the profile.
    fun navigateTo(cls: Class<*>?, from: Int) {
        if (PreferenceUtills.getInstance(this).isLogin()) {
            if (from == 5) return
            if (cls != null) {
                val i = Intent(this, cls)
                if (from == 6) i.putExtra("userBeen", userBeen)
                if (from == 7) i.putExtra("eventId", eventId)
                startActivity(i)
            }
        } else {
            val i = Intent(this, LoginActivity::class.java)
            i.putExtra("class", from)
            if (from == 6) i.putExtra("userBeen", userBeen)
            if (from == 7) i.putExtra("eventId", eventId)
            startActivity(i)
        }
    }
}
