/*
 * Concrete god card binding. Setting a click handler marks the binding dirty and requests a
 * rebind. bindViews then sets the listener on each id in CLICKABLE, or clears it when the handler
 * is null.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

public class MusicGodListLayoutMainBinding extends MusicGodListBinding {
    private static final int[] CLICKABLE = {R.id.tv_viewAllGodList};

    public MusicGodListLayoutMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        // The listener is applied in the next bind pass, not here.
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        // The result of findViewById is not null-checked, so each listed id must exist under the
        // root.
        for (int id : CLICKABLE)
            getRoot().findViewById(id).setOnClickListener(clickHandler == null ? null : clickHandler::onClick);
    }
}
