package com.bravalia.hindicalender.ui.events;

import static com.bravalia.hindicalender.ui.EntriesTestSupport.await;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.db;
import static com.bravalia.hindicalender.ui.EntriesTestSupport.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.bravalia.hindicalender.database.entities.EntityEvent;
import com.bravalia.hindicalender.databinding.ActivityCreateEventBinding;
import com.chennai.tamilcalender.R;
import com.shivtechs.maplocationpicker.LocationPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class EntriesEventTest {

    private static void pickDate(EditText field) {
        field.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savingAnEventWithDatesAndATypedLocationStoresIt() {
        CreateEventActivity activity = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        ActivityCreateEventBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.et_title));
        b.btSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_empty_date), b.tilFromDate.getError().toString());
        assertEquals(activity.getString(R.string.error_empty_date), b.tilToDate.getError().toString());

        String title = "Wedding " + UUID.randomUUID();
        b.etTitle.setText(title);
        b.etDescription.setText("Cousin");
        pickDate(b.etFromDate);
        pickDate(b.etToDate);
        b.etLocation.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), picker.getComponent().getClassName());
        LocationPickerActivity map = Robolectric.buildActivity(LocationPickerActivity.class, picker).setup().get();
        android.widget.LinearLayout form = (android.widget.LinearLayout) ((android.view.ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Temple road, Madurai");
        form.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("Temple road, Madurai", b.etLocation.getText().toString());
        b.btSave.performClick();
        await(activity::isFinishing);
        EntityEvent saved = null;
        for (EntityEvent e : query(() -> db().eventDao().getAllNow())) if (title.equals(e.getTitle())) saved = e;
        assertEquals("Temple road, Madurai", saved.getLocation());
        assertFalse(saved.getFromTimeDB() == null || saved.getToTimeDB() == null);
    }
}
