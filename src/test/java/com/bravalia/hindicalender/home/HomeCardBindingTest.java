package com.bravalia.hindicalender.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.calendar.CalTestSupport;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.chennai.tamilcalender.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeCardBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field field = PreferenceUtills.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        CalTestSupport.setUp(app);
        Constants.BASE_URL = StubBackend.start();
    }

    @After
    public void closeWindows() {
        android.view.WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardWithoutEntriesHidesItsListAndShowsItsEmptyText() throws Exception {
        CalTestSupport.write(() -> {
            EntityNotes note = new EntityNotes();
            note.setId("n1");
            note.setTitle("Buy flowers");
            CalendarApplication.getDatabase().notesDao().insert(note);
        });
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View events = activity.findViewById(R.id.events_card);
        View notes = activity.findViewById(R.id.notes_card);
        CalTestSupport.settle(() -> events.findViewById(R.id.card_empty).getVisibility() == View.VISIBLE
                && ((RecyclerView) notes.findViewById(R.id.card_list)).getAdapter() != null);
        assertEquals(View.GONE, events.findViewById(R.id.card_list).getVisibility());
        assertEquals(View.VISIBLE, notes.findViewById(R.id.card_list).getVisibility());
        assertEquals(View.GONE, notes.findViewById(R.id.card_empty).getVisibility());
    }
}
