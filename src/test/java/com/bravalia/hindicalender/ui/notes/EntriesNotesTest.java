/*
 * Robolectric tests of the note editor: a plain save stores a note without a reminder and closes
 * the screen; empty fields each show their own error; a note sent under the "data" extra is edited
 * in place and deleted only after the confirm dialog; and a reminder with date and time is stored
 * and queued as WorkManager unique work named by the note id. The helpers give each test the
 * screen's binding and the saved row found by title.
 */
package com.bravalia.hindicalender.ui.notes;

import static com.bravalia.hindicalender.ui.EntriesTestSupport.await;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.db;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.pickReminder;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.bravalia.hindicalender.databinding.CreateNotesBinding;
import com.chennai.tamilcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class EntriesNotesTest {

    /**
     * Recovers the screen's data binding from its title field, since findBinding returns the
     * binding of the layout that holds a bound view.
     */
    private static CreateNotesBinding binding(CreateNotesActivity activity) {
        return androidx.databinding.DataBindingUtil.findBinding(activity.findViewById(R.id.et_title));
    }

    /**
     * Scans every stored note and returns the first with exactly this title, or null; titles carry
     * a random UUID, so the match is the note the test saved.
     */
    private static EntityNotes stored(String title) {
        List<EntityNotes> all = query(() -> db().notesDao().getAllNow());
        for (EntityNotes n : all) if (title.equals(n.getTitle())) return n;
        return null;
    }

    @Test
    public void savingANewNoteStoresItAndClosesTheScreen() {
        CreateNotesActivity activity = Robolectric.buildActivity(CreateNotesActivity.class).setup().get();
        CreateNotesBinding b = binding(activity);
        String title = "Buy flowers " + UUID.randomUUID();
        b.etTitle.setText(title);
        b.etDescription.setText("For the puja");
        b.btSave.performClick();
        // The row is read only after await on isFinishing, so the screen closing is taken as the
        // sign that the save is done.
        await(activity::isFinishing);
        EntityNotes note = stored(title);
        assertEquals("For the puja", note.getDescription());
        assertFalse(note.isReminder());
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndNothingIsSaved() {
        CreateNotesActivity activity = Robolectric.buildActivity(CreateNotesActivity.class).setup().get();
        CreateNotesBinding b = binding(activity);
        // The switch goes on first, so the one click must also raise the reminder date and time
        // errors.
        b.swReminder.setChecked(true);
        b.btSave.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_message_empty_title), b.tilTitle.getError().toString());
        assertEquals(activity.getString(R.string.error_message_empty_descrition), b.tilDescription.getError().toString());
        assertEquals(activity.getString(R.string.error_message_empty_reminder_date), b.tilReminderDate.getError().toString());
        assertEquals(activity.getString(R.string.error_message_empty_reminder_time), b.tilReminderTime.getError().toString());
        assertFalse(activity.isFinishing());
        b.etTitle.setText("x");
        // Typing clears the title's error at once, with no second save.
        assertNull(b.tilTitle.getError());
    }

    @Test
    public void openingWithDataEditsThatNoteAndDeleteAsksFirst() {
        EntityNotes note = new EntityNotes();
        note.setId(UUID.randomUUID().toString());
        note.setTitle("Old " + note.getId());
        note.setDescription("d");
        note.setNotesDate(new Date());
        query(() -> { db().notesDao().insert(note); return null; });
        // putExtra takes the note as a Serializable or Parcelable; the title check below shows
        // that the screen loaded it from the "data" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNotesActivity.class).putExtra("data", note);
        CreateNotesActivity activity = Robolectric.buildActivity(CreateNotesActivity.class, intent).setup().get();
        CreateNotesBinding b = binding(activity);
        assertEquals(note.getTitle(), b.etTitle.getText().toString());
        b.etTitle.setText("New " + note.getId());
        b.btSave.performClick();
        await(activity::isFinishing);
        // Reading back by the original id checks that the edit changed the existing row.
        assertEquals("New " + note.getId(), query(() -> db().notesDao().getById(note.getId())).getTitle());

        activity = Robolectric.buildActivity(CreateNotesActivity.class, intent).setup().get();
        // The shadow clicks the delete menu item directly, without opening the options menu.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_confirm), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The row must survive until the dialog is confirmed.
        assertTrue(query(() -> db().notesDao().getById(note.getId())) != null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CreateNotesActivity shown = activity;
        await(shown::isFinishing);
        assertNull(query(() -> db().notesDao().getById(note.getId())));
    }

    @Test
    public void reminderSwitchWithDateAndTimeSchedulesTheReminder() throws Exception {
        CreateNotesActivity activity = Robolectric.buildActivity(CreateNotesActivity.class).setup().get();
        CreateNotesBinding b = binding(activity);
        String title = "Call priest " + UUID.randomUUID();
        b.etTitle.setText(title);
        b.etDescription.setText("about the date");
        b.swReminder.setChecked(true);
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 2);
        pickReminder(b.etReminderDate, b.etReminderTime, when, 9, 30);
        // Day and month are two digits, and Calendar's zero-based MONTH is shifted by one: day 5
        // with MONTH 2 gives "05-03-" followed by the year.
        assertEquals(String.format("%02d-%02d-%d", when.get(Calendar.DAY_OF_MONTH), when.get(Calendar.MONTH) + 1, when.get(Calendar.YEAR)), b.etReminderDate.getText().toString());
        assertEquals("09:30", b.etReminderTime.getText().toString());
        b.btSave.performClick();
        await(activity::isFinishing);
        EntityNotes note = stored(title);
        Calendar reminder = Calendar.getInstance();
        reminder.setTime(note.getReminderDate());
        // Only day of year, hour and minute are compared; seconds are not checked.
        assertEquals(when.get(Calendar.DAY_OF_YEAR), reminder.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, reminder.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, reminder.get(Calendar.MINUTE));
        // get() blocks on the ListenableFuture, which is why the test declares throws Exception.
        List<WorkInfo> work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(note.getId()).get();
        // Only the first WorkInfo is checked; ENQUEUED means the work is waiting and has not run
        // yet.
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
