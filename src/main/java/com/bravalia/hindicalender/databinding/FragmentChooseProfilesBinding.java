/*
 * Declares two gender buttons and a ClickHandler variable, which is kept in mHandler for
 * subclasses to set and for getHandler to return. The static inflate delegates to DataBindingUtil
 * with the caller's parent and attach flag.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

/** Views of fragment_choose_profiles; variable handler. */
public abstract class FragmentChooseProfilesBinding extends RebindingBinding {
    public final TextView btnMale;
    public final TextView btnFemale;
    protected ClickHandler mHandler;

    protected FragmentChooseProfilesBinding(Object component, View root) {
        super(component, root, 0);
        btnMale = root.findViewById(R.id.btn_male);
        btnFemale = root.findViewById(R.id.btn_female);
    }

    /**
     * Implementations store the handler in mHandler so getHandler and their bind code see it.
     */
    public abstract void setHandler(ClickHandler handler);

    public ClickHandler getHandler() {
        return mHandler;
    }

    /**
     * With attachToParent true the root is added to parent at once; the returned type is whatever
     * binding DataBindingUtil maps to fragment_choose_profiles, cast by the generic return.
     */
    public static FragmentChooseProfilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_choose_profiles, parent, attachToParent);
    }
}
