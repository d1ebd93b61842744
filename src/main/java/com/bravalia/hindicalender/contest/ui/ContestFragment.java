/*
 * Shows the contest page using only two fixed string resources, one for the title and one for the
 * message.
 */
package com.bravalia.hindicalender.contest.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chennai.tamilcalender.R;

/** The contest list. */
public class ContestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must have page_title and page_text TextViews; otherwise findViewById returns
        // null and setText throws.
        View view = inflater.inflate(R.layout.fragment_contasts, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(R.string.contest_title);
        ((TextView) view.findViewById(R.id.page_text)).setText(R.string.contest_none);
        return view;
    }
}
