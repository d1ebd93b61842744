/*
 * Holds references to eight views of the mantra screen, each looked up once by id when the binding
 * is built, and inflates that layout through DataBindingUtil. The views are reached through the
 * public final fields, and a subclass supplies the concrete binding.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chennai.tamilcalender.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMantraBinding extends PlainBinding {
    public final View btnBack;
    public final ImageView ivGod;
    public final TextView tvGodName;
    public final TabLayout tabLayout;
    public final RecyclerView mantraList;
    public final TextView tvEmptyNote;
    public final View progressBackground;
    public final View progress;

    /**
     * findViewById returns null for an id absent from root, and such a final field stays null for
     * the binding's life.
     */
    protected FragmentMantraBinding(Object component, View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btn_back);
        ivGod = root.findViewById(R.id.iv_god);
        tvGodName = root.findViewById(R.id.tv_god_name);
        tabLayout = root.findViewById(R.id.tab_layout);
        mantraList = root.findViewById(R.id.mantra_list);
        tvEmptyNote = root.findViewById(R.id.tv_empty_note);
        progressBackground = root.findViewById(R.id.progress_background);
        progress = root.findViewById(R.id.progress);
    }

    /**
     * Returns the binding that DataBindingUtil creates for the inflated fragment_mantra layout.
     * attachToRoot decides whether the new views are added to root.
     */
    public static FragmentMantraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mantra, root, attachToRoot);
    }
}
