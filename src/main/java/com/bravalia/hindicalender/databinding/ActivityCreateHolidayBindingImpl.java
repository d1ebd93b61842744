/*
 * Wires a HolidayViewModel into the create-holiday views through its get accessors. Title and
 * description are two-way, and the holiday date and reminder texts are one-way. Four error sources
 * go to their input layouts, and reminderEnabled drives both the switch and the reminder section.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.bravalia.hindicalender.viewmodel.holiday.HolidayViewModel;

public class ActivityCreateHolidayBindingImpl extends ActivityCreateHolidayBinding {

    public ActivityCreateHolidayBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(LifecycleOwner owner) {
        HolidayViewModel vm = viewModel;
        twoWay(owner, etHolidayTitle, vm.getTitle());
        twoWay(owner, tvDesc, vm.getDescription());
        text(owner, tvHolidayDate, vm.getHolidayDateText());
        text(owner, tvDate, vm.getReminderDateText());
        text(owner, etTime, vm.getReminderTimeText());
        error(owner, tilTitle, vm.getTitleError());
        error(owner, tilDescription, vm.getDescriptionError());
        error(owner, tilReminderDate, vm.getReminderDateError());
        error(owner, tilReminderTime, vm.getReminderTimeError());
        checked(owner, swReminder, vm.getReminderEnabled());
        visible(owner, layoutReminder, vm.getReminderEnabled());
        // Only the reminder inputs open the view model's click handlers; the holiday date text
        // stays without a listener.
        tvDate.setOnClickListener(v -> vm.onReminderDateClick());
        etTime.setOnClickListener(v -> vm.onReminderTimeClick());
    }
}
