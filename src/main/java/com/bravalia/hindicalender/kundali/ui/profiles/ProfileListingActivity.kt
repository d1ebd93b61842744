/*
 * Shows the saved profiles in a list with a live search box, and lets the user pick, edit or
 * delete one. Two sources fill the adapter: observeProfiles renders each list the view model's
 * LiveData publishes, and the search flow turns each query text into a fresh result list. The
 * activity is its own coroutine scope on the main dispatcher. That scope needs job to be created
 * in onCreate before anything is launched, and job is cancelled in onDestroy. Coming back from the
 * editor reloads the view model's profiles, and the new list arrives through the observer.
 */
package com.bravalia.hindicalender.kundali.ui.profiles

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.ClickHandler
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.adprefs.AdManager
import com.bravalia.hindicalender.databinding.ProfileListingBinding
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.KundaliBaseActivity
import com.bravalia.hindicalender.kundali.ui.adapter.ProfileAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ProfileListingActivity : KundaliBaseActivity(), ClickHandler,
    ProfileAdapter.ProfileItemListener, CoroutineScope {

    /**
     * Built lazily through the factory, so the provider hands back the same view model instance
     * across configuration changes of this activity.
     */
    private val viewModel: ProfileViewModel  by lazy {
        ViewModelProvider(this, ViewModelFactory { ProfileViewModel() }).get(ProfileViewModel::class.java)
    }

    private lateinit var mAdapter: ProfileAdapter
    private lateinit var binding: ProfileListingBinding
    /**
     * Parent of every coroutine this activity launches; it is lateinit, so reading
     * coroutineContext before onCreate assigns it throws.
     */
    private lateinit var job: Job

    /**
     * Launched work runs on the main thread under job, so cancelling job stops the search
     * collection.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun openProfileEditor(profile: Profile) {
        val profileEditorIntent = Intent(this, AddProfileActivity::class.java)
        val extras = Bundle()
        // The profile travels as a Parcelable under the key "profile"; request code 101 is not
        // checked when the result comes back.
        extras.putParcelable("profile", profile)

        profileEditorIntent.putExtras(extras)
        startActivityForResult(profileEditorIntent, 101)
    }

    /**
     * The selection update is launched and the activity finishes without waiting for it to
     * complete; it is not cancelled with the activity's job.
     */
    override fun onItemClick(profile: Profile) {
        // The flag is set on the object itself, so the update handed to the view model carries the
        // selection.
        profile.isSelected = 1
        launch(NonCancellable) {  viewModel.updateAndClearSelection(profile) }
         finish()
    }

    private fun setSearchListenerUsingFlow() {
        launch {
            // flatMapLatest cancels the previous profilesMatching flow when a newer query arrives,
            // so a slow lookup for old text cannot overwrite newer results; each emitted list is
            // added after profilesMatching has cleared the adapter.
            binding.searchView.queryTextChangeStateFlow()
                .flatMapLatest { query -> profilesMatching(query) }
                .onEach { profiles ->
                    mAdapter.addItems(profiles.toArrayList())
                    mAdapter.notifyDataSetChanged()
                }
                .collect()
        }
    }

    // Exposes the search view's current query text as a state flow.
    fun SearchView.queryTextChangeStateFlow(): StateFlow<String> {
        // Starts at the empty string, so collection first sees an empty query, and every profile
        // is listed before the user types.
        val query = MutableStateFlow("")
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text becomes "", which means show all; StateFlow skips a value equal to the
                // current one, so the same text twice starts no new search.
                query.value = newText.orEmpty()
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to the SearchView default, since searching already
                // happens on each text change.
                return false
            }
        })
        return query
    }

    // Clears the list, then emits every profile for an empty query or the matching ones otherwise.
    private fun profilesMatching(query: String): Flow<List<Profile>> = flow {
        // The adapter is touched on the UI thread; while this flow runs on the main dispatcher,
        // runOnUiThread executes the block at once, before the emit below.
        runOnUiThread {
            mAdapter.clear()
            mAdapter.notifyDataSetChanged()
        }
        // Example: a cleared box calls getAllProfiles, while "ra" calls searchProfiles("ra").
        if(TextUtils.isEmpty(query)){
            emit(
                viewModel.getAllProfiles()
            )
        }else{
            emit(
                viewModel.searchProfiles(query)
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_listing)
        binding.searchView.requestFocus()
        binding.setClickHandler(this)
        initViews()

        // Created before setSearchListenerUsingFlow launches into this scope; swapping these lines
        // would read job uninitialised.
        job = Job()
        setSearchListenerUsingFlow()
        observeProfiles()
    }

    private fun setupBackButton() {
        binding.appBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun observeProfiles() {
        // Replaces the whole list with each published value, for example after loadProfiles; a
        // null value is ignored.
        viewModel.getProfiles().observe(this, Observer {
            it?.let {
                mAdapter.clear()
                mAdapter.addItems(it.toArrayList())
                mAdapter.notifyDataSetChanged()
            }

        })
    }

    /**
     * Wraps a List in a new ArrayList, the type passed to the adapter's addItems.
     */
    fun <T> List<T>.toArrayList(): ArrayList<T> {
        return ArrayList(this)
    }

    private fun initViews() {
        setTitle()
        setupBackButton()

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.search_result).setLayoutManager(layoutManager)
        // This screen passes false, while the selection dialog passes true.
        mAdapter = ProfileAdapter(isPlaceSelectionFlow = false)

        mAdapter.listener = this
        findViewById<RecyclerView>(R.id.search_result).adapter = mAdapter
    }

    private fun setTitle() {
        binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).setText(resources.getString(R.string.lbl_profile_list))
    }

    override fun confirmDelete(profile: Profile) {
        val alertDialog = AlertDialog.Builder(this).create()
        // On Yes, the profile is deleted through the view model and the same object is removed
        // from the adapter's list, so the row disappears without waiting for a reload.
        Utils.takeConfirmation(alertDialog,getString(R.string.delete_confirm),
                object : Utils.ConfirmationDialogListner{
                    override fun onclickNo() {
                    }
                    override fun onclickYes() {
                        viewModel.deleteProfile(profile)
                        mAdapter.getItems().remove(profile)
                        mAdapter.notifyDataSetChanged()
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads on every returning result, whatever the request or result code, so editor
        // changes reach the list through observeProfiles.
        viewModel.loadProfiles()
    }

    override fun onClick(view: View?) {
        // Only the back icon is handled; any other id has no effect.
        when(view?.id){
            R.id.iv_back ->{
                onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new AdManager is built on each resume to show the banner.
        AdManager(this).showDefaultBanner()
    }

    override fun onDestroy() {
        // Cancels every coroutine started in this scope, which ends the search collection.
        job.cancel()
        super.onDestroy()
    }
}
