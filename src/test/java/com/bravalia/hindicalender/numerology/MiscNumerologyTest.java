/*
 * Robolectric tests of NumerologyActivity's step-by-step form and of NumerologyDetail. They fill
 * in name, gender, date and time of birth through the real pickers and choose a city through the
 * city selection fragment. They then check the psychic and destiny numbers stored in PersonalData
 * and shown on the detail screen, with their meanings. The last test checks that tapping a later
 * step shows a snackbar naming the first earlier step still missing, and that nothing is opened.
 */
package com.bravalia.hindicalender.numerology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bravalia.hindicalender.numerology.data.PersonalData;
import com.chennai.tamilcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MiscNumerologyTest {

    private NumerologyActivity open() {
        return Robolectric.buildActivity(NumerologyActivity.class).setup().get();
    }

    /**
     * Months are zero-based as in Calendar, so month 11 is December. The OK button applies the
     * date, and idling lets the activity recompute its numbers.
     */
    private void pickDate(NumerologyActivity activity, int year, int month, int day) {
        activity.findViewById(R.id.dob_button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles first so a posted snackbar is attached to the window; returns null when no snackbar
     * text view exists.
     */
    private String snackbar(NumerologyActivity activity) {
        ShadowLooper.idleMainLooper();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void formGivesTheNumbersAndTheDetailShowsThem() {
        NumerologyActivity activity = open();
        ((EditText) activity.findViewById(R.id.name_input)).setText("Priya");
        activity.findViewById(R.id.female_option).performClick();
        pickDate(activity, 1990, 11, 25);
        assertEquals("25 Dec, 1990", ((TextView) activity.findViewById(R.id.dob_text)).getText().toString());

        activity.findViewById(R.id.time_button).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:05 is shown as "02:05 PM" and is joined to the city with a bullet in getLocationTime.
        time.updateTime(14, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        activity.findViewById(R.id.place_text).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment cities = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("citySelectionFragment");
        ListView list = cities.requireView().findViewById(R.id.city_list);
        // Item 0 of the city list is Chennai, which the place field then shows.
        shadowOf(list).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertEquals("Chennai", ((TextView) activity.findViewById(R.id.place_text)).getText().toString());

        activity.findViewById(R.id.get_numerology_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NumerologyDetail.class.getName(), next.getComponent().getClassName());
        PersonalData data = (PersonalData) next.getSerializableExtra("personal_data");
        assertEquals("Priya", data.getName());
        assertEquals("Chennai \u2022 02:05 PM", data.getLocationTime());

        NumerologyDetail detail = Robolectric.buildActivity(NumerologyDetail.class, next).setup().get();
        String[] meanings = detail.getResources().getStringArray(R.array.numerology_meanings);
        // For 25 Dec 1990, psychic is 2+5 = 7. Destiny sums all digits, 2+5+1+2+1+9+9+0 = 29, then
        // sums once more, 2+9 = 11, and keeps 11. Meanings are indexed by number minus one, so 7
        // uses meanings[6] and 11 uses meanings[10].
        assertEquals("Psychic number: 7", ((TextView) detail.findViewById(R.id.tv_psychic)).getText().toString());
        assertEquals(meanings[6], ((TextView) detail.findViewById(R.id.tv_psychic_detail)).getText().toString());
        assertEquals("Destiny number: 11", ((TextView) detail.findViewById(R.id.tv_destiny)).getText().toString());
        assertEquals(meanings[10], ((TextView) detail.findViewById(R.id.tv_destiny_detail)).getText().toString());
        assertEquals("Priya", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void numbersAreOneDigitSumPassWithoutReducing() {
        NumerologyActivity activity = open();
        ((EditText) activity.findViewById(R.id.name_input)).setText("Arun");
        activity.findViewById(R.id.male_option).performClick();
        pickDate(activity, 2000, 1, 29);
        // For 29 Feb 2000 (month 1), psychic is 2+9 = 11 with no further reduction. Destiny is
        // 2+9+0+2+2+0+0+0 = 15, then 1+5 = 6.
        assertEquals(Integer.valueOf(11), activity.getPersonalData().getPhychicNumer());
        assertEquals(Integer.valueOf(6), activity.getPersonalData().getDestinyNumber());
        pickDate(activity, 1999, 8, 9);
        // For 9 Sep 1999 (month 8), psychic is 9. Destiny is 0+9+0+9+1+9+9+9 = 46, then 4+6 = 10,
        // kept as 10 rather than reduced to 1.
        assertEquals(Integer.valueOf(9), activity.getPersonalData().getPhychicNumer());
        assertEquals(Integer.valueOf(10), activity.getPersonalData().getDestinyNumber());
    }

    @Test
    public void stepsUnlockInOrderAndTheFirstMissingOneIsShown() {
        NumerologyActivity activity = open();
        // The snackbar names the first missing step, not the tapped one. Here the date button
        // without a name asks for the name; later taps on place or time likewise ask for gender,
        // then for date.
        activity.findViewById(R.id.dob_button).performClick();
        assertEquals("Enter your name", snackbar(activity));

        ((EditText) activity.findViewById(R.id.name_input)).setText("Meena");
        activity.findViewById(R.id.place_label).performClick();
        assertEquals("Select your gender", snackbar(activity));

        activity.findViewById(R.id.female_option).performClick();
        activity.findViewById(R.id.time_text).performClick();
        assertEquals("Select your date of birth", snackbar(activity));

        pickDate(activity, 1985, 5, 1);
        activity.findViewById(R.id.place_button).performClick();
        assertEquals("Set Time of Birth First", snackbar(activity));
        // Without a time of birth the get-numbers button starts nothing.
        activity.findViewById(R.id.get_numerology_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
