/*
 * Builds the auspicious timings screen for the current month: a title, the month as "MMMM yyyy",
 * then one text row per muhurat. DataManager returns the month's muhurats grouped by kind. Rows
 * follow that order, kind by kind, with each kind's entries in list order. The rows are added
 * straight into the inflated root.
 */
package com.bravalia.hindicalender.shubmuhurath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravalia.hindicalender.DataManager;
import com.bravalia.hindicalender.Utilis.Utils;
import com.chennai.tamilcalender.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The auspicious timings screen: this month's muhurat of each kind, one row each. */
public class ShubMuhurathFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is cast to ViewGroup because the rows go into it directly, after the title and
        // month text.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_shub_muhuruth, container, false);
        ((TextView) view.findViewById(R.id.screen_title)).setText(R.string.screen_shubhmuhurth);
        Calendar month = Calendar.getInstance();
        ((TextView) view.findViewById(R.id.screen_text)).setText(Utils.getStringByCalendar(month, "MMMM yyyy"));
        for (List<ShubMuhuruthBean> kind : DataManager.getInstance().getMuhurathList(month)) {
            for (ShubMuhuruthBean muhurat : kind) {
                // The root is given as parent only for layout params and the row is not attached;
                // addView attaches it next.
                TextView row = (TextView) inflater.inflate(R.layout.shub_item_layout, view, false);
                // Each row reads as type, then the day as "dd MMM, EEE" in the device locale, then
                // the stored time text.
                row.setText(muhurat.getType() + ": " + new SimpleDateFormat("dd MMM, EEE", Locale.getDefault()).format(muhurat.getDate()) + ", " + muhurat.getTime());
                view.addView(row);
            }
        }
        return view;
    }
}
