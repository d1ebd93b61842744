/*
 * No fields are declared; the component and root view go unchanged to the PlainBinding
 * constructor.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CompletedContestItemBinding extends PlainBinding {

    public CompletedContestItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
