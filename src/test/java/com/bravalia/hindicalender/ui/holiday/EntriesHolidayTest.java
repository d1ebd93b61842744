/*
 * Robolectric test of the holiday creation screen: a save with an empty title must put the
 * empty-title error on the title field, and once title and description are filled a save must
 * close the screen and store a holiday with them.
 */
package com.bravalia.hindicalender.ui.holiday;

import static com.bravalia.hindicalender.ui.EntriesTestSupport.await;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.db;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.bravalia.hindicalender.database.entities.EntityHoliday;
import com.bravalia.hindicalender.databinding.ActivityCreateHolidayBinding;
import com.chennai.tamilcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class EntriesHolidayTest {

    @Test
    public void savingAHolidayStoresItOnceTheRequiredFieldsAreFilled() {
        CreateHolidayActivity activity = Robolectric.buildActivity(CreateHolidayActivity.class).setup().get();
        ActivityCreateHolidayBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.et_holiday_title));
        b.btSave.performClick();
        // Idling the main looper runs posted work, so the error is read after the click's effects.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_message_empty_title), b.tilTitle.getError().toString());
        // The random suffix makes the title unique, so the lookup below finds this save among any
        // other holidays.
        String title = "Pongal " + UUID.randomUUID();
        b.etHolidayTitle.setText(title);
        b.tvDesc.setText("Harvest festival");
        assertNull(b.tilTitle.getError());
        b.btSave.performClick();
        await(activity::isFinishing);
        EntityHoliday saved = null;
        // Keeps the last holiday with this exact title; with no match, saved stays null.
        for (EntityHoliday h : query(() -> db().holidayDao().getAllNow())) if (title.equals(h.getTitle())) saved = h;
        assertEquals("Harvest festival", saved.getDescription());
    }
}
