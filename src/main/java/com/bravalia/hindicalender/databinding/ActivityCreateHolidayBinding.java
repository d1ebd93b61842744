/*
 * Holds the create-holiday form views, each found by id once in the constructor. They are the
 * toolbar, the holiday date text, the title and description inputs, the reminder date and time
 * inputs, four input layouts, the reminder switch and section, and save and cancel. The
 * HolidayViewModel is kept in viewModel and returned by both getViewModel and model(), and
 * ActivityCreateHolidayBindingImpl reads it to wire the views.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.viewmodel.holiday.HolidayViewModel;
import com.chennai.tamilcalender.R;
import com.google.android.material.textfield.TextInputLayout;

/** Views and variables of activity_create_holiday (tvDate / etTime are the reminder date and time). */
public abstract class ActivityCreateHolidayBinding extends LiveBinding {
    public final LayoutToolbarBinding toolbarLayout;
    /**
     * tvHolidayDate is display only: a plain TextView that bind fills one way and gives no click
     * listener.
     */
    public final TextView tvHolidayDate;
    public final EditText etHolidayTitle, tvDesc, tvDate, etTime;
    public final TextInputLayout tilTitle, tilDescription, tilReminderDate, tilReminderTime;
    public final CompoundButton swReminder;
    public final View layoutReminder, btSave, btCancle;
    protected HolidayViewModel viewModel;

    protected ActivityCreateHolidayBinding(Object component, View root) {
        super(component, root);
        toolbarLayout = LayoutToolbarBinding.of(root, R.id.toolbar_layout);
        tvHolidayDate = root.findViewById(R.id.tv_holiday_date);
        etHolidayTitle = root.findViewById(R.id.et_holiday_title);
        tvDesc = root.findViewById(R.id.tv_desc);
        tvDate = root.findViewById(R.id.tv_date);
        etTime = root.findViewById(R.id.et_time);
        tilTitle = root.findViewById(R.id.til_title);
        tilDescription = root.findViewById(R.id.til_description);
        tilReminderDate = root.findViewById(R.id.til_reminder_date);
        tilReminderTime = root.findViewById(R.id.til_reminder_time);
        swReminder = root.findViewById(R.id.sw_reminder);
        layoutReminder = root.findViewById(R.id.layout_reminder);
        btSave = root.findViewById(R.id.bt_save);
        btCancle = root.findViewById(R.id.bt_cancle);
    }

    /**
     * Save and cancel are the only views given this handler.
     */
    public void setClickHandler(ClickHandler handler) {
        setClickHandler(handler, btSave, btCancle);
    }

    public HolidayViewModel getViewModel() {
        return viewModel;
    }

    /**
     * bind in the implementation dereferences this field at once, so the model must be non-null
     * before binding.
     */
    public void setViewModel(HolidayViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected Object model() {
        return viewModel;
    }
}
