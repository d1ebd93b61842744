/*
 * End-to-end tests of saving entries to a local stub backend and syncing them back. A user signs
 * in through UserDataRepository to get a token, and saves a note with a reminder and a checklist
 * through their editor screens. The database is then emptied, and startSyncData must restore both
 * entries and enqueue the note's reminder again. After the note is deleted from its editor,
 * another sync into an empty database must not bring it back. A save the server refuses stays out
 * of the database and leaves the editor open with a toast.
 */
package com.bravalia.hindicalender.network.workmanager;

import static com.bravalia.hindicalender.ui.EntriesTestSupport.await;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.db;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.pickReminder;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.calendar.CalTestSupport;
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner;
import com.bravalia.hindicalender.database.entities.CheckListWithItems;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.bravalia.hindicalender.databinding.CreateCheckListBinding;
import com.bravalia.hindicalender.databinding.ActivityCreateHolidayBinding;
import com.bravalia.hindicalender.databinding.CreateNotesBinding;
import com.bravalia.hindicalender.network.repository.UserDataRepository;
import com.bravalia.hindicalender.network.response.user.CreateUserResponse;
import com.bravalia.hindicalender.ui.checklist.CreateCheckListActivity;
import com.bravalia.hindicalender.ui.holiday.CreateHolidayActivity;
import com.bravalia.hindicalender.ui.notes.CreateNotesActivity;
import com.chennai.tamilcalender.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class EntriesSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Constants.BASE_URL = StubBackend.start();
        // WorkManager keeps its constraint trackers in a static: drop those an earlier test's
        // application left, so that the sync work reads this test's network.
        androidx.work.impl.constraints.trackers.Trackers.setInstance(null);
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // Marking the active network as validated makes WorkManager's network tracker count it as
        // connected, so network-constrained sync work can run under Robolectric.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        CalTestSupport.setUp(app);
    }

    /** Signs in as SignInActivity does once Google has given the e-mail: the backend's token is stored. */
    private void signIn(String email) {
        // The answer is collected from the callback and awaited below. onFailure throws so that a
        // failed sign-in stops the test instead of hanging until await gives up.
        List<CreateUserResponse> answers = new ArrayList<>();
        UserDataRepository.Companion.getUserDataRepository().createUser(new ResponseListner<CreateUserResponse>() {
            @Override
            public void onSuccess(CreateUserResponse response) {
                answers.add(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        }, "en", email);
        await(() -> !answers.isEmpty());
        // The token from the backend is stored, so later saves and syncs are sent as this user.
        PreferenceUtills.getInstance(app).setToken(answers.get(0).getData().getToken());
    }

    /**
     * Empties every table, starts the sync and waits until the one saved checklist is back, which
     * is taken as the sign that the sync has finished.
     */
    private void syncIntoAnEmptyDatabase() throws Exception {
        CalTestSupport.write(() -> db().clearAllTables());
        WorkMangerCommonUtils.startSyncData(app);
        await(() -> query(() -> db().checkListDao().getAllNow()).size() == 1);
    }

    private static WorkInfo.State reminder(String id) {
        List<WorkInfo> work = query(() -> WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(id).get());
        // Uses the last WorkInfo, since a unique name can list a cancelled entry before a newly
        // enqueued one; returns null when nothing was ever scheduled under the id.
        return work.isEmpty() ? null : work.get(work.size() - 1).getState();
    }

    @Test
    public void savedEntriesComeBackFromTheServerAfterTheDatabaseIsEmptiedAndADeleteReachesIt() throws Exception {
        signIn("sync@example.com");
        CreateNotesActivity notes = Robolectric.buildActivity(CreateNotesActivity.class).setup().get();
        CreateNotesBinding n = DataBindingUtil.findBinding(notes.findViewById(R.id.et_title));
        n.etTitle.setText("Buy flowers");
        n.etDescription.setText("For the puja");
        n.swReminder.setChecked(true);
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 2);
        // The reminder is two days ahead at 09:30; after the sync only the day of the year and the
        // hour 9 are compared.
        pickReminder(n.etReminderDate, n.etReminderTime, when, 9, 30);
        n.btSave.performClick();
        await(notes::isFinishing);

        CreateCheckListActivity lists = Robolectric.buildActivity(CreateCheckListActivity.class).setup().get();
        CreateCheckListBinding c = DataBindingUtil.findBinding(lists.findViewById(R.id.et_title));
        c.etTitle.setText("Puja items");
        c.etDescription.setText("for Sunday");
        c.btAddItem.performClick();
        View root = c.getRoot();
        // Width exactly 1080 and height at most 4000 make the checklist RecyclerView create its
        // two item rows, so getChildAt(0) and getChildAt(1) are not null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ((EditText) c.rvCheckList.getChildAt(0).findViewById(R.id.et_item)).setText("Ghee");
        ((CheckBox) c.rvCheckList.getChildAt(0).findViewById(R.id.cb_item)).setChecked(true);
        ((EditText) c.rvCheckList.getChildAt(1).findViewById(R.id.et_item)).setText("Flowers");
        c.btSave.performClick();
        await(lists::isFinishing);
        String noteId = query(() -> db().notesDao().getAllNow()).get(0).getId();
        // The reminder enqueued by the save is cancelled here. That way the ENQUEUED state awaited
        // after the sync must come from the sync itself.
        WorkManager.getInstance(app).cancelUniqueWork(noteId).getResult().get();

        syncIntoAnEmptyDatabase();
        EntityNotes note = query(() -> db().notesDao().getById(noteId));
        assertEquals("For the puja", note.getDescription());
        Calendar reminder = Calendar.getInstance();
        reminder.setTime(note.getReminderDate());
        assertEquals(when.get(Calendar.DAY_OF_YEAR), reminder.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, reminder.get(Calendar.HOUR_OF_DAY));
        await(() -> reminder(noteId) == WorkInfo.State.ENQUEUED);
        CheckListWithItems list = query(() -> db().checkListDao().getAllNow()).get(0);
        assertEquals("Puja items", list.getCheckList().getTitle());
        assertEquals("Ghee", list.getItems().get(0).getTitle());
        assertTrue(list.getItems().get(0).isChecked());
        assertEquals("Flowers", list.getItems().get(1).getTitle());

        Intent edit = new Intent(app, CreateNotesActivity.class).putExtra("data", note);
        CreateNotesActivity shown = Robolectric.buildActivity(CreateNotesActivity.class, edit).setup().get();
        // Delete is chosen from the menu and confirmed with the dialog's positive button; the
        // editor finishes once the delete is done.
        shadowOf(shown).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(shown::isFinishing);
        // Because the database is emptied before this sync, the note's absence shows that the
        // delete reached the server.
        syncIntoAnEmptyDatabase();
        assertNull(query(() -> db().notesDao().getById(noteId)));
    }

    @Test
    public void aSaveTheServerRefusesIsNotStoredAndTellsSo() {
        // The stub backend refuses this token. The save must show no_net_des, keep the editor open
        // and store no holiday.
        PreferenceUtills.getInstance(app).setToken("not-a-token");
        CreateHolidayActivity activity = Robolectric.buildActivity(CreateHolidayActivity.class).setup().get();
        ActivityCreateHolidayBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.et_holiday_title));
        b.etHolidayTitle.setText("Pongal");
        b.tvDesc.setText("Harvest");
        b.btSave.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // Runs remaining main-thread tasks, so the toast checked is the last one the failed save
        // produced.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing() && query(() -> db().holidayDao().getAllNow()).isEmpty());
    }
}
