/*
 * Hosts the app's main screen: a view pager driven by a bottom navigation bar, a container for
 * screens opened on top of it, and the ad, promotion, rating, permission and exit flows around
 * them. onCreate builds the views, then the callbacks, then starts the ads SDK. It also posts a
 * delayed task that opens whatever screen the launch intent or deep link names. Tab taps, back
 * presses and resumes on the first page all feed shared counters that decide when a full-screen ad
 * or promotion appears. currentTab and previousTab follow the checked bottom item, so flows that
 * hand off to another activity can put the selection back.
 */
package com.bravalia.hindicalender.home;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.CalendarApplication;
import com.androidsx.rateme.OnRatingListener;
import com.androidsx.rateme.RateMeDialogTimer;
import com.chennai.tamilcalender.R;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravalia.hindicalender.FabClickHandler;
import com.bravalia.hindicalender.SignInActivity;
import com.bravalia.hindicalender.ThankyouActivity;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.adprefs.AdFreePrefs;
import com.bravalia.hindicalender.adprefs.AdManager;
import com.bravalia.hindicalender.adprefs.RewardListener;
import com.bravalia.hindicalender.contest.ui.ContestDetailFragment;
import com.bravalia.hindicalender.databinding.ExitFeatureBinding;
import com.bravalia.hindicalender.databinding.HomeBinding;
import com.bravalia.hindicalender.daylist.DayListFragment;
import com.bravalia.hindicalender.horoscope.HoroscopeFragment;
import com.bravalia.hindicalender.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.bravalia.hindicalender.login.LoginCallback;
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification;
import com.bravalia.hindicalender.network.workmanager.WorkMangerCommonUtils;
import com.bravalia.hindicalender.panchang.PanchangFragment;
import com.bravalia.hindicalender.pramotions.ExitAppFeatuteBeen;
import com.bravalia.hindicalender.pramotions.ExitPramotionDialog;
import com.bravalia.hindicalender.pramotions.PromotionDialog;
import com.bravalia.hindicalender.pro.ProActivity;
import com.bravalia.hindicalender.shubmuhurath.ShubMuhurathFragment;

import java.util.Calendar;
import java.util.Map;
import java.util.Objects;

/**
 * Inherits sign-in and handlePermissionResults from SignInActivity, gets rewarded-ad outcomes as a
 * RewardListener, and handles its own bottom navigation taps.
 */
public class HomeActivity extends SignInActivity implements
    RewardListener, BottomNavigationView.OnNavigationItemSelectedListener {

  HomeBinding binding;
  HomePagerAdapter pagerAdapter;
  FabClickHandler fabClickHandler = new FabClickHandler();
  /**
   * Created and fetched in setupViews; openKundali and showHoroscopeReward read flags from it, so
   * they must not run before onCreate.
   */
  private RemoteConfigUtil remoteConfig;
  AdManager adManager;
  /**
   * The four callback fields are set in initCallbacks and cleared in onDestroy, so the dialogs and
   * ad manager that hold them stop pointing into a destroyed activity.
   */
  PermissionDialog.Callback callback;
  ExitPramotionDialog.failBack exitCallbck;
  /**
   * Counts online, non-ad-free calls to loadFullAdOrPromotion while the promotion date is not
   * valid; it stops rising at 4, and from then on each such call builds a PromotionDialog.
   */
  int promotionCount = 0;
  OnRatingListener rateCallback;
  AdManager.AdsCheckCallback adCheckCallBack;
  /**
   * Index 0 and index 1 are checked separately in openCalendar, and the whole array is requested
   * together when the user accepts the permission dialog.
   */
  String[] permissions =
      {
          permission.READ_CALENDAR,
          permission.WRITE_CALENDAR
      };
  /**
   * Runs loadInitialScreens two seconds after setup; onDestroy removes the pending runnable and
   * drops the handler, so the task cannot run after destroy.
   */
  Handler mHandler = new Handler();
  Runnable mLoadRunable;
  /**
   * Counts calls to loadFullAdOrPromotion that fall to the ad branch; a full ad is shown when it
   * equals Utils.getFullAdCount(), and then it resets to 0.
   */
  int fullAdCounter = 0;
  FragmentTransaction ft;
  /**
   * Holds the menu index of the checked bottom item: 0 home, 1 calendar, 3 music, 4 kundali. Index
   * 2 is disabled in setupViews.
   */
  int currentTab = 0;

  /**
   * The tab to go back to when restoreTab runs after a flow such as kundali or a denied ad leaves
   * the real selection unchanged.
   */
  int previousTab = 0;

  /**
   * Set by markAdPending when the banner is hidden; resumeAdIfPending shows the banner again once,
   * on the next tab tap or when the back stack empties.
   */
  boolean rewardPending = false;

  private void onRateFinished() {

  }

  private void onRateClicked() {
    PreferenceUtills.getInstance(this).playstoreRateClick(true);
    onRateFinished();
  }

  private void showAd() {

    adManager.showDefaultBanner();

  }

  /**
   * The promotionCount here is the index of the sheet that was shown. 1 moves the pager to page 2,
   * 2 opens the panchang screen over it, and 3 moves to page 1. Any other value only closes the
   * sheet.
   */
  private void onPromoActionClick(int promotionCount, BottomSheetDialog dialog,
                                  View v) {

    if (promotionCount == 1) {
      binding.viewPager.setCurrentItem(2);
    }
    else if (promotionCount == 2) {
      replaceFragment(new PanchangFragment(), "REPLACE_MODE");
    }
    else if (promotionCount == 3) {
      binding.viewPager.setCurrentItem(1);
    }
    dialog.dismiss();
  }

  /**
   * Declining a feature promotion goes on to the plain yes/no exit confirmation.
   */
  private void onPromoSkipClick(BottomSheetDialog dialog, View v) {
    showExitDialogOnUi();
    dialog.dismiss();
  }

  private void onExitConfirmed(DialogInterface dialog, int which) {
    exitApp();
  }

  /**
   * Not cancelable, so the user must choose: Yes goes to the thank-you screen and finishes, No
   * only closes the dialog. The isFinishing check keeps show() from running on an activity that is
   * already closing.
   */
  private void showExitDialog() {
    androidx.appcompat.app.AlertDialog.Builder build =
        new androidx.appcompat.app.AlertDialog.Builder(this);
    build.setTitle(R.string.app_name);
    build.setIcon(R.mipmap.ic_launcher);
    build.setMessage(getString(R.string.exit_msg));
    build.setCancelable(false);
    build.setPositiveButton(getString(R.string.lbl_yes),
        (dialog, which) -> onExitConfirmed(dialog, which));
    build.setNegativeButton(getString(R.string.lbl_no), (dialog, which) -> {
      dialog.cancel();
    });
    Dialog alertDialog = build.create();
    if (isFinishing()) {
      return;
    }
    alertDialog.show();

  }

  /**
   * Closes the prompt before the rewarded ad starts; the outcome comes back through onRewardEarned
   * or onAdResult with id 0.
   */
  private void onHoroscopeAdConfirmed(DialogInterface dialog, int which) {
    dialog.dismiss();
    Analytics.getInstance().logClick(0,  "fa_horoscope_ad_play_confirm");
    showHoroscopeAd();


  }

  private void onKundaliAdConfirmed(DialogInterface dialog, int which) {
    dialog.dismiss();
    showKundaliAd();
    Analytics.getInstance().logClick(0, "fa_kundali_ad_play_confirm");
  }

  /**
   * restoreTab puts the bottom selection back to the tab the user was on before tapping kundali.
   */
  private void onKundaliAdDeclined(DialogInterface dialog, int which) {
    dialog.dismiss();
    Analytics.getInstance().logClick(0, "fa_kundali_ad_no_click");
    restoreTab();
  }

  // reward id 0: horoscope, 1: kundali
  private void showHoroscopeAd() {
    adManager.showRewardedAd(this,
        "Google", this, 0);
  }

  private void showKundaliAd() {
    adManager.showRewardedAd(this,
        AdManager.googleProviderName, this, 1);
  }

  private void exitApp() {
    Analytics.getInstance().logClick(0, "fa_app_exit_confirm");
    goToThankYou();
  }

  /**
   * getInt returns 0 when "screenNumber" is missing, and 0, 7 and unknown values reach default and
   * open nothing. Cases 5 and 6 change the pager and the checked tab themselves and return, while
   * the other cases push a fragment over the pager. For example, 6 moves to page 2 and checks menu
   * item 3 (music).
   */
  private void openScreenFromIntent() {
    if (getIntent().getExtras() != null) {
      int screenNumber = getIntent().getExtras().getInt("screenNumber");
      Fragment fragment = null;
      switch (screenNumber) {
        case 1:
          fragment = new DayListFragment(2);
          break;
        case 2:
          fragment = new DayListFragment(1);
          break;
        case 3:
          fragment = new HoroscopeFragment();
          break;
        case 4:
          fragment = new PanchangFragment();
          break;
        case 5:
          openCalendar();
          setTabSelected(1);
          return;
        case 6:
          binding.viewPager.setCurrentItem(2);
          setTabSelected(3);
          return;
        case 8:
          fragment = new ShubMuhurathFragment();
          break;
        default:
          return;
      }
      replaceFragment(fragment, "REPLACE_MODE");
    }
  }

  /**
   * Opens a contest screen only when the link carries an id and the device is online. pid and
   * title are passed on even when absent, so the fragment may get null for them.
   */
  private void openDeepLink() {
    if (getIntent().getData() != null) {
      Uri data = getIntent().getData();
      Objects.requireNonNull(data);
      String id = data.getQueryParameter("id");
      String pid = data.getQueryParameter("pid");
      String title = data.getQueryParameter("title");
      if (id != null && Utils.isOnline(this)) {
        Fragment fragment = new ContestDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putString("pid", pid);
        fragment.setArguments(bundle);
        replaceFragment(fragment, "REPLACE_MODE");
      }
    }

  }

  private void initCallbacks() {
    // Accepting asks the system for both calendar permissions with request code 1012, which
    // onRequestPermissionsResult matches. Declining still switches to the calendar page.
    callback = new PermissionDialog.Callback() {
      @Override
      public void onDenied() {
        Analytics.getInstance().logClick(0, "fa_calendar_permission_no");
        selectCalendarTab();
      }

      @Override
      public void onAccepted() {
        Analytics.getInstance().logClick(0, "fa_calendar_permission_access");
        HomeActivity.this.requestPermissions(permissions, 1012);
      }
    };
    // If the exit promotion cannot be shown, the fallback is the plain exit confirmation, posted
    // to the UI thread.
    exitCallbck = new ExitPramotionDialog.failBack() {
      @Override
      public void OnExitClick() {
        exitApp();
      }

      @Override
      public void OnExitPramotionFail() {
        showExitDialogOnUi();

      }

      @Override
      public void onClickInstall(String link) {
        Analytics.getInstance().logClick(0, "fa_app_exit_install_app");
        Utils.gotoLink(Utils.getProperUrl(link), HomeActivity.this);

      }
    };

    rateCallback = () -> onRateClicked();

    // Passed to checkAdsStatus once the ads SDK has initialised, so the banner is shown only after
    // that check.
    adCheckCallBack = () -> showAd();

  }

  private void resumeAdIfPending() {
    if (rewardPending) {
      adManager.showDefaultBanner();
      rewardPending = false;
    }
  }

  /**
   * The sheet offers three choices: accept runs the promotion's action, exit goes on to the exit
   * confirmation, and close only dismisses the sheet and leaves the user in the app.
   */
  private void showFeatureSheet(ExitAppFeatuteBeen bean, int promotionCount) {
    BottomSheetDialog dialog = new BottomSheetDialog(this);
    ExitFeatureBinding dBinding = DataBindingUtil.inflate(
     LayoutInflater.from(this), R.layout.exit_bottom_features_pramote, null, false);
    dBinding.featureIcon.setImageDrawable(bean.getIcon());
    dBinding.featureDescription.setText(bean.getDescription());
    dBinding.acceptButton.setText(bean.getAccept_button());
    dBinding.acceptButton.setOnClickListener(
        v -> onPromoActionClick(promotionCount, dialog, v));
    dBinding.exitButton.setOnClickListener(v -> onPromoSkipClick(dialog, v));
    dBinding.closeButton.setOnClickListener(v -> dialog.dismiss());

    dialog.setContentView(dBinding.getRoot());
    dialog.show();

  }

  private void selectCalendarTab() {
    binding.viewPager.setCurrentItem(1);
  }

  /**
   * Posting to the UI thread lets callers that may run on other threads, such as the exit
   * promotion failure callback, still build and show the dialog.
   */
  private void showExitDialogOnUi() {
    runOnUiThread(() -> showExitDialog());
  }

  /**
   * The stored index cycles 1, 2, 3 and then back to 0. For example, showing promotion 3 resets
   * the local value to -1 and stores 0, so the next exit takes the first-exit branch in
   * onBackPressed again; showing 1 stores 2.
   */
  private void showExitPromotion(int promotionCount) {
    showFeatureSheet(
        ExitAppFeatuteBeen.getExitFeeatureBeen(promotionCount, this),
        promotionCount);
    if (promotionCount == 3) {
      promotionCount = -1;
    }
    PreferenceUtills.getInstance(this)
        .setIntData("app_exit_pramotion", promotionCount + 1);
  }

  private void goToThankYou() {
    startActivity(new Intent(this, ThankyouActivity.class));
    finish();
  }

  /**
   * Runs on every onStart; it schedules the sync and notification work on the application context,
   * so the work does not depend on this activity.
   */
  private void startBackgroundWork() {
    WorkMangerCommonUtils.startSyncData(CalendarApplication.getInstance());
    WorkManagerSetNotification.Companion.startManager(CalendarApplication.getInstance());

    PreferenceUtills.getInstance(this).setBooleanData("prefClearGoogleCalendar",
        true);
  }

  /**
   * Pops the back stack one entry at a time, recursively, until the container shows a fragment of
   * the same class as the argument, or the container is empty. For example, with horoscope under
   * panchang, a request for horoscope pops panchang and stops.
   */
  private void popBackStackIfDifferent(Fragment fragment) {
    Fragment fragmentByTag =
        getSupportFragmentManager().findFragmentById(R.id.main_container);
    if (fragmentByTag != null && !fragment.getClass().getName().equals(fragmentByTag.getClass()
        .getName())) {
      getSupportFragmentManager().popBackStackImmediate();
      popBackStackIfDifferent(fragment);
    }
  }

  private void initAds() {
    MobileAds.initialize(this, this::onAdsInitialized);
  }

  /**
   * The adapter and listener are set before the delayed task is posted, so the intent screen opens
   * over a ready pager. The ad manager is created here because initAds' callback uses it.
   */
  private void setupViews() {
    remoteConfig = new RemoteConfigUtil();
    remoteConfig.fechAndactivate(this);
    adManager = new AdManager(this);
    Utils.preventCapture(this);
    fabClickHandler.bind(this, binding);
    binding.bottomNavigation.setBackground(null);
    binding.bottomNavigation.getMenu().getItem(2).setEnabled(false);
    MaterialShapeDrawable bottomNavigationBarBackground =
        (MaterialShapeDrawable) binding.bottomAppBar.getBackground();
    ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = bottomNavigationBarBackground.getShapeAppearanceModel().toBuilder();
    shapeAppearanceModelBuilder.setAllCorners(CornerFamily.ROUNDED, 20.0F);
    bottomNavigationBarBackground.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());
    binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
    // A limit of 4 keeps the neighbouring pages alive, so switching tabs does not rebuild them.
    binding.viewPager.setOffscreenPageLimit(4);
    pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
    binding.viewPager.setAdapter(pagerAdapter);
    mLoadRunable = this::loadInitialScreens;
    mHandler.postDelayed(mLoadRunable, 2000);
  }

  /**
   * Logs each ad network adapter's status, then asks the ad manager to check whether ads apply.
   * requireNonNull throws if a listed adapter has no status.
   */
  private void onAdsInitialized(InitializationStatus initializationStatus) {
    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
    for (String adapterClass : statusMap.keySet()) {
      AdapterStatus status = statusMap.get(adapterClass);
      Objects.requireNonNull(status);
      Log.e("MyApp",
          String.format(
            "Adapter name: %s, Description: %s, Latency: %d", adapterClass,
            status.getDescription(), status.getLatency()));
    }
    adManager.checkAdsStatus(adCheckCallBack);
  }

  private void loadInitialScreens() {
    openScreenFromIntent();
    openDeepLink();
  }

  /**
   * Used as the positive action of the dialog that handlePermissionResults may show. It moves to
   * the calendar page whether or not the permission was granted.
   */
  private void onPermissionDialogOk(DialogInterface dialog,
                                    int which) {
    if (dialog != null) {
      dialog.dismiss();
    }
    Analytics.getInstance().logClick(R.id.calendar, "Calendar");
    selectCalendarTab();
  }

  /**
   * Handles a failed reward with id 0 (horoscope) or 1 (kundali). If the provider is Google, the
   * user gets the content anyway with a toast, and kundali also restores the tab. Any other
   * provider falls through to a retry of showRewardedAd with the same provider and id. Other ids
   * are ignored.
   */
  @Override
  public void onAdResult(String providerName, int id) {
    if (id == 0) {
      Analytics.getInstance().logClick(0, "fa_horoscope_ad_play_failed");
      if ("Google".equals(providerName)) {
        replaceFragment(new HoroscopeFragment(), "REPLACE_MODE");
        Toast.makeText(getApplicationContext(), getString(R.string.reward_fail), Toast.LENGTH_SHORT).show();
        return;
      }
    }
    else if (id == 1) {
      Analytics.getInstance().logClick(0, "fa_kundali_ad_play_failed");
      if (AdManager.googleProviderName.equals(providerName)) {
        startActivity(new Intent(this, KundaliDashBoardActivity.class));
        Toast.makeText(getApplicationContext(), getString(R.string.reward_fail), Toast.LENGTH_SHORT).show();
        restoreTab();
        return;
      }
    }
    else {
      return;
    }
    adManager.showRewardedAd(this, providerName, this, id);
  }

  /**
   * Ad-free users get neither path. When online and the promotion date is not valid, only the
   * promotion counter moves. Otherwise the ad counter runs: if getFullAdCount() were 3, calls with
   * the counter at 0, 1 and 2 only increment it, and the fourth call shows the ad and resets it.
   */
  public void loadFullAdOrPromotion() {
    Log.e("loadFullADorPramotion","in");
    Log.e("loadFullADorPramotion", " : " + fullAdCounter);
    if (AdFreePrefs.getInstance(this).isAdFree()) {
      return;
    }
    if (Utils.isOnline(this) && !PreferenceUtills.getInstance(this).IsValidPramotionDate()) {
      if (promotionCount == 4) {
        new PromotionDialog(this);
      }
      else promotionCount++;
    }
    else if(fullAdCounter == Utils.getFullAdCount()) {
      fullAdCounter = 0;
      adManager.showFullAd(this,
          "Google");
    } else fullAdCounter++;
  }

  /**
   * It only forwards to fabClickHandler.openCreateScreen; no ad state in this class changes.
   */
  public void refreshBanner() {

    fabClickHandler.openCreateScreen(null, "null");
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // Every tab tap first clears screens pushed over the pager and closes an open FAB menu, so the
    // chosen page is visible.
    popAllFragments();
    resumeAdIfPending();
    if (binding.frameFab.getVisibility() == View.VISIBLE) {
      fabClickHandler.triggerFabClick();
    }
    // previousTab is saved before the switch, so restoreTab can undo the kundali selection that
    // openKundali triggers.
    previousTab = currentTab;
    // This is for not repeating the same action if we clicked the current tab;
    // home and kundali tabs always run their action
    if (!(currentTab != 0 && currentTab != 4 && item.getItemId()
        == binding.bottomNavigation.getMenu().getItem(previousTab).getItemId())) {
      switch (item.getItemId()) {
        case R.id.home:
          Analytics.getInstance().logClick(0, "fa_bottomsheet_home_click");
          binding.viewPager.setCurrentItem(0);
          currentTab = 0;
          loadFullAdOrPromotion();
          break;
        case R.id.kundali:
          Analytics.getInstance().logClick(0, "fa_bottomsheet_kundali_click");
          currentTab = 4;
          openKundali();
          // openKundali() has checked the previous tab again, so the kundali item stays unselected.
          return false;
        case R.id.calendar:
          Analytics.getInstance().logClick(0, "fa_bottomsheet_calendar_click");
          openCalendar();
          currentTab = 1;
          break;
        case R.id.music:
          Analytics.getInstance().logClick(0, "fa_bottomsheet_music_click");
          binding.viewPager.setCurrentItem(2);
          currentTab = 3;
          break;
      }
    }

    // Returning true lets the tapped item show as checked; tapping the current calendar or music
    // tab also returns true and does nothing else.
    return true;
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context applies the locale that LocaleHelper chooses before any resources
    // are loaded.
    super.attachBaseContext(LocaleHelper.onAttach(newBase));
  }

  /**
   * With the remote kundali flag off, ad-free users go straight to the dashboard. Other users go
   * to ProActivity if the kundali date is valid, get the reward prompt if online, or get a
   * no-network toast otherwise. With the flag on, the screen needs a network connection and a pro
   * account. The final restoreTab runs on every path, so the previous tab stays checked even after
   * the dashboard opens.
   */
  public void openKundali() {
    if (!remoteConfig.getKundaliStatus()) {
      if (!AdFreePrefs.getInstance(CalendarApplication.getAppContext()).isAdFree()) {
        if (PreferenceUtills.getInstance(CalendarApplication.getAppContext()).IsValidKundaliDate()) {
          Intent i = new Intent(this, ProActivity.class);
          startActivity(i);
          restoreTab();
        }
        else if (Utils.isOnline(getApplicationContext())) {
          showKundaliRewardDialog();
        }
        else {
          restoreTab();
          Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_LONG)
              .show();
        }
      }
      else {
        Intent i = new Intent(this, KundaliDashBoardActivity.class);
        startActivity(i);
      }
    }
    else if (!Utils.isOnline(this)) {
      restoreTab();
      Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT)
          .show();
    }
    else if (!PreferenceUtills.getInstance(this).IsProAccount()) {
      Analytics.getInstance().logClick(0, "fa_kundali_pro_popup_open");
      Intent i = new Intent(this, ProActivity.class);
      startActivity(i);
      restoreTab();
    }
    else {
      Intent i = new Intent(this, KundaliDashBoardActivity.class);
      startActivity(i);
    }
    restoreTab();
  }

  /**
   * The fragment's class name serves as both tag and back stack name. When a fragment of that
   * class already exists, the new instance and its arguments are dropped, and the stack is popped
   * back to the existing one. Any stack type other than "ONLY_PUSH_MODE" adds the transaction to
   * the back stack.
   */
  public void replaceFragment(Fragment fragment, String stackType) {
    ft = getSupportFragmentManager().beginTransaction();
    String f_tag = fragment.getClass().getName();
    if (getSupportFragmentManager().findFragmentByTag(f_tag) == null) {
      Log.e("fragmentname", "if : " + fragment.getClass().getName());
      ft.replace(R.id.main_container, fragment, f_tag);
      if (!stackType.equals("ONLY_PUSH_MODE")) {
        Log.e("!ONLY_PUSH_MODE", "in");
        ft.addToBackStack(f_tag);
      }
      ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      ft.commit();
      return;
    }

    Log.e("fragmentname", "goBackToFragment : " + fragment.getClass().getName());
    popBackStackIfDifferent(fragment);
  }

  /**
   * Before API 23 calendar permissions are granted at install, so the check is skipped. If either
   * permission is missing, the PermissionDialog and its callback decide what happens next, and the
   * tab switch waits for them.
   */
  public void openCalendar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

      if (ContextCompat.checkSelfPermission(this, permissions[0])
          != PackageManager.PERMISSION_GRANTED
          || ContextCompat.checkSelfPermission(this, permissions[1])
          != PackageManager.PERMISSION_GRANTED) {
        PermissionDialog dailog = new PermissionDialog(this, callback);
        dailog.setCancelable(false);
        return;
      }
    }
    Analytics.getInstance().logClick(R.id.calendar, "Calendar");
    selectCalendarTab();
  }

  /**
   * When the remote flag turns the prompt off, the horoscope opens directly with no ad. Declining
   * the prompt only closes it and opens nothing.
   */
  public void showHoroscopeReward() {
    if (remoteConfig.isHororewardDailog()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getResources().getString(R.string.horoscope));
      builder.setMessage(getResources().getString(R.string.rewardMessage));
      builder.setPositiveButton(getResources().getString(R.string.yes),
          (dialogInterface, i) -> onHoroscopeAdConfirmed(dialogInterface, i));
      builder.setNegativeButton(getResources().getString(R.string.no),
          (dialogInterface, i_) -> {
            Analytics.getInstance().logClick(0, "fa_horoscope_ad_no_click");
            dialogInterface.dismiss();
          });
      AlertDialog alertDialog = builder.create();
      if (isFinishing()) {
        return;
      }
      alertDialog.show();
      // The buttons exist only after show(), so their colours are set after it.
      alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
      alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }
    else {
      replaceFragment(new HoroscopeFragment(), "REPLACE_MODE");
    }
  }

  /**
   * Pops one entry at a time, recursively, until the back stack is empty. Each pop is immediate,
   * so the count read on the next call is already updated.
   */
  void popAllFragments() {
    Log.e("goToHomeFragments", "" + getSupportFragmentManager().getBackStackEntryCount());
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStackImmediate();
      popAllFragments();
    }
  }

  /**
   * Not cancelable, so the user must pick yes or no, and both paths settle the tab: yes through
   * the ad outcome, no through restoreTab.
   */
  public void showKundaliRewardDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getResources().getString(R.string.kundali));
    builder.setMessage(getResources().getString(R.string.rewardMessageKundali));
    builder.setPositiveButton(getResources().getString(R.string.lbl_yes),
        (dialogInterface, i) -> onKundaliAdConfirmed(dialogInterface, i));
    builder.setNegativeButton(getResources().getString(R.string.lbl_no),
        (dialogInterface, i) -> onKundaliAdDeclined(dialogInterface, i));
    builder.setCancelable(false);
    AlertDialog alertDialog = builder.create();
    if (isFinishing()) {
      return;
    }
    alertDialog.show();
    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
  }

  /**
   * Hides the banner and records that it must come back; resumeAdIfPending does the reverse.
   */
  public void markAdPending() {
    rewardPending = true;
    adManager.hideBanner();
  }

  public void onResumeHook() {
  }

  /**
   * Priorities in order: close an open FAB menu, then pop a pushed screen, then return the pager
   * to home, and only on the home page with nothing pushed, run the exit flow.
   */
  @Override
  public void onBackPressed() {
    Log.e("backcount", "" + getSupportFragmentManager().getBackStackEntryCount());
    if (binding.frameFab.getVisibility() == View.VISIBLE) {
      fabClickHandler.triggerFabClick();
    }
    else if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
      getSupportFragmentManager().popBackStackImmediate();
      // after pop back, if we have a Fragment, we should not show Ads
      if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
        if(binding.viewPager.getCurrentItem() == 0) {
          loadFullAdOrPromotion();
        }
        resumeAdIfPending();
      }
    }
    else if (binding.viewPager.getCurrentItem() > 0) {
      binding.viewPager.setCurrentItem(0);
      binding.bottomNavigation.setSelectedItemId(R.id.home);
      loadFullAdOrPromotion();
    }
    else {
      // The stored exit index picks the exit screen. At 0, an online, non-ad-free user gets
      // ExitPramotionDialog and anyone else gets the plain confirmation, and the index becomes 1.
      // Any other value shows that feature sheet through showExitPromotion.
      int promotionConut;
      PreferenceUtills utillsInstace = null;
      if (Utils.isOnline(this) && !AdFreePrefs.getInstance(this).isAdFree()) {
        utillsInstace = PreferenceUtills.getInstance(this);
        promotionConut = utillsInstace.getIntData("app_exit_pramotion", 0);
        Analytics.getInstance().logClick(0, "fa_app_exit_dialogue");
        if (promotionConut == 0) {
          new ExitPramotionDialog(this, exitCallbck);
          utillsInstace.setIntData("app_exit_pramotion", promotionConut + 1);
          return;
        }
      }
      else {
        utillsInstace = PreferenceUtills.getInstance(this);
        promotionConut = utillsInstace.getIntData("app_exit_pramotion", 0);
        if (promotionConut == 0) {
          showExitDialogOnUi();
          utillsInstace
              .setIntData("app_exit_pramotion", promotionConut + 1);
          return;
        }
      }
      showExitPromotion(promotionConut);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.AppTheme);
    // Passing null instead of the saved state means the framework restores no earlier fragments,
    // so the pager and container always start fresh.
    super.onCreate(null);
    binding = DataBindingUtil.setContentView(this, R.layout.home_activity);
    // Order matters: setupViews creates adManager, and initCallbacks sets adCheckCallBack, both
    // before the ads SDK can call onAdsInitialized, which uses them.
    setupViews();
    initCallbacks();
    initAds();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    callback = null;
    exitCallbck = null;
    rateCallback = null;
    adCheckCallBack = null;
    if(mHandler != null) {
      mHandler.removeCallbacks(mLoadRunable);
      mLoadRunable = null;
      mHandler = null;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    Log.e("homepause","in");
    // Ads are torn down on every pause; onResume only reruns the counter logic and does not
    // rebuild them here.
    adManager.destroyAds();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
    // The parent's handler judges the result and may show a dialog whose OK goes to
    // onPermissionDialogOk. The calendar page opens here only for request code 1012 with the
    // permissions granted.
    boolean requiredPermissionGranted =
        handlePermissionResults(requestedPermissions, grantResults, (dialog, which) ->
            onPermissionDialogOk(dialog, which));
    if (requestCode == 1012
        && requiredPermissionGranted) {
      Analytics.getInstance().logClick(R.id.calendar, "Calendar");
      selectCalendarTab();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Returning to the first page counts toward the next full ad or promotion, just as a home tab
    // tap does.
    if(binding.viewPager.getCurrentItem() == 0) {
      loadFullAdOrPromotion();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    RateMeDialogTimer.onStart(this);
    // The rate prompt is offered at most once: after it is launched, the rate status flag is
    // cleared, so later starts skip it.
    if (PreferenceUtills.getInstance(this).IsRateStatus()) {
      if (RateMeDialogTimer.shouldShowRateDialog(this, 2, 5)) {
        Utils.rateLauncher(this, getSupportFragmentManager(), rateCallback);
        PreferenceUtills.getInstance(this)
            .setIsRateStatus(false);
      }
    }
    startBackgroundWork();
  }

  public void onRewardDismissed() {

  }

  @Override
  public void onRewardEarned(int id) {
    if (id == 0) {
      Calendar calendar = Calendar.getInstance();
      calendar.add(5, 1);
      PreferenceUtills.getInstance(this)
          .setValidDate(calendar.getTime().toString());
      replaceFragment(new HoroscopeFragment(), "REPLACE_MODE");
      onRewardDismissed();

    }
    else if (id == 1) {
      Calendar c = Calendar.getInstance();
      c.add(5, 1);
      PreferenceUtills.getInstance(CalendarApplication.getAppContext())
          .setValidKundaliDate(c.getTime().toString());
      int mCount = PreferenceUtills.getInstance(CalendarApplication.getAppContext())
          .getKundaliCount();
      PreferenceUtills.getInstance(CalendarApplication.getAppContext())
          .setKundaliCount(mCount + 1);
      Intent i = new Intent(this, KundaliDashBoardActivity.class);
      startActivity(i);
    }
  }

  /**
   * Checks the given menu index without firing the selection listener, and records the old tab so
   * restoreTab can go back to it.
   */
  public void setTabSelected(int currentTab) {
    previousTab = this.currentTab;
    binding.bottomNavigation.getMenu().getItem(currentTab).setChecked(true);
    this.currentTab = currentTab;
  }

  /** Sign-in for the home page: the Google sign-in of SignInActivity, reported to a LoginCallback. */
  public void signIn(LoginCallback loginCallback, String source) {
    // Adapts the parent's SignInCallback to the caller's LoginCallback, forwarding the success or
    // the error unchanged.
    startSignIn(new SignInCallback() {
      @Override
      public void onSuccess() {
        loginCallback.onSuccess();
      }

      @Override
      public void onError(Throwable throwable) {
        loginCallback.onFailure(throwable);
      }
    }, source);
  }

  public void logout() {
    signOut();
  }

  /**
   * previousTab is left as it is, so repeated calls keep returning to the same tab.
   */
  public void restoreTab() {
    currentTab = previousTab;
    binding.bottomNavigation.getMenu().getItem(previousTab).setChecked(true);
  }
}
