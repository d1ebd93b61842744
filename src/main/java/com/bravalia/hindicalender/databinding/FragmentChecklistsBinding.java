/*
 * Binds a checklist list screen to a CheckListViewModel. The constructor finds the toolbar
 * binding, the list, the progress bar and the empty label, and bind ties the two status views to
 * the model's loading and empty values for the LifecycleOwner it is given.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.viewmodel.checklist.CheckListViewModel;
import com.chennai.tamilcalender.R;

/** Views and variable of fragment_checklists: progress while loading, empty text when there is none. */
public abstract class FragmentChecklistsBinding extends LiveBinding {
    public final LayoutToolbarBinding toolbarLayout;
    public final RecyclerView rvCheckList;
    public final View progressBar, tvEmpty;
    protected CheckListViewModel viewModel;

    protected FragmentChecklistsBinding(Object component, View root) {
        super(component, root);
        toolbarLayout = LayoutToolbarBinding.of(root, R.id.toolbar_layout);
        rvCheckList = root.findViewById(R.id.rv_check_list);
        progressBar = root.findViewById(R.id.progress_bar);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }

    public void setViewModel(CheckListViewModel viewModel) {
        // Stored before invalidateAll, so a rebinding reads this model when bind runs.
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected Object model() {
        return viewModel;
    }

    @Override
    protected void bind(LifecycleOwner owner) {
        // viewModel is dereferenced without a null check, so setViewModel has to run before bind
        // is reached; the progress bar follows getLoading and the empty label follows getEmpty.
        visible(owner, progressBar, viewModel.getLoading());
        visible(owner, tvEmpty, viewModel.getEmpty());
    }
}
