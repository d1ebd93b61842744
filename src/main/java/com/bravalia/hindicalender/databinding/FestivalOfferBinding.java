/*
 * Holds the offer dialog's close and buy views, its image, and four text fields, all found by id
 * in the constructor. The static inflate builds the discount_dialog layout with no parent and
 * without attaching it, so the caller decides where the returned root goes.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chennai.tamilcalender.R;

/** Views of the festival offer dialog (discount_dialog). */
public abstract class FestivalOfferBinding extends PlainBinding {
    public final View closeButton;
    public final View buyButton;
    public final ImageView offerImage;
    public final TextView offerTitle, offerDescription, startDate, endDate;

    protected FestivalOfferBinding(Object component, View root) {
        super(component, root);
        closeButton = root.findViewById(R.id.close_button);
        buyButton = root.findViewById(R.id.buy_button);
        offerImage = root.findViewById(R.id.offer_image);
        offerTitle = root.findViewById(R.id.offer_title);
        offerDescription = root.findViewById(R.id.offer_description);
        startDate = root.findViewById(R.id.start_date);
        endDate = root.findViewById(R.id.end_date);
    }

    public static FestivalOfferBinding inflate(LayoutInflater inflater) {
        // The binding class mapped to discount_dialog comes back through the generic return, so a
        // mismatch with this type fails with ClassCastException; with a null parent, the layout_
        // attributes on the XML root have no parent to resolve against.
        return DataBindingUtil.inflate(inflater, R.layout.discount_dialog, null, false);
    }
}
