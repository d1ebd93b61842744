/*
 * One page of the slider. newInstance puts the banner fields into the arguments bundle and keeps
 * the listener in a plain field. onCreateView shows the title, loads the image with Glide, and on
 * a tap passes the link and title to the listener.
 */
package com.bravalia.hindicalender.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.chennai.tamilcalender.R;

/** One page of the home banner slider: the image and title; a tap hands the link to the listener. */
public class BannerFragment extends Fragment {

    public interface BannerClickListener {
        void onBannerClick(String link, String title);
    }

    /**
     * Kept only in memory, not in the arguments, so a fragment the system recreates has no
     * listener; the tap handler checks for null.
     */
    private BannerClickListener listener;

    public static Fragment newInstance(BannerClickListener listener, String imageUrl, String title, String description,
                                       String link, boolean issharable) {
        BannerFragment fragment = new BannerFragment();
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putString("image", imageUrl);
        args.putString("title", title);
        args.putString("description", description);
        args.putString("link", link);
        args.putBoolean("issharable", issharable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, container, false);
        // Throws if the fragment has no arguments, as when it was not built through newInstance.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.banner_title)).setText(args.getString("title"));
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(args.getString("image")).into((ImageView) view.findViewById(R.id.banner_image));
        view.setOnClickListener(v -> {
            // Link and title are read from the bundle at tap time, and nothing happens without a
            // listener.
            if (listener != null) listener.onBannerClick(args.getString("link"), args.getString("title"));
        });
        return view;
    }
}
