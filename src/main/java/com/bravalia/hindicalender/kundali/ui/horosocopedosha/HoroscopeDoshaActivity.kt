/*
 * Hosts a swipeable set of dosha pages under a tab bar and an app bar with a back arrow. onCreate
 * inflates the layout through data binding, then setupViewPager fills a ProfilePagerAdapter with
 * the titles from the doshafragments array and links the pager to the tabs. setupViewPager then
 * calls setupTitle and setupBackButton, so the app bar is wired only after the binding exists. A
 * default banner is requested on every resume.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.chennai.tamilcalender.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.adprefs.AdManager
import com.bravalia.hindicalender.databinding.HoroscopeDoshaBinding
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.ui.KundaliBaseActivity
import com.bravalia.hindicalender.kundali.ui.adapter.ProfilePagerAdapter
import com.bravalia.hindicalender.kundali.ui.matchprofile.ChooseProfilesFragment

class HoroscopeDoshaActivity : KundaliBaseActivity() {
    private lateinit var binding: HoroscopeDoshaBinding
    private lateinit var adapter: ProfilePagerAdapter
    private val viewModel by lazy { ViewModelProvider(this, ViewModelFactory { HoroscopeDoshaViewModel() }).get(HoroscopeDoshaViewModel::class.java) }

    private fun setupBackButton() {
        binding.appBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }
    private fun setupViewPager() {
        adapter = ProfilePagerAdapter(this)
        val titles = resources.getStringArray(R.array.doshafragments)
        adapter.setTitles(titles.toList())
        // Each lookup by vp_dosha returns the same ViewPager2, so the adapter, the page callback
        // and the tab mediator all act on one view.
        findViewById<ViewPager2>(R.id.vp_dosha).adapter = adapter
        findViewById<ViewPager2>(R.id.vp_dosha)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

        // Each tab shows the title at its position
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tab_layout),
            findViewById<ViewPager2>(R.id.vp_dosha)
        ) { tab, position -> tab.text = titles[position] }.attach()

        setupTitle()
        setupBackButton()
    }

    private fun setupTitle() {
        binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text =
            resources.getString(R.string.kalasarpa_dosha)
        // The title starts as the kalasarpa_dosha string and changes to match_profile only when a
        // back stack change leaves a ChooseProfilesFragment in the lyt_match_profile container.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is ChooseProfilesFragment) {
                binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text =
                    resources.getString(R.string.match_profile)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_horoscope_dosha)
        // setupViewPager reads binding.appBar through setupTitle and setupBackButton, so the
        // binding must be assigned before it runs.
        setupViewPager()
        LocaleHelper.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        // A new AdManager is built on each resume rather than kept in a field.
        AdManager(this).showDefaultBanner()
    }
}
