/*
 * Concrete translation-help binding that routes clicks on the back arrow and the send button to
 * one ClickHandler.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

public class ActivityTranslationHelpBindingImpl extends ActivityTranslationHelpBinding {

    public ActivityTranslationHelpBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        mClickHandler = clickHandler;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        // One listener is built per bind and shared by both views; with a null handler it is null,
        // which clears any listener set before.
        View.OnClickListener listener = mClickHandler == null ? null : mClickHandler::onClick;
        getRoot().findViewById(R.id.iv_back).setOnClickListener(listener);
        getRoot().findViewById(R.id.bt_send).setOnClickListener(listener);
    }
}
