/*
 * Collects nine views of the home screen into public final fields, each looked up once by id when
 * the binding is built. They are the page ViewPager, the bottom navigation and app bar, a floating
 * action button, its frame and four more fab views. Fields typed as plain View accept any view
 * class placed at those ids in the layout.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.chennai.tamilcalender.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of home_activity. */
public abstract class HomeBinding extends PlainBinding {
    public final ViewPager viewPager;
    public final BottomNavigationView bottomNavigation;
    public final BottomAppBar bottomAppBar;
    public final FloatingActionButton fab;
    public final View frameFab;
    public final View fabNotes;
    public final View fabChecklist;
    public final View fabHolidays;
    public final View fabEvents;

    /**
     * A missing id leaves its field null, because findViewById returns null and a final field
     * cannot be assigned later.
     */
    protected HomeBinding(Object component, View root) {
        super(component, root);
        viewPager = root.findViewById(R.id.view_pager);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
        bottomAppBar = root.findViewById(R.id.bottom_app_bar);
        fab = root.findViewById(R.id.fab);
        frameFab = root.findViewById(R.id.frameFab);
        fabNotes = root.findViewById(R.id.fab_notes);
        fabChecklist = root.findViewById(R.id.fab_checklist);
        fabHolidays = root.findViewById(R.id.fab_holidays);
        fabEvents = root.findViewById(R.id.fab_events);
    }
}
