/*
 * Abstract binding whose only field is a nested binding for the bottom sheet controller. The
 * subclass hands that binding in rather than finding a view by id. inflate creates the player
 * controller layout through DataBindingUtil.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chennai.tamilcalender.R;

public abstract class FragmentPlayerControllerBinding extends ViewDataBinding {
    public final BottomNavMusicControllerBinding bottomSheetController;

    protected FragmentPlayerControllerBinding(Object component, View root, BottomNavMusicControllerBinding bottomSheetController) {
        // The 0 is ViewDataBinding's count of observed local fields, so this binding tracks no
        // observables.
        super(component, root, 0);
        this.bottomSheetController = bottomSheetController;
    }

    public static FragmentPlayerControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_player_controller, root, attachToRoot);
    }
}
