// Stand-in for the maker's banner library (com.hindicalendar.banner_lib, not served): pages of the slider.
package com.hindicalendar.banner_lib.custom_ui.slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BannerSliderAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public BannerSliderAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
