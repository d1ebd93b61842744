/*
 * Follows a guest from an event search result through sign-in to the event's detail screen,
 * against the stub backend. The search screen runs with an empty token on the events tab, and
 * tapping the only result starts LoginActivity. The test accepts the login dialog, fills the
 * sign-in hub's form and hands its result back to login. It then waits for login to finish and
 * builds the EventDetailActivity that login started. CalTestSupport.settle waits for each step
 * that completes asynchronously, and the test ends by checking that a token was stored and
 * clearing it.
 */
package com.bravalia.hindicalender.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.account.login.LoginActivity;
import com.bravalia.hindicalender.calendar.CalTestSupport;
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification;
import com.bravalia.hindicalender.socialEvent.EventDetailActivity;
import com.chennai.tamilcalender.R;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class SearchEventDetailTest {

    @Test
    public void aGuestsEventTapSignsInThenShowsTheEventFromTheBackend() throws Exception {
        Constants.BASE_URL = StubBackend.start();
        // The notification work manager is started on the application before any screen is built.
        WorkManagerSetNotification.Companion.startManager(RuntimeEnvironment.getApplication());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        PreferenceUtills.getInstance(search).setToken("");
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("temple");
        search.findViewById(R.id.search_button).performClick();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Waits until the search answer makes the list visible; the measure and layout that follow
        // create the row view the tap needs.
        CalTestSupport.settle(() -> list.getVisibility() == View.VISIBLE);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();

        // The login screen is built from the intent the search tap recorded, so it receives the
        // same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted, so that the sign-in start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Sign-in is started for a result; the same intent is passed to receiveResult below so
        // that the result matches the request.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        // The hub's content view holds a LinearLayout whose first child is the email field and
        // whose second is the submit control.
        LinearLayout form = (LinearLayout) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("devotee@example.com");
        form.getChildAt(1).performClick();
        // Delivers the hub's result intent to login as RESULT_OK, the way the system does when the
        // started activity returns.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, shadowOf(hub).getResultIntent());
        CalTestSupport.settle(login::isFinishing);

        // The title is loaded from the backend after setup, so the test waits for it before
        // checking the body's location and date lines.
        EventDetailActivity event = Robolectric.buildActivity(EventDetailActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TextView title = event.findViewById(R.id.tv_screen_title);
        CalTestSupport.settle(() -> "Temple Car Festival".equals(title.getText().toString()));
        assertEquals("Madurai\n2027-04-20", ((TextView) event.findViewById(R.id.tv_screen_body)).getText().toString());
        // A successful sign-in must have saved a non-empty token; it is cleared afterwards.
        assertTrue(!PreferenceUtills.getInstance(event).getToken().isEmpty());
        PreferenceUtills.getInstance(event).setToken("");
    }
}
