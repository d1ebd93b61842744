package com.bravalia.hindicalender.daylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chennai.tamilcalender.R;

/** The list of holidays (type 1) or festivals (type 2). */
public class DayListFragment extends Fragment {
    final int type;

    public DayListFragment(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holidays, container, false);
        ((TextView) view.findViewById(R.id.screen_title)).setText(type == 1 ? R.string.screen_holidays : R.string.screen_festivals);
        return view;
    }
}
