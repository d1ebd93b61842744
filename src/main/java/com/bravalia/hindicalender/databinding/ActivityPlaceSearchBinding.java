package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import com.chennai.tamilcalender.R;

/** Views of activity_place_search. */
public abstract class ActivityPlaceSearchBinding extends ViewDataBinding {
    public final View appBar;
    public final SearchView searchView;

    protected ActivityPlaceSearchBinding(Object component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
        searchView = root.findViewById(R.id.search_view);
    }
}
