/*
 * Abstract binding with no variables that finds the result list and the close button by id.
 * inflate goes through DataBindingUtil with no parent.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.chennai.tamilcalender.R;

/** Views of fragment_profile_selection. */
public abstract class ProfileSelectionBinding extends PlainBinding {
    public final RecyclerView searchResult;
    public final View closeButton;

    protected ProfileSelectionBinding(Object component, View root) {
        super(component, root);
        searchResult = root.findViewById(R.id.search_result);
        closeButton = root.findViewById(R.id.close_button);
    }

    public static ProfileSelectionBinding inflate(LayoutInflater inflater) {
        // With no parent the root is not attached, and its XML layout params are not resolved
        // against a parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_selection, null, false);
    }
}
