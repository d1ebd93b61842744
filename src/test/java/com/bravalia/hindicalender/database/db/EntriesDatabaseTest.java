/*
 * Runs the Room CalendarDB in memory to check three things: a date-range query that joins each
 * panchang day with its notes, that saving a checklist twice leaves one copy of its items, and
 * that deleting the list removes it. The database is built for this test only and closed at the
 * end.
 */
package com.bravalia.hindicalender.database.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.bravalia.hindicalender.database.entities.CheckListWithItems;
import com.bravalia.hindicalender.database.entities.DayData;
import com.bravalia.hindicalender.database.entities.EntityCheckList;
import com.bravalia.hindicalender.database.entities.EntityCheckListItem;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.bravalia.hindicalender.database.entities.PanchangDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntriesDatabaseTest {
    @Test
    public void daysBetweenCarryTheirEntriesAndChecklistsTheirItems() {
        // allowMainThreadQueries lets the DAO calls run straight from the test thread.
        CalendarDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CalendarDB.class)
                .allowMainThreadQueries().build();
        // One day in milliseconds; the dates are whole days counted from the epoch.
        long day = 86_400_000L;
        PanchangDay d1 = new PanchangDay();
        d1.setDate(new Date(10 * day));
        d1.setChandramasa(Arrays.asList("Magha-x", "Pausha-y"));
        PanchangDay d2 = new PanchangDay();
        d2.setDate(new Date(11 * day));
        db.dayDataDao().insertPanchang(Arrays.asList(d1, d2));
        EntityNotes note = new EntityNotes();
        note.setId("n1");
        note.setTitle("Milk");
        // The note's day matches d2, so the query has to attach it to the second day and not the
        // first.
        note.setDay(new Date(11 * day));
        db.notesDao().insert(note);

        // The upper bound 12*day-1 is the last millisecond of day 11, so both stored days fall
        // inside the range and nothing later does.
        List<DayData> days = db.dayDataDao().getDaysBetweenNow(new Date(10 * day), new Date(12 * day - 1));
        assertEquals(2, days.size());
        // The two-element chandramasa list must come back intact and in order, so index 1 is
        // "Pausha-y".
        assertEquals("Pausha-y", days.get(0).getPanchang().getChandramasa().get(1));
        assertEquals(0, days.get(0).getNotes().size());
        assertEquals("Milk", days.get(1).getNotes().get(0).getTitle());

        EntityCheckList list = new EntityCheckList();
        list.setId("c1");
        EntityCheckListItem item = new EntityCheckListItem();
        item.setCheckListId("c1");
        item.setTitle("Rice");
        db.checkListDao().save(list, Collections.singletonList(item));
        // Saving the same list and item a second time must still leave one item, so save does not
        // append duplicates.
        db.checkListDao().save(list, Collections.singletonList(item));
        CheckListWithItems loaded = db.checkListDao().getById("c1");
        assertEquals(1, loaded.getItems().size());
        db.checkListDao().delete(list);
        // After delete the lookup returns null instead of an empty CheckListWithItems.
        assertEquals(null, db.checkListDao().getById("c1"));
        db.close();
    }
}
