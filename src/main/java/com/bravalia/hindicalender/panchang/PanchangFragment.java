/*
 * Inflates the layout, sets the title, asks DataManager for the panchang of the current moment,
 * and writes the date, tithi, nakshatra, masa and sun times into their text views through
 * formatted string resources.
 */
package com.bravalia.hindicalender.panchang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravalia.hindicalender.DataManager;
import com.chennai.tamilcalender.R;

import java.util.Calendar;

/** The panchang screen: today's panchang from the app's calendar data. */
public class PanchangFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panchangam, container, false);
        ((TextView) view.findViewById(R.id.screen_title)).setText(R.string.screen_panchang);
        // Null outside the years the calendar data covers: the fields stay empty.
        PanchangBeen panchang = DataManager.getInstance().getPanchang(Calendar.getInstance());
        if (panchang != null) {
            ((TextView) view.findViewById(R.id.screen_text)).setText(panchang.getDate());
            ((TextView) view.findViewById(R.id.tithi_text)).setText(getString(R.string.panchang_tithi, String.join(", ", panchang.getTithi())));
            ((TextView) view.findViewById(R.id.nakshatra_text)).setText(getString(R.string.panchang_nakshatra, String.join(", ", panchang.getNakshatra())));
            ((TextView) view.findViewById(R.id.masa_text)).setText(getString(R.string.panchang_masa, String.join(", ", panchang.getChandramasa())));
            ((TextView) view.findViewById(R.id.sun_text)).setText(getString(R.string.cal_sunrise, panchang.getSunrise(), panchang.getSunset()));
        }
        // The view is returned whether or not data was found.
        return view;
    }
}
