package com.bravalia.hindicalender.horoscope;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chennai.tamilcalender.R;

/** The horoscope screen. */
public class HoroscopeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horoscope, container, false);
        ((TextView) view.findViewById(R.id.screen_title)).setText(R.string.horoscope);
        return view;
    }
}
