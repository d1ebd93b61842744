/*
 * Nothing is stored here; construction hands the data binding component and root view to
 * PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBasicGemSuggestionBinding extends PlainBinding {

    public FragmentBasicGemSuggestionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
