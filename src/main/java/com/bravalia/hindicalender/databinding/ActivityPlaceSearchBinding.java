/*
 * Looks up the place-search app bar and search box once by id; the box must be the framework
 * android.widget.SearchView, or the assignment throws ClassCastException.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.SearchView;
import com.chennai.tamilcalender.R;

/** Views of activity_place_search. */
public abstract class ActivityPlaceSearchBinding extends PlainBinding {
    public final View appBar;
    public final SearchView searchView;

    protected ActivityPlaceSearchBinding(Object component, View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
        searchView = root.findViewById(R.id.search_view);
    }
}
