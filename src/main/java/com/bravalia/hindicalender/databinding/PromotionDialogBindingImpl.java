/*
 * Sets the click handler on the three ids in CLICKABLE in each bind pass. Setting a handler marks
 * the binding dirty and requests that pass; a null handler clears the listeners.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

public class PromotionDialogBindingImpl extends PromotionDialogBinding {
    /**
     * Each of these ids must exist under the root, because bindViews does not null-check
     * findViewById.
     */
    private static final int[] CLICKABLE = {R.id.iv_back, R.id.tv_restore, R.id.tv_purchase};

    public PromotionDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        for (int id : CLICKABLE)
            getRoot().findViewById(id).setOnClickListener(clickHandler == null ? null : clickHandler::onClick);
    }
}
