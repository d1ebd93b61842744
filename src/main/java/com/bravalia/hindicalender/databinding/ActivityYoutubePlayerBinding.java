/*
 * Has no fields of its own: construction simply passes the component and root view on to
 * PlainBinding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityYoutubePlayerBinding extends PlainBinding {

    public ActivityYoutubePlayerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
