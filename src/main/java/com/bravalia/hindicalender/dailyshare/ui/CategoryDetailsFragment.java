/*
 * Shows a category's name as the page title with a fixed description. The category is read from
 * the fragment's arguments under the key returned by the nested Companion.
 */
package com.bravalia.hindicalender.dailyshare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravalia.hindicalender.dailyshare.data.model.response.Data;
import com.chennai.tamilcalender.R;

/** One daily-status category, given under the data key. */
public class CategoryDetailsFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Senders and this fragment must both use this key; a value put under any other key leaves
         * data null.
         */
        public String getDataKey() {
            return "category_data";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_category_details, container, false);
        // requireArguments throws if none were set; a missing entry makes data null, and a
        // different type makes the cast fail before getName.
        Data data = (Data) requireArguments().getSerializable(Companion.getDataKey());
        ((TextView) view.findViewById(R.id.page_title)).setText(data.getName());
        ((TextView) view.findViewById(R.id.page_text)).setText(R.string.daily_status_desc);
        return view;
    }
}
