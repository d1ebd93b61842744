/*
 * Shows the videos page as a fixed title and a no-videos message. The layout is inflated
 * unattached, because the fragment host adds the view itself.
 */
package com.bravalia.hindicalender.youtube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chennai.tamilcalender.R;

/** The videos page. */
public class YoutubeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube_playlist, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(R.string.videos);
        ((TextView) view.findViewById(R.id.page_text)).setText(R.string.videos_none);
        return view;
    }
}
