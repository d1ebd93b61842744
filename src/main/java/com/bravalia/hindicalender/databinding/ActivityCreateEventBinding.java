/*
 * Holds the create-event form views, all found by id once in the constructor. They are the
 * toolbar; the title, description, from and to date and time, reminder date and time and location
 * inputs; their input layouts; the reminder switch and section; the attachment list; and the
 * attach, save and cancel buttons. A view missing from the layout leaves its field null. The
 * CreateEventViewModel is kept in viewModel and also returned by model(), and
 * ActivityCreateEventBindingImpl reads it to wire the views.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.viewmodel.events.CreateEventViewModel;
import com.chennai.tamilcalender.R;
import com.google.android.material.textfield.TextInputLayout;

/** Views and variables of activity_create_event. */
public abstract class ActivityCreateEventBinding extends LiveBinding {
    public final LayoutToolbarBinding toolbarLayout;
    public final EditText etTitle, etDescription, etReminderDate, etReminderTime, etFromDate, etFromTime, etToDate, etToTime, etLocation;
    public final TextInputLayout tilTitle, tilDescription, tilReminderDate, tilReminderTime, tilFromDate, tilToDate;
    public final CompoundButton swReminder;
    public final RecyclerView rvAttach;
    /**
     * root is the inflated layout root itself, stored alongside the views found inside it.
     */
    public final View root, btAttach, layoutReminder, btSave, btCancle;
    protected CreateEventViewModel viewModel;

    protected ActivityCreateEventBinding(Object component, View root) {
        super(component, root);
        this.root = root;
        toolbarLayout = LayoutToolbarBinding.of(root, R.id.toolbar_layout);
        etTitle = root.findViewById(R.id.et_title);
        etDescription = root.findViewById(R.id.et_description);
        etReminderDate = root.findViewById(R.id.et_reminder_date);
        etReminderTime = root.findViewById(R.id.et_reminder_time);
        etFromDate = root.findViewById(R.id.et_from_date);
        etFromTime = root.findViewById(R.id.et_from_time);
        etToDate = root.findViewById(R.id.et_to_date);
        etToTime = root.findViewById(R.id.et_to_time);
        etLocation = root.findViewById(R.id.et_location);
        tilTitle = root.findViewById(R.id.til_title);
        tilDescription = root.findViewById(R.id.til_description);
        tilReminderDate = root.findViewById(R.id.til_reminder_date);
        tilReminderTime = root.findViewById(R.id.til_reminder_time);
        tilFromDate = root.findViewById(R.id.til_from_date);
        tilToDate = root.findViewById(R.id.til_to_date);
        swReminder = root.findViewById(R.id.sw_reminder);
        rvAttach = root.findViewById(R.id.rv_attach);
        btAttach = root.findViewById(R.id.bt_attach);
        layoutReminder = root.findViewById(R.id.layout_reminder);
        btSave = root.findViewById(R.id.bt_save);
        btCancle = root.findViewById(R.id.bt_cancle);
    }

    public void setClickHandler(ClickHandler handler) {
        // Only save and cancel receive the handler; every other click is wired to the view model
        // in bind.
        setClickHandler(handler, btSave, btCancle);
    }

    public CreateEventViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Stores the model and calls invalidateAll; bind in the implementation reads this field
     * without a null check, so pass a non-null model.
     */
    public void setViewModel(CreateEventViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected Object model() {
        return viewModel;
    }
}
