/*
 * Labels each tab from the titles array by position, so the array must cover every page or
 * indexing throws; the page callback overrides nothing.
 */
package com.bravalia.hindicalender.kundali.ui.suggestion

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator(private val titles: Array<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}

class ViewPagerPageListener : ViewPager2.OnPageChangeCallback()
