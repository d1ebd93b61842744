/*
 * Abstract binding of the dialog; the concrete class wires the clicks. inflate builds that
 * concrete class directly from an inflated view, without going through DataBindingUtil.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;


import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

/** The upsell dialog (promotion_dialog): back, restore and purchase go to the click handler. */
public abstract class PromotionDialogBinding extends RebindingBinding {
    protected ClickHandler clickHandler;

    protected PromotionDialogBinding(Object component, View root) {
        super(component, root, 0);
    }

    public abstract void setClickHandler(ClickHandler clickHandler);

    public static PromotionDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and a null component; the caller places the root view itself.
        return new PromotionDialogBindingImpl(null, inflater.inflate(R.layout.promotion_dialog, null, false));
    }
}
