/*
 * Robolectric test that hosts GodListFragment in a bare AppCompatActivity with BASE_URL pointed at
 * a local stub backend. It waits until the fragment's list has been filled from the backend and
 * lays the list out so row views exist. It then checks the second row's name, and that tapping
 * that row starts MantraActivity with that row's GodModel as the "god" extra.
 */
package com.bravalia.hindicalender.mantra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.Constants;
import com.chennai.tamilcalender.R;
import com.shri.mantra.data.entity.GodModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeGodListTest {

    @Test
    public void musicPageListsTheServersGodsAndOpensTheTappedOne() throws Exception {
        Constants.BASE_URL = StubBackend.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GodListFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.page_list);
        // Polls up to 100 times, 30 ms apart (about three seconds at most), running queued
        // main-looper tasks each round, because the list is filled by a network answer that
        // arrives asynchronously.
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, list.getAdapter().getItemCount());
        // A RecyclerView creates no row views until it is measured and laid out; without these two
        // calls findViewByPosition(1) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        android.view.View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Murugan", ((TextView) second.findViewById(R.id.tv_god_name)).getText().toString());
        second.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MantraActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", String.valueOf(((GodModel) opened.getSerializableExtra("god")).god_id));
    }
}
