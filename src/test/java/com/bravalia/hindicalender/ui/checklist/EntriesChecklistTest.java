/*
 * Tests creating and editing checklists and the checklist list, against the real database through
 * EntriesTestSupport. The first test fills the editor, saves, reads the checklist back through the
 * DAO, then reopens the editor with the saved CheckListWithItems as the "data" extra and saves
 * again. The other tests host CheckListFragment in a plain AppCompatActivity, write rows straight
 * to the DAO, and wait for the fragment's observed data to redraw the list. Titles end in a random
 * UUID so a lookup by title finds only this run's checklist in the shared database.
 */
package com.bravalia.hindicalender.ui.checklist;

import static com.bravalia.hindicalender.ui.EntriesTestSupport.await;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.db;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.leaveAndComeBack;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.database.entities.CheckListWithItems;
import com.bravalia.hindicalender.database.entities.EntityCheckList;
import com.bravalia.hindicalender.database.entities.EntityCheckListItem;
import com.bravalia.hindicalender.databinding.CreateCheckListBinding;
import com.bravalia.hindicalender.viewmodel.checklist.CheckListViewModel;
import com.chennai.tamilcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class EntriesChecklistTest {

    /**
     * Exact width 1080 and at most 4000 high, so the RecyclerView lays out and creates a view for
     * every row the tests read.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /**
     * Scans all stored checklists and returns the first one with an equal title, or null if none
     * has it.
     */
    private static CheckListWithItems stored(String title) {
        for (CheckListWithItems c : query(() -> db().checkListDao().getAllNow()))
            if (title.equals(c.getCheckList().getTitle())) return c;
        return null;
    }

    @Test
    public void savingAChecklistStoresItsItemsAndEditingShowsThem() {
        CreateCheckListActivity activity = Robolectric.buildActivity(CreateCheckListActivity.class).setup().get();
        CreateCheckListBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.et_title));
        String title = "Puja items " + UUID.randomUUID();
        b.etTitle.setText(title);
        b.etDescription.setText("for Sunday");
        // The editor starts with one item row, so one add gives the two rows asserted below.
        b.btAddItem.performClick();
        layout(b.getRoot());
        RecyclerView rv = b.rvCheckList;
        assertEquals(2, rv.getAdapter().getItemCount());
        ((EditText) rv.getChildAt(0).findViewById(R.id.et_item)).setText("Ghee");
        ((CheckBox) rv.getChildAt(0).findViewById(R.id.cb_item)).setChecked(true);
        ((EditText) rv.getChildAt(1).findViewById(R.id.et_item)).setText("Flowers");
        b.btSave.performClick();
        // The activity finishes once the save is done, so the waited condition marks the write as
        // complete.
        await(activity::isFinishing);
        CheckListWithItems saved = stored(title);
        assertEquals(2, saved.getItems().size());
        // The first stored item must be the checked one, so the stored order has to follow the row
        // order.
        assertTrue(saved.getItems().get(0).isChecked());

        // The saved CheckListWithItems is passed whole as the "data" extra, the same extra a tap
        // in the list sends.
        Intent edit = new Intent(activity, CreateCheckListActivity.class).putExtra("data", saved);
        activity = Robolectric.buildActivity(CreateCheckListActivity.class, edit).setup().get();
        b = DataBindingUtil.findBinding(activity.findViewById(R.id.et_title));
        layout(b.getRoot());
        assertEquals(title, b.etTitle.getText().toString());
        EditText first = b.rvCheckList.getChildAt(0).findViewById(R.id.et_item);
        assertEquals("Ghee", first.getText().toString());
        // A checked item is shown with its text struck through.
        assertTrue((first.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        b.btSave.performClick();
        await(activity::isFinishing);
        // Saving the edited checklist again must still leave exactly two items, not duplicate
        // them.
        assertEquals(2, stored(title).getItems().size());
    }

    @Test
    public void theListShowsItsEmptyStateThenTheChecklistsAndATapOpensTheEditor() {
        // Cleared off the main thread so the fragment's first load finds nothing and shows its
        // empty state.
        query(() -> { db().clearAllTables(); return null; });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CheckListFragment fragment = new CheckListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        // The progress bar hides when the first load ends; only then is the empty text's
        // visibility final.
        await(() -> root.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_empty).getVisibility());

        EntityCheckList list = new EntityCheckList();
        list.setId(UUID.randomUUID().toString());
        list.setTitle("Travel");
        EntityCheckListItem item = new EntityCheckListItem();
        item.setCheckListId(list.getId());
        item.setTitle("Tickets");
        // Written after the fragment is showing; the list has to update through its observed data,
        // without being reopened.
        query(() -> { db().checkListDao().save(list, java.util.Collections.singletonList(item)); return null; });
        RecyclerView rv = root.findViewById(R.id.rv_check_list);
        // The adapter may be unset until the first data arrives, hence the null check before
        // counting.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, root.findViewById(R.id.tv_empty).getVisibility());
        layout(root);
        View row = rv.getChildAt(0);
        assertEquals("Travel", ((TextView) row.findViewById(R.id.tv_entry_title)).getText().toString());
        row.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CreateCheckListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Travel", ((CheckListWithItems) opened.getSerializableExtra("data")).getCheckList().getTitle());
    }

    @Test
    public void theListShowsAgainAfterComingBackAndLetsGoOfItsDataWhileAway() {
        query(() -> { db().clearAllTables(); return null; });
        EntityCheckList list = new EntityCheckList();
        list.setId(UUID.randomUUID().toString());
        list.setTitle("Festival");
        query(() -> { db().checkListDao().save(list, java.util.Collections.emptyList()); return null; });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CheckListFragment fragment = new CheckListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> ((RecyclerView) fragment.requireView().findViewById(R.id.rv_check_list)).getAdapter() != null);
        // ViewModelProvider(fragment) returns the view model the fragment already uses, so this is
        // the same LiveData the list observes.
        LiveData<?> lists = new ViewModelProvider(fragment).get(CheckListViewModel.class).getCheckLists();
        leaveAndComeBack(host, lists);
        RecyclerView rv = fragment.requireView().findViewById(R.id.rv_check_list);
        // Back on screen, the fragment has to observe again and show the stored checklist.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }
}
