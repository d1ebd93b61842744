/*
 * Looks up the search screen's views by id once in the constructor and keeps them final: back,
 * query field, clear and search buttons, result tabs, result list and empty view. Nothing is bound
 * and no listeners are set here, and a view missing from the layout leaves its field null.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chennai.tamilcalender.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySearchBinding extends PlainBinding {
    public final View backButton;
    public final EditText searchEditText;
    public final View clearButton;
    public final View searchButton;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final View emptyView;

    protected ActivitySearchBinding(Object component, View root) {
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        searchEditText = root.findViewById(R.id.search_edit_text);
        clearButton = root.findViewById(R.id.clear_button);
        searchButton = root.findViewById(R.id.search_button);
        tabLayout = root.findViewById(R.id.tab_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
    }
}
