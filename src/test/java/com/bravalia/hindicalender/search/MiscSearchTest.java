/*
 * Drives the search screen against a stub backend. Each test starts the stub, points
 * Constants.BASE_URL at it and builds SearchActivity, then types a query and either clicks the
 * search button or sends an editor DONE action. waitForAnswer pumps the main looper until the
 * result list turns visible, then lays the RecyclerView out so its rows exist as child views. The
 * tests check the adapter count, row titles, the empty state, and which activity a row tap starts
 * with what extras. The login token in preferences decides whether a person row leads to login or
 * to the profile.
 */
package com.bravalia.hindicalender.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.account.login.LoginActivity;
import com.bravalia.hindicalender.account.profile.ProfileViewActivity;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.bravalia.hindicalender.socialEvent.EventDetailActivity;
import com.chennai.tamilcalender.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class MiscSearchTest {
    private SearchActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        // Assigned before the activity is built so that any request the screen makes reaches the
        // stub. The field is static, so every test reassigns it here.
        Constants.BASE_URL = StubBackend.start();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
    }

    /**
     * Sets the text, clicks search and blocks until the list shows or the wait runs out.
     */
    private void search(String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText(text);
        activity.findViewById(R.id.search_button).performClick();
        waitForAnswer();
    }

    /**
     * Runs at most 100 rounds of a 30 ms sleep plus a looper idle, about 3 seconds, and stops as
     * soon as the list is visible. It does not fail on timeout; the caller's assertions catch a
     * missing answer.
     */
    private void waitForAnswer() throws InterruptedException {
        for (int i = 0; i < 100 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void peopleAndEventsAreFoundAndOpen() throws InterruptedException {
        // An empty token makes the user a guest, so tapping a person is expected to lead to
        // LoginActivity rather than the profile.
        PreferenceUtills.getInstance(activity).setToken("");
        search("PRIYA");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Priya Sundaram", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent must carry the int extra "class" equal to 6 and the tapped user as the
        // "userBeen" extra.
        assertEquals(6, login.getIntExtra("class", 0));
        assertEquals("u1", ((UserBeeen) login.getSerializableExtra("userBeen")).getUserId());

        // With a non-empty token the same row opens ProfileViewActivity. Building that activity
        // from the captured intent checks that the intent carries enough data to show the person's
        // name.
        PreferenceUtills.getInstance(activity).setToken("token");
        list.getChildAt(0).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), profile.getComponent().getClassName());
        ProfileViewActivity screen = Robolectric.buildActivity(ProfileViewActivity.class, profile).setup().get();
        assertEquals("Priya Sundaram", ((TextView) screen.findViewById(R.id.tv_screen_title)).getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Hidden first because waitForAnswer returns as soon as the list is visible. Left visible
        // from the person search, it would return before the events tab had answered.
        list.setVisibility(View.GONE);
        tabs.getTabAt(1).select();
        waitForAnswer();
        // Switching to the events tab without a new query leaves the list empty.
        assertEquals(0, list.getAdapter().getItemCount());
        search("festival");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Temple Car Festival", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("e3", event.getStringExtra("eventId"));
        // Puts back the empty token this test set at its start.
        PreferenceUtills.getInstance(activity).setToken("");
    }

    @Test
    public void noMatchShowsTheEmptyStateAndEmptyTextIsNotSearched() throws InterruptedException {
        // A query with no match must show empty_view and hide the list.
        search("zzz");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        EditText field = activity.findViewById(R.id.search_edit_text);
        field.setText("");
        // No wait follows, so the toast has to appear and the adapter stay empty within this call;
        // an empty field is never sent to the backend.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Enter data to search", ShadowToast.getTextOfLatestToast());
        assertTrue(list.getAdapter().getItemCount() == 0);
    }

    /**
     * DONE from the keyboard has to search the selected tab, here events, just as the button does.
     */
    @Test
    public void doneOnTheEventsTabSearchesEvents() throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        EditText field = activity.findViewById(R.id.search_edit_text);
        field.setText("festival");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForAnswer();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Temple Car Festival", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
