/*
 * Checks the start screen, which shows a privacy dialog on first launch and a language list on
 * request, and where each path leads. Each test resets the PreferenceUtills singleton and runs
 * CalTestSupport.setUp before building the activity, then reads started intents from Robolectric's
 * queue. Accepting privacy opens HomeActivity and clears the first-start flag, while closing it
 * finishes without navigating. Choosing a language persists its code through LocaleHelper and
 * starts HomeActivity, and the next start uses that locale.
 */
package com.bravalia.hindicalender.language_selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.calendar.CalTestSupport;
import com.bravalia.hindicalender.home.HomeActivity;
import com.chennai.tamilcalender.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() throws Exception {
        // The static instance is nulled through reflection so each test builds a new
        // PreferenceUtills and carries no state from an earlier test.
        java.lang.reflect.Field field = PreferenceUtills.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        CalTestSupport.setUp(app);
    }

    private LanguageSelectionActivity start(Intent intent) {
        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class, intent).setup().get();
        // Idling the main looper runs work posted during startup, such as showing a dialog, before
        // the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String startedClass(LanguageSelectionActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started; reading an intent removes it from the queue, so
        // each call sees the next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksPrivacyAndAcceptingOpensHome() {
        LanguageSelectionActivity activity = start(new Intent(app, LanguageSelectionActivity.class));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertNull(startedClass(activity));
        privacy.findViewById(R.id.bt_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
        // After accepting, the first-start flag must read false.
        assertFalse(PreferenceUtills.getInstance(app).IsHomeFirst());
    }

    @Test
    public void privacyDialogIsShownAgainAfterRotation() {
        org.robolectric.android.controller.ActivityController<LanguageSelectionActivity> controller =
                Robolectric.buildActivity(LanguageSelectionActivity.class, new Intent(app, LanguageSelectionActivity.class)).setup();
        // recreate rebuilds the activity as a configuration change would; the new instance must
        // show the dialog again, and accepting it must navigate from there.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), startedClass(controller.get()));
    }

    @Test
    public void closingPrivacyLeavesTheAppAndALaterStartGoesHome() {
        LanguageSelectionActivity activity = start(new Intent(app, LanguageSelectionActivity.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        // Closing ends the screen without opening Home.
        assertTrue(activity.isFinishing());
        assertNull(startedClass(activity));
        // Once the first-start flag is off, a fresh start skips the dialog and goes straight to
        // Home.
        PreferenceUtills.getInstance(app).setIsHomeFirst(false);
        assertEquals(HomeActivity.class.getName(), startedClass(start(new Intent(app, LanguageSelectionActivity.class))));
    }

    @Test
    public void languageListStoresTheChoiceForTheNextStart() {
        PreferenceUtills.getInstance(app).setIsHomeFirst(false);
        // With the status extra false and the first start already done, the screen opens the
        // language list instead of the privacy dialog.
        LanguageSelectionActivity activity = start(new Intent(app, LanguageSelectionActivity.class).putExtra("status", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_language_selection);
        // A RecyclerView creates its row views only during layout, so the list is measured and
        // laid out by hand at 720 pixels wide and up to 1600 pixels high before its children are
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1600);
        assertEquals(6, list.getAdapter().getItemCount());
        View hindi = null;
        // Only laid-out rows are searched, so Hindi has to fall within that height.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Hindi")) {
                hindi = list.getChildAt(i);
            }
        }
        assertTrue(texts(list.getChildAt(0)).contains("English"));
        hindi.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen code, hi, must be the persisted language.
        assertEquals("hi", LocaleHelper.getPersistedData(app, "en"));
        assertEquals(HomeActivity.class.getName(), startedClass(activity));
        LanguageSelectionActivity next = start(new Intent(app, LanguageSelectionActivity.class));
        // A new activity must start under the stored language.
        assertEquals("hi", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Collects text depth-first: a TextView returns its own text, a ViewGroup joins its children's
     * results each followed by a space, and any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return all.toString();
    }
}
