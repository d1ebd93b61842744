/*
 * Drives Google sign-in from CreateEventActivity in Robolectric and checks what the
 * SignInActivity.SignInCallback reports and which token PreferenceUtills keeps. The shared helper
 * clears the stored token, starts sign-in, accepts the confirmation dialog and returns the list
 * the callback fills. Each test then hands the activity a result for the sign-in intent it
 * launched. The success path runs against StubBackend with WorkManager started; the cancel path
 * sets up neither.
 */
package com.bravalia.hindicalender;

import static com.bravalia.hindicalender.ui.EntriesTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification;
import com.bravalia.hindicalender.ui.events.CreateEventActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;
import backend.UserHandler;

@RunWith(RobolectricTestRunner.class)
public class EntriesSignInTest {

    /** A guest starts sign-in and accepts the prompt; the callback's answers are collected. */
    private static List<String> startSignIn(CreateEventActivity activity) {
        // Cleared first so each test starts from the same stored token; the cancel test later
        // checks that the token still has this value.
        PreferenceUtills.getInstance(activity).setToken("");
        List<String> results = new ArrayList<>();
        activity.startSignIn(new SignInActivity.SignInCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onError(Throwable throwable) {
                results.add("error");
            }
        }, "test");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void aGuestSignsInWithGoogleAndTheUserIsCreatedOnTheBackend() {
        Constants.BASE_URL = StubBackend.start();
        WorkManagerSetNotification.Companion.startManager(org.robolectric.RuntimeEnvironment.getApplication());
        CreateEventActivity activity = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        List<String> results = startSignIn(activity);
        // The launched intent is used twice: to build SignInHubActivity, and below as the request
        // whose result the activity receives.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        // The hub's content is a form whose first child takes the email and whose second child
        // submits it.
        LinearLayout form = (LinearLayout) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("devotee@example.com");
        form.getChildAt(1).performClick();
        // Hands the hub's result intent back to the activity, as the system would after the hub
        // finishes.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, shadowOf(hub).getResultIntent());
        // Success is awaited rather than read at once because the callback comes after the backend
        // round trip.
        await(() -> !results.isEmpty());
        assertEquals("ok", results.get(0));
        // The stored token must equal the value UserHandler recorded for that email, which shows
        // the backend's answer was saved.
        assertEquals(UserHandler.USERS.get("devotee@example.com"), PreferenceUtills.getInstance(activity).getToken());
    }

    @Test
    public void aCancelledSignInReportsAnError() {
        CreateEventActivity activity = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        List<String> results = startSignIn(activity);
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        // A cancelled result is expected to call onError right away, without idling, and to leave
        // the token unchanged.
        assertEquals("error", results.get(0));
        assertEquals("", PreferenceUtills.getInstance(activity).getToken());
    }
}
