/*
 * Checks that RashiListActivity lists the twelve names of R.array.rashi, and that tapping one
 * saves its index as the user's sign, sets RESULT_OK and finishes the activity.
 */
package com.bravalia.hindicalender.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.chennai.tamilcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeRashiListTest {

    @Test
    public void tappedRashiIsStoredAndTheListCloses() {
        ActivityController<RashiListActivity> controller = Robolectric.buildActivity(RashiListActivity.class).setup();
        RashiListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.page_list);
        // A measure spec of 0 means UNSPECIFIED, and the 4000 pixel tall layout makes the
        // RecyclerView create its rows, so position 4 has a view to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(12, list.getAdapter().getItemCount());
        TextView fifth = (TextView) list.getLayoutManager().findViewByPosition(4);
        assertEquals(activity.getResources().getStringArray(R.array.rashi)[4], fifth.getText().toString());
        fifth.performClick();
        // The fifth row stores index 4, since indices count from 0.
        assertEquals(4, PreferenceUtills.getInstance(activity).getUserZodaicSign());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
