/*
 * Binds a note form, shaped like the checklist form but without an item list or add button. The
 * constructor resolves the toolbar binding, date label, title, description, reminder date and time
 * fields with their input layouts, the reminder switch and section, and save and cancel. A
 * NotesViewModel is the one variable: setViewModel stores it and model() hands it back.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.viewmodel.notes.NotesViewModel;
import com.chennai.tamilcalender.R;
import com.google.android.material.textfield.TextInputLayout;

/** Views and variables of activity_create_notes. */
public abstract class CreateNotesBinding extends LiveBinding {
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView tvCreateDate;
    public final EditText etTitle, etDescription, etReminderDate, etReminderTime;
    public final TextInputLayout tilTitle, tilDescription, tilReminderDate, tilReminderTime;
    public final CompoundButton swReminder;
    public final View layoutReminder, btSave, btCancle;
    protected NotesViewModel viewModel;

    protected CreateNotesBinding(Object component, View root) {
        super(component, root);
        // The included toolbar is wrapped in its own LayoutToolbarBinding, found through the
        // toolbar_layout id.
        toolbarLayout = LayoutToolbarBinding.of(root, R.id.toolbar_layout);
        tvCreateDate = root.findViewById(R.id.tv_create_date);
        etTitle = root.findViewById(R.id.et_title);
        etDescription = root.findViewById(R.id.et_description);
        etReminderDate = root.findViewById(R.id.et_reminder_date);
        etReminderTime = root.findViewById(R.id.et_reminder_time);
        tilTitle = root.findViewById(R.id.til_title);
        tilDescription = root.findViewById(R.id.til_description);
        tilReminderDate = root.findViewById(R.id.til_reminder_date);
        tilReminderTime = root.findViewById(R.id.til_reminder_time);
        swReminder = root.findViewById(R.id.sw_reminder);
        layoutReminder = root.findViewById(R.id.layout_reminder);
        btSave = root.findViewById(R.id.bt_save);
        btCancle = root.findViewById(R.id.bt_cancle);
    }

    public void setClickHandler(ClickHandler handler) {
        // Save and cancel share the one handler; the reminder switch and date and time fields get
        // no listener here.
        setClickHandler(handler, btSave, btCancle);
    }

    public NotesViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(NotesViewModel viewModel) {
        // The field is set before invalidateAll, so a rebinding triggered by it reads the new
        // model.
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected Object model() {
        return viewModel;
    }
}
