package com.bravalia.hindicalender.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.hindicalender.ThankyouActivity;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.calendar.CalTestSupport;
import com.bravalia.hindicalender.contest.ui.ContestDetailFragment;
import com.bravalia.hindicalender.horoscope.HoroscopeFragment;
import com.bravalia.hindicalender.panchang.PanchangFragment;
import com.chennai.tamilcalender.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field field = PreferenceUtills.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        CalTestSupport.setUp(app);
        Constants.BASE_URL = StubBackend.start();
    }

    private HomeActivity start(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return activity;
    }

    private HomeActivity start() {
        return start(new Intent(app, HomeActivity.class));
    }

    private static int page(HomeActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private static void tap(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment top(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void back(HomeActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchPagesAndCalendarAsksForPermission() {
        HomeActivity activity = start();
        tap(activity, R.id.music);
        assertEquals(2, page(activity));
        tap(activity, R.id.calendar);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        assertEquals(2, page(activity));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page(activity));
        tap(activity, R.id.home);
        assertEquals(0, page(activity));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        tap(activity, R.id.calendar);
        assertEquals(1, page(activity));
    }

    @Test
    public void backClosesFabMenuThenPopsScreensThenReturnsHome() {
        HomeActivity activity = start();
        tap(activity, R.id.fab);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameFab).getVisibility());
        activity.replaceFragment(new PanchangFragment(), "REPLACE_MODE");
        shadowOf(Looper.getMainLooper()).idle();
        back(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.frameFab).getVisibility());
        assertTrue(top(activity) instanceof PanchangFragment);
        back(activity);
        assertNull(top(activity));
        tap(activity, R.id.music);
        back(activity);
        assertEquals(0, page(activity));
        assertEquals(R.id.home, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void exitShowsServerPromotionFirstThenFeatureSheetsInTurn() throws Exception {
        HomeActivity activity = start();
        back(activity);
        CalTestSupport.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Daily Mantras", ((TextView) promo.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(1, PreferenceUtills.getInstance(app).getIntData("app_exit_pramotion", 0));
        promo.dismiss();
        back(activity);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.exit_feature_music), ((TextView) sheet.findViewById(R.id.feature_description)).getText().toString());
        assertEquals(2, PreferenceUtills.getInstance(app).getIntData("app_exit_pramotion", 0));
        sheet.findViewById(R.id.accept_button).performClick();
        assertEquals(2, page(activity));
        PreferenceUtills.getInstance(app).setIntData("app_exit_pramotion", 3);
        tap(activity, R.id.home);
        back(activity);
        assertEquals(0, PreferenceUtills.getInstance(app).getIntData("app_exit_pramotion", -1));
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThankyouActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineFirstExitShowsThePlainExitDialog() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HomeActivity activity = start();
        back(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.exit_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, PreferenceUtills.getInstance(app).getIntData("app_exit_pramotion", 0));
    }

    @Test
    public void screenNumberAndContestLinkOpenTheirScreens() {
        assertTrue(top(start(new Intent(app, HomeActivity.class).putExtra("screenNumber", 3))) instanceof HoroscopeFragment);
        HomeActivity music = start(new Intent(app, HomeActivity.class).putExtra("screenNumber", 6));
        assertEquals(2, page(music));
        assertEquals(R.id.music, ((BottomNavigationView) music.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertNull(top(start(new Intent(app, HomeActivity.class).putExtra("screenNumber", 7))));
        Fragment contest = top(start(new Intent(app, HomeActivity.class).setData(Uri.parse("https://example.com/contest?id=42&title=Rangoli"))));
        assertTrue(contest instanceof ContestDetailFragment);
        assertEquals("42", contest.requireArguments().getString("id"));
        assertEquals("Rangoli", ((TextView) contest.requireView().findViewById(R.id.screen_title)).getText().toString());
    }

    @Test
    public void drawerItemOpensNumerology() {
        HomeActivity activity = start();
        com.google.android.material.navigation.NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_numerology, 0);
        assertEquals(com.bravalia.hindicalender.numerology.NumerologyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String horoscopeCard(HomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return ((TextView) activity.findViewById(R.id.rashi_description)).getText().toString();
    }

    @Test
    public void horoscopeCardShowsServerTextOrItsFallbackAndPanchangShortcutOpens() {
        HomeActivity activity = start();
        String text = horoscopeCard(activity);
        assertTrue(!text.isEmpty() && !text.equals(app.getString(R.string.no_horoscope_data)));
        tap(activity, R.id.ly_panchang);
        assertTrue(top(activity) instanceof PanchangFragment);

        Constants.BASE_URL = "http://127.0.0.1:1/";
        assertEquals(app.getString(R.string.no_horoscope_data), horoscopeCard(start()));
        Constants.BASE_URL = StubBackend.start();
    }

    @Test
    public void kundaliGateSendsUnpaidUsersToPro() {
        HomeActivity activity = start();
        activity.openKundali();
        assertEquals(com.bravalia.hindicalender.pro.ProActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PreferenceUtills.getInstance(app).setIsProAccount(true);
        activity.openKundali();
        assertEquals(com.bravalia.hindicalender.kundali.ui.dashboard.KundaliDashBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PreferenceUtills.getInstance(app).setIsProAccount(false);
    }
}
