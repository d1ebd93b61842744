/*
 * Lets the user type a place name, lists the matching candidates, and on a tap looks up the
 * candidate's time zone and hands the candidate back to the calling screen as the activity result.
 * Each query change goes from the SearchView into a state flow, which a main-thread coroutine
 * collects to start a search. The list is refreshed only from locationsLiveData. The coroutine
 * scope depends on job, so job must be assigned in onCreate before the search coroutine is
 * launched, and it is cancelled in onDestroy.
 */
package com.bravalia.hindicalender.kundali.ui.profiles

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.databinding.ActivityPlaceSearchBinding
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate
import com.bravalia.hindicalender.kundali.data.network.models.response.Either
import com.bravalia.hindicalender.kundali.data.network.models.response.ErrorModel
import com.bravalia.hindicalender.kundali.data.network.models.response.LocationData
import com.bravalia.hindicalender.kundali.ui.KundaliBaseActivity
import com.bravalia.hindicalender.kundali.ui.adapter.CandidateAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PlaceSearchActivity : KundaliBaseActivity(), CoroutineScope,
    CandidateAdapter.OnCandidateClickListener {

    /**
     * Reads job on every access, so touching the scope before job is assigned throws for an
     * uninitialized lateinit property.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val viewModel: PlaceViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { PlaceViewModel() }
        ).get(PlaceViewModel::class.java)
    }

    private lateinit var binding: ActivityPlaceSearchBinding
    private lateinit var adapter: CandidateAdapter
    private lateinit var job: Job

    /**
     * A cold flow, so searchPlaces runs only when the flow is collected, once per collection; the
     * emitted value itself is discarded by the caller.
     */
    private fun dataFromNetwork(query: String): Flow<Either<ErrorModel, LocationData>> =
        flow { emit(viewModel.searchPlaces(query)) }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_search)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_search)
        // Must run before observeLocations, because LiveData can deliver a stored value
        // immediately and that observer uses adapter.
        this.setupRecyclerView()
        job = Job()
        this.setSearchListenerUsingFlow()
        this.observeLocations()
        this.setTitle()
        setupBackButton()
        // Any error shows a toast and a non-cancelable dialog whose button finishes the activity.
        viewModel.errorLiveData().observe(this, { errorModel ->
            showError(errorModel)
        })
        LocaleHelper.onAttach(this)
    }

    private fun setupBackButton() {
        val backButton = binding.appBar.findViewById<ImageView>(R.id.iv_back)
        backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun observeLocations() {
        viewModel.locationsLiveData().observe(this, { locationData ->
            val candidates = locationData?.candidates ?: return@observe
            adapter.clear()
            adapter.addCandidates(candidates)
            adapter.notifyDataSetChanged()
        })
    }

    private fun returnResult(candidate: Candidate) {
        val resultIntent = Intent()

        val bundle = Bundle()
        // The caller reads the chosen candidate from the "place" extra.
        bundle.putParcelable("place", candidate)
        resultIntent.putExtras(bundle)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun setSearchListenerUsingFlow() {
        launch {
            //Set listener on text changed
            val textStateFlow = binding.searchView.getQueryTextChangeStateFlow()
            //Flow from state flow
            textStateFlow.collect { query ->
                dataFromNetwork(query).collect()
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun SearchView.getQueryTextChangeStateFlow(): StateFlow<String> {
        val queryTextChangedStateFlow = MutableStateFlow("")
        // Replaces any listener already set on this SearchView.
        setOnQueryTextListener(
            QueryTextListener(
                queryTextChangedStateFlow
            )
        )
        return queryTextChangedStateFlow
    }

    private fun setupRecyclerView() {
        binding.searchView.requestFocus()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.search_result).layoutManager = layoutManager
        adapter = CandidateAdapter()
        adapter.setListener(this)
        findViewById<RecyclerView>(R.id.search_result).adapter = adapter
    }

    override fun onCandidateClick(place: Candidate) {
        selectCandidate(place)
    }

    private fun selectCandidate(candidate: Candidate) {
        // When the time zone lookup fails, fall back to a fixed offset of 5.5 hours
        viewModel.errorLiveData().observe(this, {
            candidate.timeZone = "5.5"
            returnResult(candidate)
        })

        // Whichever of the two observers fires first returns the candidate and finishes the
        // activity.
        viewModel.timeZoneLiveData().observe(this, { value ->
            candidate.timeZone = value.timezone
            returnResult(candidate)
        })

        viewModel.fetchTimeZone(candidate)
    }

    private fun setTitle() {
        binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text =
            this.resources.getString(R.string.kundali)
    }

    override fun onDestroy() {
        // Cancelling the job stops the query collection and any search coroutine still running.
        job.cancel()
        super.onDestroy()
    }

    fun showError(error: ErrorModel?) {
        // A null error gives a null message to both the toast and the dialog.
        Toast.makeText(this, error?.errorMessage, Toast.LENGTH_SHORT).show()
        val builder = AlertDialog.Builder(this)
        builder.setMessage(error?.errorMessage)
        builder.setCancelable(false)
        builder.setPositiveButton(resources?.getString(R.string.back_button)) { dialog, which ->
            finish()

        }
        builder.show()
    }
}
