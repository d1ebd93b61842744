/*
 * Builds a three-column grid of gods, filled from the godList LiveData of a HomeViewModel scoped
 * to the activity. Because of that scope, the list is shared with the activity's other screens.
 */
package com.bravalia.hindicalender.mantra;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.home.HomeViewModel;
import com.chennai.tamilcalender.R;

/** All gods of the music pages (the music tab and the home card's "view all"); a tap opens the god's mantras. */
public class GodListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_god_list, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(R.string.music);
        // The adapter starts empty and is filled by the observer. A tap sends the god to
        // MantraActivity under the extra key "god", which requires GodModel to be Serializable or
        // Parcelable.
        GodListAdapter adapter = new GodListAdapter(null, requireActivity(), (position, god) ->
                startActivity(new Intent(requireActivity(), MantraActivity.class).putExtra("god", god)));
        RecyclerView list = view.findViewById(R.id.page_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(adapter);
        HomeViewModel viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Observed with the view lifecycle, so updates stop when the view is destroyed. A null
        // list is ignored, which keeps the previous grid.
        viewModel.godList.observe(getViewLifecycleOwner(), gods -> {
            if (gods != null) adapter.setGods(gods);
        });
        return view;
    }
}
