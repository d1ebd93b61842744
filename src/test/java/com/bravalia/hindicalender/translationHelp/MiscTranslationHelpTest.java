package com.bravalia.hindicalender.translationHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.chennai.tamilcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiscTranslationHelpTest {

    private TranslationHelpActivity open() {
        TranslationHelpActivity activity = Robolectric.buildActivity(TranslationHelpActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void sendPutsTheReportIntoAnEmail() {
        TranslationHelpActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_wrong_text)).setText("teh");
        ((EditText) activity.findViewById(R.id.et_correct_text)).setText("the");
        ((EditText) activity.findViewById(R.id.act_language)).setText("English");
        activity.findViewById(R.id.bt_send).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Wrong text : teh") && text.contains("Correct text : the")
                && text.contains("Select language : English"));
    }

    @Test
    public void anEmptyFieldGetsTheMessageAndNoMail() {
        TranslationHelpActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_wrong_text)).setText("teh");
        ((EditText) activity.findViewById(R.id.act_language)).setText("English");
        activity.findViewById(R.id.bt_send).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.all_feilds_required), ShadowToast.getTextOfLatestToast());
    }
}
