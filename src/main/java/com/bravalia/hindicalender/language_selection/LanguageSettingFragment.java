/*
 * Shows a dialog that cannot be dismissed, listing the available languages in a two-column grid
 * with English first. It passes the tapped code to a LanguageSelectedListener and then closes
 * itself. onCreate builds the list, and onCreateDialog, which runs later, inflates the layout and
 * binds that list. The listener is set only by the one-argument constructor. A fragment rebuilt
 * through the no-argument constructor therefore has no listener, and a tap there only closes the
 * dialog.
 */
package com.bravalia.hindicalender.language_selection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class LanguageSettingFragment extends DialogFragment implements LanguageAdapter.LanguageClickListener {

    /**
     * Filled in onCreate and handed by reference to the adapter in setupRecycler.
     */
    private final ArrayList<LanguageItem> languages = new ArrayList<>();
    private LanguageSelectedListener listener;

    /**
     * Leaves listener null, so taps only dismiss the dialog.
     */
    public LanguageSettingFragment() {
    }

    public LanguageSettingFragment(LanguageSelectedListener listener) {
        this.listener = listener;
    }


    private void setupRecycler(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_language_selection);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The span count of 2 passed to the decoration matches the grid's two columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
        recyclerView.setAdapter(new LanguageAdapter(languages, this));
    }


    public static LanguageSettingFragment newInstance(LanguageSelectedListener listener) {

        return new LanguageSettingFragment(listener);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View contentView = requireActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_language_selection, null);
        // The empty onBackPressed makes back do nothing. Together with
        // setCanceledOnTouchOutside(false), this means a language tap is the only way to close the
        // dialog.
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
            }
        };
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(contentView);
        setupRecycler(contentView);

        // Called after setContentView, so full width and wrapped height apply to the dialog's
        // window.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    @Override
    public void onLanguageClicked(String code) {
        if (listener != null) {
            listener.onLanguageSelected(code);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageItem defaultSelection = null;
        // HashMap iteration order is unspecified, so only English's first place is fixed; the
        // order of the other languages is not.
        HashMap<String, String> lanNameLanCode = Utils.getAllAvailableLanguage();
        for (String languageName : lanNameLanCode.keySet()) {
            LanguageItem item = new LanguageItem();
            item.setName(languageName);
            item.setCode(lanNameLanCode.get(languageName));
            item.setTranslation(Constants.I_LANGUAGE_TRASNLATION.get(lanNameLanCode.get(languageName)));
            // English is kept aside and listed first
            if (languageName.equalsIgnoreCase("english")) {
                defaultSelection = item;
                continue;
            }
            languages.add(item);
        }
        // Requires an entry whose name is "english", in any case; if there is none, null is
        // inserted at index 0.
        languages.add(0, defaultSelection);
    }


    /**
     * Implemented by LanguageSelectionActivity through applyLanguage.
     */
    public interface LanguageSelectedListener {
        void onLanguageSelected(String code);
    }
}
