/*
 * Checks how CalendarFragment swaps the child fragment in calendar_container as the month, week,
 * three-day and day tabs are tapped. Month view shows the next button. Each week-type tab shows a
 * WeekViewFragment whose "type" argument matches getViewType, and hides that button.
 */
package com.bravalia.hindicalender.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravalia.hindicalender.calendar.week.WeekViewFragment;
import com.chennai.tamilcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarPageTest {

    @Test
    public void tabsSwitchBetweenMonthWeekThreeDayAndDay() throws Exception {
        // Sets up WorkManager and clears the database before the page loads its first month.
        CalTestSupport.setUp(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarFragment host = new CalendarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        View page = host.getView();

        assertTrue(shown(host) instanceof MonthViewFragment);
        assertTrue(page.findViewById(R.id.tab_month).isSelected());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bt_next).getVisibility());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        page.findViewById(R.id.bt_next).performClick();
        Calendar shownMonth = ((MonthViewFragment) shown(host)).calendar;
        // bt_next is expected to stay on the current month when the next month falls in a year
        // beyond Utils.SUPPORT_YEAR[1]. For example, from December of that last year the shown
        // month does not change.
        boolean supported = next.get(Calendar.YEAR) <= com.bravalia.hindicalender.Utilis.Utils.SUPPORT_YEAR[1];
        assertEquals(supported ? next.get(Calendar.MONTH) : Calendar.getInstance().get(Calendar.MONTH), shownMonth.get(Calendar.MONTH));

        // Each pair is a tab id and its expected view type: week 0, day 1, three days 2. The
        // clicks do not follow the order of the type numbers.
        int[][] tabs = {{R.id.tab_week, 0}, {R.id.tab_three_days, 2}, {R.id.tab_day, 1}};
        for (int[] tab : tabs) {
            page.findViewById(tab[0]).performClick();
            Fragment fragment = shown(host);
            assertTrue(fragment instanceof WeekViewFragment);
            assertEquals(tab[1], fragment.getArguments().getInt("type"));
            assertEquals(tab[1], host.getViewType());
            assertTrue(page.findViewById(tab[0]).isSelected());
            assertTrue(!page.findViewById(R.id.tab_month).isSelected());
            assertEquals(View.GONE, page.findViewById(R.id.bt_next).getVisibility());
        }

        page.findViewById(R.id.tab_month).performClick();
        assertTrue(shown(host) instanceof MonthViewFragment);
        assertEquals(CalendarFragment.MONTH, host.getViewType());
    }

    private static Fragment shown(CalendarFragment host) {
        // Returns the child fragment currently in calendar_container.
        return host.getChildFragmentManager().findFragmentById(R.id.calendar_container);
    }
}
