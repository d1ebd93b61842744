/*
 * Binds the create-checklist form to a CreateCheckListViewModel. Title and description go through
 * twoWay, and the create and reminder date and time texts go through text. Four error sources go
 * onto their input layouts, and reminderEnabled drives both the switch and the visibility of the
 * reminder section. Clicks on the reminder date and time fields call the view model.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.bravalia.hindicalender.viewmodel.checklist.CreateCheckListViewModel;

public class ActivityCreateCheckListBinding extends CreateCheckListBinding {

    public ActivityCreateCheckListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(LifecycleOwner owner) {
        // vm is dereferenced straight away, so a null viewModel here throws NullPointerException.
        CreateCheckListViewModel vm = viewModel;
        twoWay(owner, etTitle, vm.title());
        twoWay(owner, etDescription, vm.description());
        text(owner, tvCreateDate, vm.createDateText());
        text(owner, etReminderDate, vm.reminderDateText());
        text(owner, etReminderTime, vm.reminderTimeText());
        error(owner, tilTitle, vm.titleError());
        error(owner, tilDescription, vm.descriptionError());
        error(owner, tilReminderDate, vm.reminderDateError());
        error(owner, tilReminderTime, vm.reminderTimeError());
        checked(owner, swReminder, vm.reminderEnabled());
        visible(owner, layoutReminder, vm.reminderEnabled());
        etReminderDate.setOnClickListener(v -> vm.onReminderDateClick());
        etReminderTime.setOnClickListener(v -> vm.onReminderTimeClick());
    }
}
