/*
 * Tests the event editor and the event list, against the real database through EntriesTestSupport.
 * The first test saves an empty form to see the date errors, then picks both dates, fills the
 * location through LocationPickerActivity's result and saves, reading the event back by its random
 * title. The second leaves the list and comes back, checking that its data goes unobserved while
 * away. The third registers the Documents provider and a handler for the file-pick intent, runs
 * the attach flow, and checks the attachment's name and type.
 */
package com.bravalia.hindicalender.ui.events;

import static com.bravalia.hindicalender.ui.EntriesTestSupport.await;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.db;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.leaveAndComeBack;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.database.entities.EntityEvent;
import com.bravalia.hindicalender.databinding.ActivityCreateEventBinding;
import com.bravalia.hindicalender.viewmodel.events.EventViewModel;
import com.chennai.tamilcalender.R;
import com.shivtechs.maplocationpicker.LocationPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class EntriesEventTest {

    /**
     * Confirms the dialog without changing it, so the field gets whatever date the picker opened
     * on.
     */
    private static void pickDate(EditText field) {
        field.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savingAnEventWithDatesAndATypedLocationStoresIt() {
        CreateEventActivity activity = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        ActivityCreateEventBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.et_title));
        // Saving with no dates must put the empty-date error on both the from and to date layouts.
        b.btSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_empty_date), b.tilFromDate.getError().toString());
        assertEquals(activity.getString(R.string.error_empty_date), b.tilToDate.getError().toString());

        String title = "Wedding " + UUID.randomUUID();
        b.etTitle.setText(title);
        b.etDescription.setText("Cousin");
        pickDate(b.etFromDate);
        pickDate(b.etToDate);
        b.etLocation.performClick();
        // Tapping the location field starts the map picker for a result, so its intent is later
        // paired with receiveResult.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), picker.getComponent().getClassName());
        LocationPickerActivity map = Robolectric.buildActivity(LocationPickerActivity.class, picker).setup().get();
        // The picker's content holds a LinearLayout with the address field first and the confirm
        // control second.
        android.widget.LinearLayout form = (android.widget.LinearLayout) ((android.view.ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Temple road, Madurai");
        form.getChildAt(1).performClick();
        // Handing the picker's result back must copy its address into the location field.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("Temple road, Madurai", b.etLocation.getText().toString());
        b.btSave.performClick();
        await(activity::isFinishing);
        EntityEvent saved = null;
        // Every stored event is scanned and the last one with this title is kept.
        for (EntityEvent e : query(() -> db().eventDao().getAllNow())) if (title.equals(e.getTitle())) saved = e;
        assertEquals("Temple road, Madurai", saved.getLocation());
        // Both picked dates must reach the stored from and to times.
        assertFalse(saved.getFromTimeDB() == null || saved.getToTimeDB() == null);
    }

    @Test
    public void theEventsShowAgainAfterComingBackAndTheirDataIsLetGoWhileAway() {
        // The table is cleared and one event written, so after coming back the list must hold
        // exactly one row.
        query(() -> { db().clearAllTables(); return null; });
        EntityEvent event = new EntityEvent();
        event.setId(UUID.randomUUID().toString());
        event.setTitle("Temple visit");
        query(() -> { db().eventDao().insert(event); return null; });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EventsFragment fragment = new EventsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> ((RecyclerView) fragment.requireView().findViewById(R.id.rv_notes)).getAdapter() != null);
        // events() is the LiveData the fragment observes through this same view model.
        leaveAndComeBack(host, new ViewModelProvider(fragment).get(EventViewModel.class).events());
        RecyclerView rv = fragment.requireView().findViewById(R.id.rv_notes);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    /** A document provider whose rows hold only the display name. */
    public static class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"minutes.pdf"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedDocumentWithoutAMimeTypeColumnIsAttachedWithItsType() {
        // Registered under the authority docs.test, so the content URI handed back below resolves
        // to this provider.
        Robolectric.setupContentProvider(Documents.class, "docs.test");
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setIsProAccount(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo files = new ResolveInfo();
        files.activityInfo = new ActivityInfo();
        files.activityInfo.packageName = "files";
        files.activityInfo.name = "files.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), files);
        CreateEventActivity activity = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        ActivityCreateEventBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.et_title));
        b.btAttach.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Attach opens a popup list; item 1 is the entry that starts the file pick for a result.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(menu).performItemClick(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picked URI points at the Documents provider registered above.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs.test/1")));
        // The name comes from the cursor's DISPLAY_NAME column, and the type must come from the
        // provider's getType because the cursor has no MIME type column.
        EventItem attached = ((AttachmentAdapter) b.rvAttach.getAdapter()).getItems().get(0);
        assertEquals("minutes.pdf", attached.getName());
        assertEquals("application/pdf", attached.getMimeType());
    }
}
