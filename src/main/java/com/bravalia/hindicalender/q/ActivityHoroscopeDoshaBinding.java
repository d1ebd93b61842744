package com.bravalia.hindicalender.q;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bravalia.hindicalender.databinding.HoroscopeDoshaBinding;

public class ActivityHoroscopeDoshaBinding extends HoroscopeDoshaBinding {
    public ActivityHoroscopeDoshaBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }
}
