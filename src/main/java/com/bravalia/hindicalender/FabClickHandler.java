/*
 * Drives the home screen's floating action menu. The main button shows or hides the menu frame,
 * and each of the four option buttons closes the menu and then, once sign-in through the host
 * activity succeeds, opens the matching create screen. bind must run before any click or
 * triggerFabClick, since both use the stored binding and host.
 */
package com.bravalia.hindicalender;

import android.content.Intent;
import android.view.View;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.databinding.HomeBinding;
import com.bravalia.hindicalender.ui.checklist.CreateCheckListActivity;
import com.bravalia.hindicalender.ui.events.CreateEventActivity;
import com.bravalia.hindicalender.ui.holiday.CreateHolidayActivity;
import com.bravalia.hindicalender.ui.notes.CreateNotesActivity;

public class FabClickHandler implements View.OnClickListener {
    private HomeBinding binding;
    private SignInActivity host;

    /**
     * Flips frameFab between GONE and VISIBLE and logs the tap. Because option clicks call
     * fab.performClick, every option tap also passes through here and is logged.
     */
    private void toggleFabMenu(View v) {
        Analytics.getInstance().logClick(0, "fa_home_+_click");

        if (binding.frameFab.getVisibility() == View.GONE) {
            binding.frameFab.setVisibility(View.VISIBLE);
        } else {
            binding.frameFab.setVisibility(View.GONE);
        }
    }

    public void bind(SignInActivity host, HomeBinding binding) {
        this.binding = binding;
        this.host = host;
        binding.fab.setOnClickListener(this);
        binding.fabChecklist.setOnClickListener(this);
        binding.fabEvents.setOnClickListener(this);
        binding.fabNotes.setOnClickListener(this);
        binding.fabHolidays.setOnClickListener(this);
    }

    /**
     * Simulates a main-button tap, so it toggles the menu exactly as a user tap would.
     */
    public void triggerFabClick() {
        binding.fab.performClick();
    }

    /**
     * The type string goes to the host's sign-in. The target activity is started from the host
     * only on success and only when target isn't null; a failure is just logged.
     */
    public void openCreateScreen(Class<?> target, String type) {
        host.startSignIn(new SignInActivity.SignInCallback() {
            @Override
            public void onSuccess() {
                if (null != target) {
                    Intent intent = new Intent(host, target);
                    host.startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.error("FabAddUtils", throwable.getLocalizedMessage());
            }
        }, type);
    }

    @Override
    public void onClick(View v) {
        // Each option first performs a main-button click, which hides the open menu, before
        // starting sign-in.
        switch (v.getId()) {
            case R.id.frameFab:
                binding.fab.performClick();
                break;
            case R.id.fab_notes:
                binding.fab.performClick();
                openCreateScreen(CreateNotesActivity.class, "notes");
                break;
            case R.id.fab_checklist:
                binding.fab.performClick();
                openCreateScreen(CreateCheckListActivity.class, "checklist");
                break;
            case R.id.fab_holidays:
                binding.fab.performClick();
                openCreateScreen(CreateHolidayActivity.class, "holidays");
                break;
            case R.id.fab_events:
                binding.fab.performClick();
                openCreateScreen(CreateEventActivity.class, "events");
                break;
            case R.id.fab:
                toggleFabMenu(v);
                break;
        }
    }
}
