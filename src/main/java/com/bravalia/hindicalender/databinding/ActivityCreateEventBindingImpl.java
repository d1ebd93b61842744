/*
 * Wires a CreateEventViewModel into the create-event views. Title and description use twoWay,
 * while the six date and time fields and location use text. Six error sources go to their input
 * layouts, and reminderEnabled drives both the switch and the reminder section.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.bravalia.hindicalender.viewmodel.events.CreateEventViewModel;

public class ActivityCreateEventBindingImpl extends ActivityCreateEventBinding {

    public ActivityCreateEventBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(LifecycleOwner owner) {
        // vm is read once and captured by every listener below; a null viewModel fails on its
        // first call.
        CreateEventViewModel vm = viewModel;
        twoWay(owner, etTitle, vm.title());
        twoWay(owner, etDescription, vm.description());
        text(owner, etFromDate, vm.fromDate());
        text(owner, etFromTime, vm.fromTime());
        text(owner, etToDate, vm.toDate());
        text(owner, etToTime, vm.toTime());
        text(owner, etReminderDate, vm.reminderDate());
        text(owner, etReminderTime, vm.reminderTime());
        text(owner, etLocation, vm.location());
        error(owner, tilTitle, vm.titleError());
        error(owner, tilDescription, vm.descriptionError());
        error(owner, tilFromDate, vm.fromDateError());
        error(owner, tilToDate, vm.toDateError());
        error(owner, tilReminderDate, vm.reminderDateError());
        error(owner, tilReminderTime, vm.reminderTimeError());
        checked(owner, swReminder, vm.reminderEnabled());
        visible(owner, layoutReminder, vm.reminderEnabled());
        // Date fields call pickDate and time fields call pickTime, each passing the view model's
        // field object for that input, so one picker method serves the from, to and reminder
        // values.
        etFromDate.setOnClickListener(v -> vm.pickDate(vm.fromDateField()));
        etToDate.setOnClickListener(v -> vm.pickDate(vm.toDateField()));
        etReminderDate.setOnClickListener(v -> vm.pickDate(vm.reminderDateField()));
        etFromTime.setOnClickListener(v -> vm.pickTime(vm.fromTimeField()));
        etToTime.setOnClickListener(v -> vm.pickTime(vm.toTimeField()));
        etReminderTime.setOnClickListener(v -> vm.pickTime(vm.reminderTimeField()));
        etLocation.setOnClickListener(v -> vm.onLocationClick());
        btAttach.setOnClickListener(v -> vm.onAttachClick());
    }
}
