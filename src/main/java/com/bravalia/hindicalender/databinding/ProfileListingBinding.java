/*
 * Abstract binding that finds the app bar and the search view by id when built. The subclass's
 * setClickHandler stores the handler, which getClickHandler reads back.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.SearchView;
import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

/** Views of activity_profile_listing; variable clickHandler. */
public abstract class ProfileListingBinding extends RebindingBinding {
    public final View appBar;
    public final SearchView searchView;
    protected ClickHandler mClickHandler;

    protected ProfileListingBinding(Object component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
        // The field's type is the framework SearchView, so the view with this id must be that
        // class or a subclass, or the assignment throws.
        searchView = root.findViewById(R.id.search_view);
    }

    public abstract void setClickHandler(ClickHandler clickHandler);

    public ClickHandler getClickHandler() {
        return mClickHandler;
    }
}
