/*
 * Shows one contest's title and id, both read from the fragment's arguments.
 */
package com.bravalia.hindicalender.contest.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chennai.tamilcalender.R;

/** One contest, by the id, title and pid arguments. */
public class ContestDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set. A missing title falls back to the
        // generic contest screen string, and the id is formatted into the contest_id string.
        String title = requireArguments().getString("title");
        View view = inflater.inflate(R.layout.fragment_contest_detail, container, false);
        ((TextView) view.findViewById(R.id.screen_title)).setText(title != null ? title : getString(R.string.screen_contest));
        ((TextView) view.findViewById(R.id.screen_text)).setText(getString(R.string.contest_id, requireArguments().getString("id")));
        return view;
    }
}
