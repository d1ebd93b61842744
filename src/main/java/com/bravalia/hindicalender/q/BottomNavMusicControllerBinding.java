package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomNavMusicControllerBinding extends PlainBinding {

    public BottomNavMusicControllerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
