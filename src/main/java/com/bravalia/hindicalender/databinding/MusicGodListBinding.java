/*
 * Abstract binding of the god card: the root view is the card, and the list is found by id.
 * Subclasses store the click handler and request the rebind that wires it.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

/** Views and click handler of music_god_list_layout_main: the home page's god card. */
public abstract class MusicGodListBinding extends RebindingBinding {
    public final View godListCard;
    public final RecyclerView godList;
    protected ClickHandler clickHandler;

    protected MusicGodListBinding(Object component, View root) {
        super(component, root, 0);
        // The card field is the root view itself, not a child looked up by id.
        godListCard = root;
        godList = root.findViewById(R.id.god_list);
    }

    public abstract void setClickHandler(ClickHandler clickHandler);
}
