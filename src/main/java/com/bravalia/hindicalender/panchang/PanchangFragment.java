package com.bravalia.hindicalender.panchang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chennai.tamilcalender.R;

/** The panchang screen. */
public class PanchangFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panchangam, container, false);
        ((TextView) view.findViewById(R.id.screen_title)).setText(R.string.screen_panchang);
        return view;
    }
}
