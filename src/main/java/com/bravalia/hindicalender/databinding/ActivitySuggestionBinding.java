package com.bravalia.hindicalender.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.chennai.tamilcalender.R;

/** Views of activity_suggestion. */
public abstract class ActivitySuggestionBinding extends ViewDataBinding {
    public final View appBar;

    protected ActivitySuggestionBinding(Object component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
    }
}
