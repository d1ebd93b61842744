/*
 * Has no views or variables; its only member is a constructor forwarding to PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ContentHoroscopeTabBinding extends PlainBinding {

    public ContentHoroscopeTabBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
