/*
 * Binds a checklist form. The constructor resolves a nested toolbar binding, a date label, four
 * text fields with their input layouts, the reminder switch and section, the add-item button, the
 * item list, and the save and cancel views. One CreateCheckListViewModel variable is stored by
 * setViewModel and handed back through model(). setClickHandler wires only save and cancel; the
 * add-item button and switch are left to callers.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.viewmodel.checklist.CreateCheckListViewModel;
import com.chennai.tamilcalender.R;
import com.google.android.material.textfield.TextInputLayout;

/** Views and variables of activity_create_check_list. */
public abstract class CreateCheckListBinding extends LiveBinding {
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView tvCreateDate;
    public final EditText etTitle, etDescription, etReminderDate, etReminderTime;
    public final TextInputLayout tilTitle, tilDescription, tilReminderDate, tilReminderTime;
    public final CompoundButton swReminder;
    public final Button btAddItem;
    public final RecyclerView rvCheckList;
    public final View layoutReminder, btSave, btCancle;
    protected CreateCheckListViewModel viewModel;

    protected CreateCheckListBinding(Object component, View root) {
        super(component, root);
        // The toolbar is an included layout, so it gets its own LayoutToolbarBinding built from
        // the root and the toolbar_layout id instead of a plain view field.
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
        btAddItem = root.findViewById(R.id.bt_add_item);
        rvCheckList = root.findViewById(R.id.rv_check_list);
        layoutReminder = root.findViewById(R.id.layout_reminder);
        btSave = root.findViewById(R.id.bt_save);
        btCancle = root.findViewById(R.id.bt_cancle);
    }

    public void setClickHandler(ClickHandler handler) {
        // Only btSave and btCancle are passed to the base helper; btAddItem and swReminder receive
        // no listener here.
        setClickHandler(handler, btSave, btCancle);
    }

    public CreateCheckListViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CreateCheckListViewModel viewModel) {
        // Stored before invalidateAll so any rebinding it starts sees the new model; null is
        // accepted, and model() then returns null.
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected Object model() {
        return viewModel;
    }
}
