/*
 * Shows the sixteen chogadiya slots for the current date in one list, coloring each row's text by
 * the slot's name. The rows come from Chogadiya.ofDay for the current time. Before 06:00 this
 * lists the slots starting at 06:00 that day, not the night slots still running.
 */
package com.bravalia.hindicalender.chogadiya;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.UiUtils;
import com.bravalia.hindicalender.home.TextListAdapter;
import com.chennai.tamilcalender.R;

import java.util.Calendar;

/** Today's chogadiya table: the eight of the day, then the eight of the night. */
public class ChogadiyaFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chogadiya, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(R.string.chogadiya);
        RecyclerView list = view.findViewById(R.id.page_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // TextListAdapter takes the list and a per-row callback. Here the callback gets a color
        // string from UiUtils for the slot name and passes it to Color.parseColor, which throws on
        // a string it cannot parse.
        list.setAdapter(new TextListAdapter<>(Chogadiya.ofDay(Calendar.getInstance()),
                (text, item) -> text.setTextColor(Color.parseColor(UiUtils.getChogaColorCode(item.getName())))));
        return view;
    }
}
