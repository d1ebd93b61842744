package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.ActivitySuggestionBinding;

public class ActivitySuggestionBinding2 extends ActivitySuggestionBinding {
    public ActivitySuggestionBinding2(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
