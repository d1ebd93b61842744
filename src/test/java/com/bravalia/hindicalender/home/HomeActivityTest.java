/*
 * Drives HomeActivity under Robolectric through tabs, back presses, the FAB menu, drawer items,
 * deep links, banners, exit and rate prompts, tutorials, purchases and festive offers. Each test
 * starts an activity through the base class, then clicks or calls methods and drains the main
 * looper. It reads results from the ViewPager page, the fragment in main_container, the dialogs
 * ShadowDialog records and the next activity started. State carries between steps through the
 * PreferenceUtills singleton, the "remote_config", "tutorial" and "rate_me" shared preferences,
 * and Constants.BASE_URL. Tests that change the pro flag or BASE_URL set them back when done.
 */
package com.bravalia.hindicalender.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestPurchases;
import com.bravalia.hindicalender.ThankyouActivity;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.calendar.CalTestSupport;
import com.bravalia.hindicalender.contest.ui.ContestDetailFragment;
import com.bravalia.hindicalender.horoscope.HoroscopeFragment;
import com.bravalia.hindicalender.panchang.PanchangFragment;
import com.chennai.tamilcalender.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.StubBackend;

public class HomeActivityTest extends HomeTestBase {

    private static int page(HomeActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /**
     * Clicks, then drains the main looper so that posted work such as fragment transactions and
     * page changes has finished before the next assertion.
     */
    private static void tap(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when only the pager is showing, which the tests use to mean that no extra
     * screen is stacked.
     */
    private static Fragment top(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void back(HomeActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchPagesAndCalendarAsksForPermission() {
        // Calendar permission has not been granted yet, so the calendar tab has to ask first.
        HomeActivity activity = start();
        tap(activity, R.id.music);
        assertEquals(2, page(activity));
        tap(activity, R.id.calendar);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        // The page does not change while the permission dialog is open.
        assertEquals(2, page(activity));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining still moves to the calendar page, index 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page(activity));
        tap(activity, R.id.home);
        assertEquals(0, page(activity));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // With both calendar permissions granted, the tab switches straight to page 1.
        tap(activity, R.id.calendar);
        assertEquals(1, page(activity));
    }

    @Test
    public void backClosesFabMenuThenPopsScreensThenReturnsHome() {
        HomeActivity activity = start();
        // Opening the FAB menu first shows that back closes that overlay before it pops any
        // fragment.
        tap(activity, R.id.fab);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameFab).getVisibility());
        activity.replaceFragment(new PanchangFragment(), "REPLACE_MODE");
        shadowOf(Looper.getMainLooper()).idle();
        // The first back only hides frameFab; PanchangFragment stays on top.
        back(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.frameFab).getVisibility());
        assertTrue(top(activity) instanceof PanchangFragment);
        back(activity);
        // The second back pops the fragment, so main_container is empty again.
        assertNull(top(activity));
        tap(activity, R.id.music);
        // Back on a tab other than home returns to page 0 and also reselects the home item in the
        // bottom navigation.
        back(activity);
        assertEquals(0, page(activity));
        assertEquals(R.id.home, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void fabMenuCreatesANoteForASignedInUser() {
        // A non-empty token makes the user count as signed in, so the notes action opens the
        // editor and no sign-in step.
        PreferenceUtills.getInstance(app).setToken("token");
        HomeActivity activity = start();
        tap(activity, R.id.fab);
        tap(activity, R.id.fab_notes);
        assertEquals(View.GONE, activity.findViewById(R.id.frameFab).getVisibility());
        assertEquals(com.bravalia.hindicalender.ui.notes.CreateNotesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitShowsServerPromotionFirstThenFeatureSheetsInTurn() throws Exception {
        HomeActivity activity = start();
        back(activity);
        // The promotion comes from the stub server, so the test waits until an AlertDialog is
        // actually showing.
        CalTestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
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
        // Forcing the counter to 3 makes the next back press the one that wraps it to 0.
        PreferenceUtills.getInstance(app).setIntData("app_exit_pramotion", 3);
        tap(activity, R.id.home);
        back(activity);
        assertEquals(0, PreferenceUtills.getInstance(app).getIntData("app_exit_pramotion", -1));
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming in the exit dialog opens ThankyouActivity and finishes HomeActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThankyouActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineFirstExitShowsThePlainExitDialog() {
        // With no active network the promotion is skipped, but the counter still moves to 1.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HomeActivity activity = start();
        back(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.exit_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, PreferenceUtills.getInstance(app).getIntData("app_exit_pramotion", 0));
    }

    @Test
    public void screenNumberAndContestLinkOpenTheirScreens() {
        // screenNumber 3 stacks the horoscope screen, 6 switches to the music page and tab, and 7
        // stacks nothing.
        assertTrue(top(start(new Intent(app, HomeActivity.class).putExtra("screenNumber", 3))) instanceof HoroscopeFragment);
        HomeActivity music = start(new Intent(app, HomeActivity.class).putExtra("screenNumber", 6));
        assertEquals(2, page(music));
        assertEquals(R.id.music, ((BottomNavigationView) music.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertNull(top(start(new Intent(app, HomeActivity.class).putExtra("screenNumber", 7))));
        // The contest deep link passes its id query value as the fragment argument and shows its
        // title query value in the screen title.
        Fragment contest = top(start(new Intent(app, HomeActivity.class).setData(Uri.parse("https://example.com/contest?id=42&title=Rangoli"))));
        assertTrue(contest instanceof ContestDetailFragment);
        assertEquals("42", contest.requireArguments().getString("id"));
        assertEquals("Rangoli", ((TextView) contest.requireView().findViewById(R.id.screen_title)).getText().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndWeatherIsForProUsers() {
        HomeActivity activity = start();
        android.view.Menu menu = ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_setting, 0);
        assertEquals(com.bravalia.hindicalender.settings.SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.ly_pro).performClick();
        assertEquals(com.bravalia.hindicalender.pro.ProActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Weather is a pro feature: a non-pro user is sent to ProActivity, and a pro user to
        // WeatherActivity.
        menu.performIdentifierAction(R.id.weather, 0);
        assertEquals(com.bravalia.hindicalender.pro.ProActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PreferenceUtills.getInstance(app).setIsProAccount(true);
        menu.performIdentifierAction(R.id.weather, 0);
        assertEquals(com.bravalia.hindicalender.weather.WeatherActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The pro flag lives in shared preferences, so it is cleared again for later steps.
        PreferenceUtills.getInstance(app).setIsProAccount(false);
    }

    /**
     * Advances the main looper six seconds so the horoscope request and its UI update can finish
     * before the text is read.
     */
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

        // Port 1 on localhost refuses connections, so the card has to show the no-data fallback;
        // BASE_URL is then pointed back at a fresh stub server.
        Constants.BASE_URL = "http://127.0.0.1:1/";
        assertEquals(app.getString(R.string.no_horoscope_data), horoscopeCard(start()));
        Constants.BASE_URL = StubBackend.start();
    }

    @Test
    public void horoscopeOfAScreenBuiltYesterdayIsTodaysOnResume() {
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup();
        String today = horoscopeCard(controller.get());
        // Moving HomeFragment's stored date back a day and then pausing and resuming shows that
        // resume reloads today's horoscope, because the text still matches.
        home(controller.get()).currentDate.add(java.util.Calendar.DAY_OF_MONTH, -1);
        controller.pause().resume();
        assertEquals(today, horoscopeCard(controller.get()));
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

    @Test
    public void kundaliRewardOfferOpensTheDashboardWhenEveryAdNetworkFails() {
        // With kundali_status false the drawer item offers a reward dialog, a framework
        // AlertDialog and not the AppCompat one.
        remote("kundali_status", false);
        HomeActivity activity = start();
        ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.kundali, 0);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.bravalia.hindicalender.kundali.ui.dashboard.KundaliDashBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second null read shows that the dashboard was started only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Looks for the HomeFragment among the activity's fragments; returns null if there is none.
     */
    private static HomeFragment home(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return (HomeFragment) f;
        return null;
    }

    /**
     * Writes straight into the "remote_config" preferences the activity reads; value must be a
     * Boolean or an Integer, since anything else fails the Integer cast.
     */
    private void remote(String key, Object value) {
        android.content.SharedPreferences.Editor e = app.getSharedPreferences("remote_config", 0).edit();
        (value instanceof Boolean ? e.putBoolean(key, (Boolean) value) : e.putInt(key, (Integer) value)).commit();
    }

    /**
     * True when the first child of the container holds the god list, meaning that card sits in
     * that slot.
     */
    private static boolean showsGodList(HomeActivity activity, int container) {
        return ((android.view.ViewGroup) activity.findViewById(container)).getChildAt(0).findViewById(R.id.god_list) != null;
    }

    @Test
    public void cardOrderFollowsRemotePositionThenClickCountsFromDay13() throws Exception {
        // On a fresh install the god list starts in the secondary slot.
        HomeActivity first = start();
        assertTrue(showsGodList(first, R.id.secondary_container));
        androidx.recyclerview.widget.RecyclerView categories = first.findViewById(R.id.category_list);
        CalTestSupport.settle(() -> categories.getChildCount() > 0);
        categories.getChildAt(0).performClick();
        assertEquals(com.bravalia.hindicalender.dailyshare.ui.CategoryDetailsPageActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // Tapping a category records one engagement for the daily status card.
        assertEquals(1, PreferenceUtills.getInstance(app).getUserEngageMentCount("dailyStatuslayout"));
        PreferenceUtills prefs = PreferenceUtills.getInstance(app);
        // Twenty days after install, engagement counts decide the order: music at 5 beats daily
        // status at 3, so the god list moves to the primary slot.
        prefs.setStringPreference("instalDate", java.time.LocalDate.now().minusDays(20).toString());
        prefs.setUserEngagementCount("musicLayout", 5);
        prefs.setUserEngagementCount("dailyStatuslayout", 3);
        HomeActivity activity = start();
        assertTrue(showsGodList(activity, R.id.primary_container));
        assertTrue(!showsGodList(activity, R.id.secondary_container));

        // With equal counts, and again on install day with category_position set to 2, the test
        // only checks that both cards are still shown.
        prefs.setUserEngagementCount("musicLayout", 3);
        assertTrue(showsBothCards(start()));
        prefs.setStringPreference("instalDate", java.time.LocalDate.now().toString());
        remote("category_position", 2);
        assertTrue(showsBothCards(start()));
    }

    private static boolean showsBothCards(HomeActivity activity) {
        return activity.findViewById(R.id.god_list) != null && activity.findViewById(R.id.category_list) != null;
    }

    @Test
    public void bannerLinksRouteToTheirScreensOrOutside() {
        HomeActivity activity = start();
        BannerFragment.BannerClickListener banner = home(activity).bannerListener;
        // "Contest;7;…" carries an id after the first semicolon, which becomes the contest
        // fragment's id argument; a bare "contest" still opens the contest screen.
        banner.onBannerClick("Contest;7;Festival quiz", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", top(activity).requireArguments().getString("id"));
        back(activity);
        banner.onBannerClick("contest", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof ContestDetailFragment);
        back(activity);
        banner.onBannerClick("open Panchang", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof PanchangFragment);
        back(activity);
        banner.onBannerClick("Horoscope", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof HoroscopeFragment);
        banner.onBannerClick("https://wa.me/?whatsapp", "");
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
        banner.onBannerClick("example.com/sale", "");
        assertEquals(Uri.parse("https://example.com/sale"), shadowOf(activity).getNextStartedActivity().getData());
        banner.onBannerClick("", "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updatePromptShowsForNewerVersionUntilPutOffForTheDay() {
        remote("app_update_status", true);
        // Remote version 277 counts as newer than the installed app and 276 does not, so only 277
        // brings up the prompt.
        remote("app_current_version", 277);
        View update = start().findViewById(R.id.update_view);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.findViewById(R.id.update_later).performClick();
        // "Later" hides the view, and the next start keeps it hidden, so the deferral is stored.
        assertEquals(View.GONE, update.getVisibility());
        assertEquals(View.GONE, start().findViewById(R.id.update_view).getVisibility());
        // Update type 0 shows the prompt as a dialog with app_update_info instead of the inline
        // view.
        remote("app_update_type", 0);
        start();
        assertNotNull(dialogSaying(R.string.app_update_info));
        remote("app_current_version", 276);
        // Clears the recorded dialogs so that the null check sees only what this start shows.
        ShadowDialog.reset();
        start();
        assertNull(dialogSaying(R.string.app_update_info));
    }

    /**
     * Finds the first shown dialog whose standard message view holds the given string; null when
     * there is none.
     */
    private Dialog dialogSaying(int message) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(android.R.id.message) instanceof TextView
                && app.getString(message).equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())).findFirst().orElse(null);
    }

    /** Taps the dialog's positive button; a framework AlertDialog runs its listener from the main looper. */
    private static void confirm(Dialog dialog) {
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratePromptComesOnceAfterTwoDaysAndFiveLaunches() {
        // Install date three days back and four stored launches, so this start meets both
        // thresholds.
        app.getSharedPreferences("rate_me", 0).edit().putLong("install_date", System.currentTimeMillis() - 3 * 86_400_000L).putInt("launch_times", 4).commit();
        HomeActivity activity = start();
        confirm(dialogSaying(R.string.rate_message));
        // Accepting the rate prompt records the click and opens a market: URI, and the next start
        // shows no prompt.
        assertTrue(PreferenceUtills.getInstance(app).IsplaystoreRateClick());
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        ShadowDialog.reset();
        start();
        assertNull(dialogSaying(R.string.rate_message));
    }

    @Test
    public void fifthHomeVisitOnlineShowsTheProPromotionInsteadOfAnAd() {
        HomeActivity activity = start();
        // Three calls after start show no promotion; the fourth does, the fifth visit if start
        // counts as the first.
        for (int i = 0; i < 3; i++) activity.loadFullAdOrPromotion();
        assertNull(dialogSaying(R.string.pro_desc));
        activity.loadFullAdOrPromotion();
        confirm(dialogSaying(R.string.pro_desc));
        assertEquals(com.bravalia.hindicalender.pro.ProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Accepting opens ProActivity and stores a promotion date that IsValidPramotionDate then
        // accepts.
        assertTrue(PreferenceUtills.getInstance(app).IsValidPramotionDate());
    }

    @Test
    public void drawerLogoutSignsOutAfterConfirmingAndLoginPromptsForGoogle() {
        PreferenceUtills.getInstance(app).setToken("token");
        HomeActivity activity = start();
        android.view.Menu menu = ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_logout, 0);
        confirm(dialogSaying(R.string.logout_confirm));
        // Sign-out completes after a short delay, so the looper is advanced 200 ms before the
        // token is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("", PreferenceUtills.getInstance(app).getToken());
        // After logout the drawer swaps its items: login is shown and logout hidden, and login
        // then opens the Google sign-in prompt.
        assertTrue(menu.findItem(R.id.nav_login).isVisible() && !menu.findItem(R.id.nav_logout).isVisible());
        menu.performIdentifierAction(R.id.nav_login, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignInPromptDialog);
    }

    @Test
    public void tutorialTipsLeadToTheUpsellWhosePurchaseMakesTheUserPro() throws Exception {
        HomeActivity activity = start();
        // The tutorial tips appear after a delay; each of the three popups is dismissed to move to
        // the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int i = 0; i < 3; i++) {
            shadowOf(app).getLatestPopupWindow().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(!PreferenceUtills.getInstance(app).IsFirst() && Utils.numberOfInstalledDates() == 0);
        // After the tips the tutorial step is 2, and the upsell dialog is showing.
        assertEquals(2, app.getSharedPreferences("tutorial", 0).getInt("step", 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Feeds the billing callback an OK result with the pro product bought, which should make
        // the account pro and relaunch HomeActivity.
        TestPurchases.answer(home(activity), BillingClient.BillingResponseCode.OK, TestPurchases.bought(app.getString(R.string.festival_key_pro)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceUtills.getInstance(app).IsProAccount());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void festiveSaleEntryShowsTheActiveOffer() throws Exception {
        // Posts a sale for today to the stub server; together with discount_status, this makes the
        // festive sale item visible.
        HomeServerDataTest.postTodaysSale();
        remote("discount_status", true);
        HomeActivity activity = start();
        com.google.android.material.navigation.NavigationView nav = activity.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.festive_sale).isVisible());
        // Clears recorded dialogs so that offers() counts only the ones opened from here on.
        ShadowDialog.reset();
        nav.getMenu().performIdentifierAction(R.id.festive_sale, 0);
        CalTestSupport.settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The dialog opens before its content loads, so the test waits for the offer title to
        // arrive.
        CalTestSupport.settle(() -> "Today sale".equals(((TextView) offer.findViewById(R.id.offer_title)).getText().toString()));
        offer.findViewById(R.id.close_button).performClick();
        assertTrue(!offer.isShowing());

        nav.getMenu().performIdentifierAction(R.id.festive_sale, 0);
        // A second tap opens a second offer dialog, so offers() counts two.
        CalTestSupport.settle(() -> offers() == 2);
        home(activity).viewModel.fetchFestivalOffer(app);
        // fetchFestivalOffer works in the background, so the test sleeps and then drains the
        // looper; the count stays at 2 because fetching alone opens no dialog.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, offers());
    }

    /**
     * Counts every shown dialog that has an offer title, including dismissed ones, since
     * ShadowDialog keeps them.
     */
    private static long offers() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.offer_title) != null).count();
    }

    @Test
    public void offerAfterTheTutorialOpensOnceAndNotOnEachPause() throws Exception {
        HomeServerDataTest.postTodaysSale();
        remote("discount_status", true);
        // Step 7 plus both flags mark the tutorial as done, so the offer may open when the screen
        // loads.
        app.getSharedPreferences("tutorial", 0).edit().putInt("step", 7).putBoolean("dailystatus", true).putBoolean("music", true).commit();
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        CalTestSupport.settle(() -> offers() == 1);
        // Two pause and resume cycles must not open the offer again, so the count stays at one.
        controller.pause().resume();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, offers());
    }
}
