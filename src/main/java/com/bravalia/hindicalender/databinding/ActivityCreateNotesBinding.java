/*
 * Binds the create-notes form to a NotesViewModel. Title and description go through twoWay, and
 * the create and reminder texts go through text. Four error sources go onto their input layouts,
 * and reminderEnabled drives the switch and the visibility of the reminder section.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.bravalia.hindicalender.viewmodel.notes.NotesViewModel;

public class ActivityCreateNotesBinding extends CreateNotesBinding {

    public ActivityCreateNotesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(LifecycleOwner owner) {
        NotesViewModel vm = viewModel;
        twoWay(owner, etTitle, vm.titleInput());
        twoWay(owner, etDescription, vm.descriptionInput());
        text(owner, tvCreateDate, vm.createDateInput());
        text(owner, etReminderDate, vm.reminderDateInput());
        text(owner, etReminderTime, vm.reminderTimeInput());
        error(owner, tilTitle, vm.titleError());
        error(owner, tilDescription, vm.descriptionError());
        error(owner, tilReminderDate, vm.reminderDateError());
        error(owner, tilReminderTime, vm.reminderTimeError());
        checked(owner, swReminder, vm.reminderEnabled());
        visible(owner, layoutReminder, vm.reminderEnabled());
        // Tapping the reminder date or time field calls the view model; vm was captured when bind
        // ran, so a later model needs another bind.
        etReminderDate.setOnClickListener(v -> vm.onReminderDateClick());
        etReminderTime.setOnClickListener(v -> vm.onReminderTimeClick());
    }
}
