/*
 * Holds nothing of its own; construction passes both arguments straight to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentContestWinnerBinding extends PlainBinding {

    public FragmentContestWinnerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
