/*
 * Exposes the tab bar and the ViewPager2 of the match profile screen as final fields found by id
 * when the binding is built. It inflates the layout through DataBindingUtil, which returns the
 * binding created for it.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.chennai.tamilcalender.R;
import com.google.android.material.tabs.TabLayout;

/** Views of fragment_match_profile. */
public abstract class FragmentMatchProfileBinding extends PlainBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 vpDosha;

    protected FragmentMatchProfileBinding(Object component, View root) {
        super(component, root);
        // A missing id leaves its field null, because findViewById returns null and a final field
        // cannot be set later.
        tabLayout = root.findViewById(R.id.tab_layout);
        vpDosha = root.findViewById(R.id.vp_dosha);
    }

    public static FragmentMatchProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_profile, parent, attachToParent);
    }
}
