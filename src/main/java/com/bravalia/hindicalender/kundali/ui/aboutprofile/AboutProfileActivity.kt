/*
 * Hosts a tabbed pager of about-profile pages whose tab labels come from the aboutProfile string
 * array. onCreate binds the layout first, because setupViewPager then reads views from it and goes
 * on to setupTitle and setupBackButton. The same title list feeds both ProfilePagerAdapter, which
 * picks each page's fragment by its title text, and the tab mediator. A back stack listener
 * changes the toolbar title when ChooseProfilesFragment fills the match profile container, and
 * each resume shows a banner ad.
 */
package com.bravalia.hindicalender.kundali.ui.aboutprofile

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.chennai.tamilcalender.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.adprefs.AdManager
import com.bravalia.hindicalender.databinding.ActivityAboutProfileBinding
import com.bravalia.hindicalender.kundali.ui.KundaliBaseActivity
import com.bravalia.hindicalender.kundali.ui.adapter.ProfilePagerAdapter
import com.bravalia.hindicalender.kundali.ui.matchprofile.ChooseProfilesFragment

class AboutProfileActivity : KundaliBaseActivity() {
    private lateinit var binding: ActivityAboutProfileBinding
    private lateinit var adapter: ProfilePagerAdapter

    private fun setupBackButton() {
        binding.appBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupViewPager() {
        adapter = ProfilePagerAdapter(this)
        val tabLayout =
            findViewById<TabLayout>(R.id.tab_layout)
        val viewPager =
            findViewById<ViewPager2>(R.id.vp_dosha)
        val titlesList = resources.getStringArray(R.array.aboutProfile)
        // setProfiles is never called here, so any match title in the array would get the
        // adapter's KalaSarpaDoshaFragment fallback.
        adapter.setTitles(titlesList.toList())
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

        // attach links tab i to page i and labels it with titlesList[i], which is the same title
        // the adapter holds at that index.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = titlesList[position]
        }.attach()

        setupTitle()
        setupBackButton()
    }

    private fun setupTitle() {
        binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text =
            resources.getString(R.string.about_profile)

        // Show the match profile title once ChooseProfilesFragment is on top of the back stack.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // This runs on every back stack change, pops included, and checks only the
                // fragment currently in lyt_match_profile.
                val currentFragment = supportFragmentManager.findFragmentById(R.id.lyt_match_profile)
                if (currentFragment is ChooseProfilesFragment) {
                    binding.appBar.findViewById<TextView>(R.id.tv_category_details_title).text =
                        resources.getString(R.string.match_profile)
                }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupViewPager, which reads binding.appBar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_profile)

        setupViewPager()
        LocaleHelper.onAttach(this)

    }

    override fun onResume() {
        super.onResume()
        AdManager(this).showDefaultBanner()
    }


}
