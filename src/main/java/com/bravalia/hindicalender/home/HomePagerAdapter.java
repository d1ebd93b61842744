/*
 * Supplies the three pages of the home ViewPager, creating a fresh fragment each time the
 * FragmentPagerAdapter asks for a position.
 */
package com.bravalia.hindicalender.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravalia.hindicalender.calendar.CalendarFragment;
import com.bravalia.hindicalender.mantra.GodListFragment;

/** The home pager: 0 the home page, 1 the calendar, 2 music. */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm) {
        // Only the page on screen is moved to RESUMED; the pages kept next to it stay STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 1 yields GodListFragment, and getCount keeps positions within 0 to 2.
        return position == 0 ? new HomeFragment() : position == 1 ? new CalendarFragment() : new GodListFragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
