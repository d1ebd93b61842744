/*
 * Looks up the suggestion screen's app bar by id once, in the constructor, and keeps it final; no
 * variables are bound.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import com.chennai.tamilcalender.R;

/** Views of activity_suggestion. */
public abstract class ActivitySuggestionBinding extends PlainBinding {
    public final View appBar;

    protected ActivitySuggestionBinding(Object component, View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
    }
}
