/*
 * Shows the user's rashi name and its horoscope text. The horoscope comes from the activity-scoped
 * HomeViewModel rather than a request of its own, so the screen shows whatever the home page's
 * fetch delivered. The text follows that LiveData for as long as the view exists.
 */
package com.bravalia.hindicalender.horoscope;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.home.HomeViewModel;
import com.chennai.tamilcalender.R;
import com.hindicalender.horoscope_lib.model.HoroscopeData;

import java.util.List;

/** The horoscope screen: today's text for the saved rashi, from the horoscope the home page fetched. */
public class HoroscopeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horoscope, container, false);
        ((TextView) view.findViewById(R.id.screen_title)).setText(R.string.horoscope);
        // The home card's rule: stored values of 12 or more fall back to 0.
        int sign = PreferenceUtills.getInstance(requireActivity()).getUserZodaicSign() < 12 ? PreferenceUtills.getInstance(requireActivity()).getUserZodaicSign() : 0;
        ((TextView) view.findViewById(R.id.screen_text)).setText(getResources().getStringArray(R.array.rashi)[sign]);
        // The same sign index picks the name from R.array.rashi and the entry from the server
        // list, so both lists are read in the same order.
        TextView text = view.findViewById(R.id.horoscope_text);
        // This is the instance the home page filled. Until that LiveData holds a value the
        // observer is not called, and the layout's own text stays.
        new ViewModelProvider(requireActivity()).get(HomeViewModel.class).horoscope.observe(getViewLifecycleOwner(), response -> {
            // When the server language is en (any case), en_list is used; otherwise list is used.
            // A null response shows the fallback text.
            List<HoroscopeData> list = response == null ? null : Utils.getLanguageForServer(1).equalsIgnoreCase("en") ? response.en_list : response.list;
            // The replace turns the two-character sequence backslash-n into a space, so a\nb
            // becomes a b. A list with no more than sign entries shows the no-data text.
            text.setText(list != null && list.size() > sign ? list.get(sign).rashiDescription.replace("\\n", " ") : getString(R.string.no_horoscope_data));
        });
        return view;
    }
}
