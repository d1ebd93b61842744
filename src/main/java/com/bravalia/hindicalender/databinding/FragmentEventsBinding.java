/*
 * Binds an events list screen to an EventViewModel. The constructor finds the toolbar binding, the
 * list with id rv_notes, the progress bar and the empty label, and bind ties the two status views
 * to the model's loading and empty values for the given LifecycleOwner.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.viewmodel.events.EventViewModel;
import com.chennai.tamilcalender.R;

/** Views and variable of fragment_events: progress while loading, empty text when there is none. */
public abstract class FragmentEventsBinding extends LiveBinding {
    public final LayoutToolbarBinding toolbarLayout;
    public final RecyclerView rvNotes;
    public final View progressBar, tvEmpty;
    protected EventViewModel viewModel;

    protected FragmentEventsBinding(Object component, View root) {
        super(component, root);
        toolbarLayout = LayoutToolbarBinding.of(root, R.id.toolbar_layout);
        rvNotes = root.findViewById(R.id.rv_notes);
        progressBar = root.findViewById(R.id.progress_bar);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }

    public EventViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(EventViewModel viewModel) {
        // The model is stored before invalidateAll so a rebinding it starts uses this value.
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected Object model() {
        return viewModel;
    }

    @Override
    protected void bind(LifecycleOwner owner) {
        // viewModel is used without a null check, so setViewModel must come first; the progress
        // bar follows isLoading and the empty label follows isEmpty.
        visible(owner, progressBar, viewModel.isLoading());
        visible(owner, tvEmpty, viewModel.isEmpty());
    }
}
