/*
 * Shows a tabbed pager of suggestion pages whose titles come from the suggestions string array,
 * and the same array labels the tabs. onCreate inflates the data-bound layout. setupViews then
 * builds the adapter, links the pager to the tab layout, and fills in the app bar title and back
 * button. Views outside the binding are fetched through findViewCached, which keeps a lazily
 * created map from id to view. A banner ad is requested on every resume.
 */
package com.bravalia.hindicalender.kundali.ui.suggestion

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.chennai.tamilcalender.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.adprefs.AdManager
import com.bravalia.hindicalender.kundali.ui.KundaliBaseActivity
import com.bravalia.hindicalender.kundali.ui.adapter.ProfilePagerAdapter
import com.bravalia.hindicalender.databinding.ActivitySuggestionBinding
import java.util.HashMap

class SuggestionActivity : KundaliBaseActivity() {
    private lateinit var binding: ActivitySuggestionBinding
    /**
     * Created on first use by findViewCached and stays null until then.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks a view up by id once and keeps it for later calls.
    fun findViewCached(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        // A stored null counts as a miss, so an id that findViewById cannot resolve is looked up
        // again on every call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    private lateinit var mAdapter: ProfilePagerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =DataBindingUtil.setContentView(this, R.layout.activity_suggestion)
        setupViews()
    }

    private fun setupViews() {
        mAdapter = ProfilePagerAdapter(this)
        val titles = resources.getStringArray(R.array.suggestions)
        mAdapter.setTitles(titles.toList())
        // The cast throws if the id is absent from the layout, since a null cannot be cast to
        // ViewPager2.
        val viewPager = findViewCached(R.id.vp_dosha) as ViewPager2
        viewPager.adapter = mAdapter
        viewPager.offscreenPageLimit = 1
        viewPager.registerOnPageChangeCallback(ViewPagerPageListener())
        TabLayoutMediator(findViewCached(R.id.tab_layout) as TabLayout, viewPager, TabConfigurator(titles)).attach()
        setupTitle()
        setupBackButton()
        LocaleHelper.onAttach(this)
    }


    private fun setupBackButton() {
        val backButton = binding.appBar.findViewById<ImageView>(R.id.iv_back)
        backButton.setOnClickListener { onBackPressed() }
    }

    private fun setupTitle() {
        val titleText = binding.appBar.findViewById<TextView>(
            R.id.tv_category_details_title
        )
        titleText.text = resources.getString(R.string.suggestion_and_remedies)
    }

    override fun onResume() {
        super.onResume()
        AdManager(this).showDefaultBanner()
    }


}
