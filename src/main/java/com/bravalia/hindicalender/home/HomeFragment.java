/*
 * Runs the home screen. It fills the dashboard cards (events, notes, checklists, holidays,
 * horoscope, panchang, chogadiya, banners, daily status categories and the music god list), the
 * navigation drawer, and the festival-offer and exit-promotion purchase dialogs, and it drives a
 * step-based tutorial. onViewCreated wires the callbacks, builds the views, observes the list
 * LiveData and fetches remote config. applyRemoteConfig then decides which cards appear and
 * schedules the next tutorial tip. onResume re-observes the activity-scoped HomeViewModel and
 * starts a one-second chogadiya tick, which onPause and onStop cancel. The offerDialog and
 * billingManager fields are shared: whichever dialog was built last owns them, and every billing
 * callback dismisses that dialog.
 */
package com.bravalia.hindicalender.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.CalendarApplication;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.androidsx.rateme.OnRatingListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chennai.tamilcalender.R;
import com.facebook.FacebookSdk;
import com.google.android.material.navigation.NavigationView;
import com.helper.date.DateFormatUtils;
import com.hindicalendar.banner_lib.custom_ui.slider.BannerSliderAdapter;
import com.hindicalendar.banner_lib.custom_ui.slider.SliderIndicator;
import com.hindicalendar.banner_lib.model.BannerData;
import com.hindicalendar.banner_lib.model.BannerImages;
import com.hindicalender.horoscope_lib.model.HoroscopeData;
import com.hindicalender.horoscope_lib.model.HoroscopeResponse;
import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.TutorialHelper;
import com.bravalia.hindicalender.ViewBindings;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.Utilis.PanchangUtils;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil;
import com.bravalia.hindicalender.Utilis.UiUtils;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.adprefs.AdFreePrefs;
import com.bravalia.hindicalender.adprefs.AdManager;
import com.bravalia.hindicalender.billing.BillingCallback;
import com.bravalia.hindicalender.billing.BillingFlowCallback;
import com.bravalia.hindicalender.billing.BillingManager;
import com.bravalia.hindicalender.billing.PurchaseListener;
import com.bravalia.hindicalender.billing.PurchaseResultCallback;
import com.bravalia.hindicalender.calendar.CalendarDay;
import com.bravalia.hindicalender.calendar.HolidayCalendarDay;
import com.bravalia.hindicalender.chogadiya.Chogadiya;
import com.bravalia.hindicalender.chogadiya.ChogadiyaFragment;
import com.bravalia.hindicalender.contest.ui.ContestDetailFragment;
import com.bravalia.hindicalender.contest.ui.ContestFragment;
import com.bravalia.hindicalender.dailyshare.data.CategoryPostRepository;
import com.bravalia.hindicalender.dailyshare.data.model.response.Categories;
import com.bravalia.hindicalender.dailyshare.data.model.response.Data;
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner;
import com.bravalia.hindicalender.dailyshare.ui.CategoryDetailsFragment;
import com.bravalia.hindicalender.dailyshare.ui.CategoryDetailsPageActivity;
import com.bravalia.hindicalender.dailyshare.ui.adapter.CategoryAdapter;
import com.bravalia.hindicalender.databinding.BannerSliderBinding;
import com.bravalia.hindicalender.databinding.CategoriesBinding;
import com.bravalia.hindicalender.databinding.FestivalOfferBinding;
import com.bravalia.hindicalender.databinding.FragmentMainBinding;
import com.bravalia.hindicalender.databinding.MusicGodListBinding;
import com.bravalia.hindicalender.databinding.PromotionDialogBinding;
import com.bravalia.hindicalender.daylist.DayListFragment;
import com.bravalia.hindicalender.horoscope.HoroscopeFragment;
import com.bravalia.hindicalender.horoscope.RashiListActivity;
import com.bravalia.hindicalender.inAppADs.adFree.HoroAdFreeActivity;
import com.bravalia.hindicalender.inAppADs.adFree.RemoveAdsActivity;
import com.bravalia.hindicalender.language_selection.LanguageSelectionActivity;
import com.bravalia.hindicalender.login.LoginCallback;
import com.bravalia.hindicalender.mantra.GodListAdapter;
import com.bravalia.hindicalender.mantra.GodListFragment;
import com.bravalia.hindicalender.mantra.MantraActivity;
import com.bravalia.hindicalender.offer.CurrentCalendarItem;
import com.bravalia.hindicalender.offer.OfferImage;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.bravalia.hindicalender.panchang.PanchangFragment;
import com.bravalia.hindicalender.pramotions.ExitPramotionDialog;
import com.bravalia.hindicalender.pro.ProActivity;
import com.bravalia.hindicalender.settings.SettingsActivity;
import com.bravalia.hindicalender.shubmuhurath.ShubMuhurathFragment;
import com.bravalia.hindicalender.translationHelp.TranslationHelpActivity;
import com.bravalia.hindicalender.ui.checklist.CheckListAdapter;
import com.bravalia.hindicalender.ui.checklist.CheckListFragment;
import com.bravalia.hindicalender.ui.events.EventAdapter;
import com.bravalia.hindicalender.ui.events.EventsFragment;
import com.bravalia.hindicalender.ui.holiday.HolidayAdapter;
import com.bravalia.hindicalender.ui.holiday.HolidayFragment;
import com.bravalia.hindicalender.ui.notes.NotesAdapter;
import com.bravalia.hindicalender.ui.notes.NotesFragment;
import com.bravalia.hindicalender.weather.WeatherActivity;
import com.bravalia.hindicalender.youtube.YoutubeFragment;
import com.promotion_lib.model.AppPromotionData;
import com.promotion_lib.model.PromotionResponseData;
import com.shri.mantra.data.entity.GodModel;
import com.tutorial.listener.TutorialListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;

/**
 * One click entry point for three sources. onClick dispatches by view id across the main layout,
 * the drawer header and the promotion dialog, all of which reach it through data-binding click
 * handlers or setOnClickListener(this). Drawer menu items arrive separately through
 * onNavigationItemSelected.
 */
public class HomeFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener, ClickHandler, View.OnClickListener {

    /**
     * Root data binding inflated in onCreateView. Every card on the page is reached through its
     * content sub-binding, and the fasting, holiday, panchang and chogadiya values are pushed into
     * it as binding variables.
     */
    FragmentMainBinding mainBinding;

    /**
     * Created in initViews. dismissLoadingAndTutorial calls isShowing on it without a null check,
     * so any path that reaches that method relies on initViews having run first.
     */
    ProgressDialog progressDialog;
    /**
     * Stays null until showBanners builds an indicator for a non-empty banner list, which is why
     * onResume and the banner click handler check it before calling resume and pause.
     */
    private SliderIndicator bannerIndicator;
    /**
     * These three bindings are inflated with a null parent and attached later. The banner binding
     * goes into bannerContainer; the music and categories roots go into the primary or secondary
     * container chosen by the layout setup methods.
     */
    BannerSliderBinding bannerBinding;
    MusicGodListBinding musicBinding;
    CategoriesBinding categoriesBinding;

    /**
     * Obtained from the activity's ViewModelProvider, so the instance and its LiveData are shared
     * with anything else scoped to the same activity. releaseViews sets it to null in onDestroy.
     */
    HomeViewModel viewModel;

    private ExitPramotionDialog exitPramotionDialog;

    // Data fields
    private RemoteConfigUtil remoteConfig;

    /**
     * Set by bindPromotion and loaded again into promoIcon each time the drawer opens.
     */
    private String promotionIconUrl;

    // Adapters
    private GodListAdapter godAdapter;
    /**
     * Each list adapter is rebuilt on every LiveData emission. The null test on the old adapter
     * only tells the first emission apart, so the PagerSnapHelper is attached to that RecyclerView
     * once.
     */
    private NotesAdapter notesAdapter;
    private EventAdapter eventsAdapter;
    private CheckListAdapter checklistAdapter;
    private HolidayAdapter holidayAdapter;

    private CategoryAdapter categoryAdapter;

    // UI References
    private AlertDialog offerDialog;
    /**
     * Looked up lazily in updateMenuLoginState the first time either one is null, then reused.
     */
    private MenuItem loginMenuItem, logoutMenuItem;

    // State
    private BillingManager billingManager;
    /**
     * Copied from the remote config discount flag in applyRemoteConfig. It gates every
     * festival-offer check: the tutorial steps, the exit-dialog dismissal and
     * dismissLoadingAndTutorial.
     */
    private boolean discountActive;

    // Tutorial
    TutorialHelper tutorialHelper;

    // Menu
    View headerView;

    // CallBacks, Listeners
    BannerFragment.BannerClickListener bannerListener;
    OnRatingListener rateCallback;
    GodListAdapter.OnGodClickListener godClickListener;
    RemoteConfigUtil.IRemoteConfigCallBack remoteConfigCallback;
    TutorialListener tutorialListener;
    CategoryAdapter.CategoryClickListener categoryClickListener;

    /**
     * Billing error and message path shared by the purchase and restore flows. It toasts through
     * the application context rather than the fragment's, then dismisses whichever dialog
     * offerDialog currently holds.
     */
    BillingCallback billingCallback = new BillingCallback() {
        @Override
        public void onError(String productId, String description) {
            Toast.makeText(FacebookSdk.getApplicationContext(), description, Toast.LENGTH_SHORT).show();
            offerDialog.dismiss();
        }

        @Override
        public void onMessage(String message) {
            Toast.makeText(FacebookSdk.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            offerDialog.dismiss();
        }
    };


    /**
     * Sku query flow. onSkuDetailsLoaded launches billing for the first sku, and passes this same
     * callback so the later purchase update comes back to onPurchasesUpdated here, which
     * acknowledges the first purchase through handlePurchase.
     */
    BillingFlowCallback billingFlowCallback = new BillingFlowCallback() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
            handlePurchase(purchaseList.get(0));
            offerDialog.dismiss();
        }

        @Override
        public void onFailure(BillingResult result) {

            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            offerDialog.dismiss();
        }

        @Override
        public void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            // Only the first SkuDetails entry is used; each sku query in this fragment asks for
            // the single festival pro key.
            billingManager.launchBillingFlow(getActivity(), skuDetailsList.get(0), this);
            offerDialog.dismiss();
        }
    };

    /**
     * Reached after billingManager.acknowledgePurchase. Only an acknowledged purchase unlocks pro
     * through onPurchaseSuccess.
     */
    PurchaseResultCallback purchaseResultCallback = new PurchaseResultCallback() {
        @Override
        public void onPurchaseAcknowledged(Purchase purchase, BillingResult result) {
            onPurchaseSuccess();
            offerDialog.dismiss();
        }

        @Override
        public void onPurchaseFailed() {
            Toast.makeText(FacebookSdk.getApplicationContext(), "Purchase Failed", Toast.LENGTH_SHORT).show();
            offerDialog.dismiss();
        }
    };

    /**
     * Restore result from queryPurchases. Only the "inapp" type is handled. Holding either the
     * regular pro key or the festival pro key counts as pro; otherwise a "no pro" toast is shown.
     */
    PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchasesFetched(String type, List<Purchase> purchaseList) {
            if (type.equals("inapp")) {

                if (Utils.isInPurchaseList(purchaseList, getString(R.string.key_pro)) || Utils.isInPurchaseList(purchaseList, getString(R.string.festival_key_pro))) {

                    onPurchaseSuccess();
                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_pro), Toast.LENGTH_SHORT).show();
                }

                offerDialog.dismiss();
            }
        }
    };

    /**
     * Target of the offerCheck observer registered in dismissLoadingAndTutorial; an inactive offer
     * is silently ignored.
     */
    private void showOfferIfActive(CurrentCalendarItem offer) {
        if (offer.isActive()) showFestivalOfferDialog();
    }

    /** Registered once, so a later dismissal adds no observer and shows no cached offer again. */
    private final Observer<CurrentCalendarItem> offerCheck = this::showOfferIfActive;

    /** Hands the festival offer to check once: the observer is removed after its first value. */
    private void observeOfferOnce(Observer<CurrentCalendarItem> check) {
        // An anonymous class is used rather than a lambda so that removeObserver(this) can refer
        // to the observer itself. It is removed before check runs, so a check that registers
        // another observer does not get the same value twice.
        viewModel.festivalOffer.observe(this, new Observer<CurrentCalendarItem>() {
            @Override
            public void onChanged(CurrentCalendarItem offer) {
                viewModel.festivalOffer.removeObserver(this);
                check.onChanged(offer);
            }
        });
    }

    /**
     * Left button of the in-page update banner. It hides the banner and stores today's date as the
     * update date. The null return satisfies the Kotlin Unit return type of the action passed to
     * setLeftButtonAction.
     */
    private Unit onUpdateLater() {
        mainBinding.content.updateView.hide();
        saveUpdateDate();
        return null;

    }

    /**
     * The raw List comes from the godList LiveData. Both a null and an empty list hide the whole
     * music card rather than showing an empty row.
     */
    private void onGodListChanged(List list) {
        Log.e("getGodList", "observe");
        if (list != null && list.size() > 0) {
            Log.e("getGodList", "if");
            musicBinding.godListCard.setVisibility(View.VISIBLE);
            godAdapter.setGods(list);
        } else {
            Log.e("getGodList", "else");
            musicBinding.godListCard.setVisibility(View.GONE);
        }
    }

    /**
     * Right button of the update banner. It opens the update screen, then records the date the
     * same way the "later" path does.
     */
    private Unit onUpdateNow() {
        mainBinding.content.updateView.hide();
        Utils.openUpdate(requireActivity());
        saveUpdateDate();
        return null;
    }


    /**
     * Invoked for every events emission with the itemWidth computed once in observeLists. Creating
     * a second PagerSnapHelper for the same RecyclerView would fail, because the first one has
     * already installed its fling listener; hence the first-emission test.
     */
    private void onEventsLoaded(int itemWidth, List list) {
        Log.e("initObservableNEHC", "getEvents " + list.size());
        if (eventsAdapter == null)
            new PagerSnapHelper().attachToRecyclerView(mainBinding.content.eventsCard.recyclerView);

        // A list with zero or one item gets 0 instead of itemWidth, so itemWidth only applies when
        // there are at least two items.
        eventsAdapter = new EventAdapter(requireActivity(), list,
                list.size() <= 1 ? 0 : itemWidth);
        // A fresh adapter replaces the old one instead of updating it, so scroll position inside
        // the card resets on each emission. The empty view is the inverse of list emptiness.
        mainBinding.content.eventsCard.recyclerView.setAdapter(eventsAdapter);
        ViewBindings.setEventVisibility(mainBinding.content.eventsCard.recyclerView, list);
        mainBinding.content.eventsCard.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs from showTutorialTask after its delay. The tip is skipped if the fragment has lost its
     * activity in the meantime. The loading dialog is dismissed either way, and that dismissal may
     * also start the festival-offer check once the tutorial is at step 7 or later.
     */
    private void showTutorialTip(View targetView, int resDesc, int resTitle, String key, int yOffset) {
        FragmentActivity activity = getActivity();
        if (activity != null)
            tutorialHelper.showTip(activity, targetView, resDesc, resTitle, key, yOffset);
        dismissLoadingAndTutorial();
    }

    /**
     * Same flow as onEventsLoaded, applied to the notes card.
     */
    private void onNotesLoaded(int itemWidth, List list) {
        if (notesAdapter == null)
            new PagerSnapHelper().attachToRecyclerView(mainBinding.content.notesCard.recyclerView);

        // Same width rule as events: 0 for zero or one note, itemWidth otherwise.
        notesAdapter = new NotesAdapter(requireActivity(), list,
                list.size() <= 1 ? 0 : itemWidth);
        mainBinding.content.notesCard.recyclerView.setAdapter(notesAdapter);
        ViewBindings.setNotesVisibility(mainBinding.content.notesCard.recyclerView, list);
        mainBinding.content.notesCard.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a non-cancelable dialog and stores it in offerDialog, replacing any earlier dialog
     * reference, and creates a new BillingManager, so later billing callbacks act on this dialog.
     * Text, dates and image are filled in asynchronously from the first festival-offer value via
     * observeOfferOnce.
     */
    private void showFestivalOfferDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        final FestivalOfferBinding binding = FestivalOfferBinding.inflate(getLayoutInflater());
        dialogBuilder.setView(binding.getRoot());
        dialogBuilder.setCancelable(false);
        offerDialog = dialogBuilder.create();
        offerDialog.show();

        billingManager = new BillingManager(getContext());
        binding.closeButton.setOnClickListener(view -> onFestivalOfferDismiss(view));

        observeOfferOnce(offer -> bindOfferDialog(binding, offer));

        binding.buyButton.setOnClickListener(view -> onFestivalOfferClick(view));
        binding.offerImage.setOnClickListener(view -> onFestivalOfferPurchase(view));
    }

    /**
     * Sets both the ad-free pro flag and the pro-account flag, then relaunches HomeActivity with
     * clearing flags so the whole UI restarts in its pro state.
     */
    private void onPurchaseSuccess() {
        AdFreePrefs.getInstance(getContext()).setProPurchased(true);
        PreferenceUtills.getInstance(getContext()).setIsProAccount(true);

        Intent intent = new Intent(getContext(), HomeActivity.class);
        offerDialog.dismiss();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Same flow as onEventsLoaded, applied to the checklist card.
     */
    private void onChecklistLoaded(int itemWidth, List checklist) {
        if (checklistAdapter == null)
            new PagerSnapHelper().attachToRecyclerView(mainBinding.content.checklistCard.recyclerView);

        // The comparison is written the other way round but gives the same result: itemWidth only
        // for more than one item.
        checklistAdapter = new CheckListAdapter(requireActivity(), checklist,
                checklist.size() > 1 ? itemWidth : 0);
        mainBinding.content.checklistCard.recyclerView.setAdapter(checklistAdapter);
        ViewBindings.setCheckListVisibility(mainBinding.content.checklistCard.recyclerView, checklist);
        mainBinding.content.checklistCard.emptyView.setVisibility(checklist.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides or shows a drawer menu entry by id; the id must exist in the nav menu, since
     * findItem's result is used directly.
     */
    private void setMenuItemVisible(int id, boolean isVisible) {
        mainBinding.navView.getMenu().findItem(id).setVisible(isVisible);
    }

    /**
     * Upsell dialog whose layout buttons (iv_back, tv_restore, tv_purchase) reach onClick through
     * the binding's clickHandler. It is shown only while the activity is not finishing. Any
     * dismissal, including the ones the billing callbacks trigger, runs onExitDialogDismissed.
     */
    private void showExitPromotionDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());

        LayoutInflater inflater = getLayoutInflater();
        final PromotionDialogBinding dialogBinding = PromotionDialogBinding.inflate(inflater);
        alertDialog.setView(dialogBinding.getRoot());

        dialogBinding.setClickHandler(this);


        offerDialog = alertDialog.create();

        if (!requireActivity().isFinishing()) offerDialog.show();

        billingManager = new BillingManager(requireActivity());

        offerDialog.setOnDismissListener(dialogInterface -> onExitDialogDismissed(dialogInterface));
    }


    /**
     * Same flow as onEventsLoaded, applied to the holiday card.
     */
    private void onHolidaysLoaded(int itemWidth, List holidays) {
        if (holidayAdapter == null)
            new PagerSnapHelper().attachToRecyclerView(mainBinding.content.holidayCard.recyclerView);

        // Same width rule as the other lists: 0 for zero or one holiday, itemWidth otherwise.
        holidayAdapter = new HolidayAdapter(requireActivity(), holidays,
                holidays.size() <= 1 ? 0 : itemWidth);
        mainBinding.content.holidayCard.recyclerView.setAdapter(holidayAdapter);
        ViewBindings.setHolidayVisibility(mainBinding.content.holidayCard.recyclerView, holidays);
        mainBinding.content.holidayCard.emptyView.setVisibility(holidays.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * If neither ad-free flag is set and the stored date check is false, opening the horoscope
     * needs an online rewarded ad shown by HomeActivity. In every other case it logs and opens
     * HoroscopeFragment directly.
     */
    private void onHoroscopeClicked() {
        if (!AdFreePrefs.getInstance(requireActivity()).isAppAdFree() && !AdFreePrefs.getInstance(requireActivity()).isHoroscopeAdFree()
                && !PreferenceUtills.getInstance(requireActivity()).IsValidDate()) {

            if (Utils.isOnline(FacebookSdk.getApplicationContext())) {
                HomeActivity activity = (HomeActivity) requireActivity();
                activity.showHoroscopeReward();
            } else
                Toast.makeText(FacebookSdk.getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_LONG).show();
        } else {
            Analytics.getInstance().logClick(0, "fa_today_horoscope_before_ad_click");
            ((HomeActivity) requireActivity()).replaceFragment(new HoroscopeFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).onRewardDismissed();
        }
    }

    // Properties   ---------------------
    int zodiacSign;

    /**
     * Filled from R.array.rashi in initViews and indexed by zodiacSign, which refreshHoroscope
     * limits to values below 12.
     */
    public String[] rashiNames;

    /**
     * Set only by checkLocalLanguage. It decides whether chogadiya data is observed and loaded, or
     * whether the chogadiya card and its drawer entry are hidden.
     */
    boolean isLocalLanguage = false;

    String hindiAppPackage = "com.bravalia.hindicalenders";
    String gujaratiAppPackage = "com.panchang.gujaraticalender";

    /**
     * Main-looper handler created in initViews. Every post in this class checks it for null,
     * because clearCallbacks sets it to null in onDestroy, and that also stops tickTask from
     * reposting itself.
     */
    Handler handler;
    ImageView promoIcon;
    Calendar currentDate; // date used for the horoscope request
    Button installButton;
    /**
     * Drawer header entries whose visibility refreshAdLayouts controls according to the pro and
     * ad-free preferences; releaseViews sets most of them to null.
     */
    LinearLayout removeAdLayout, removeHoroAdLayout, translationLayout, proLayout;
    TextView promoTitle;
    TextView promoDescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Binds this fragment as the layout's click handler, so views declared with it in
     * fragment_main route their clicks to onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        mainBinding.setClickHandler(this);
        return mainBinding.getRoot();
    }

    /**
     * Runs last in onDestroy. Each pending runnable is removed before its field is set to null,
     * because removeCallbacks matches by the same Runnable reference. The handler is set to null
     * only after all removals.
     */
    private void clearCallbacks() {
        billingCallback = null;
        purchaseResultCallback = null;
        purchaseListener = null;
        billingFlowCallback = null;

        bannerListener = null;
        rateCallback = null;
        godClickListener = null;
        remoteConfigCallback = null;
        tutorialListener = null;
        categoryClickListener = null;

        if (handler != null) {
            handler.removeCallbacks(nextTutorialTask);
            nextTutorialTask = null;
            handler.removeCallbacks(showTutorialTask);
            showTutorialTask = null;
            handler.removeCallbacks(logoutTask);
            logoutTask = null;
            if (tickTask != null) {
                handler.removeCallbacks(tickTask);
                tickTask = null;
            }
            handler = null;
        }
    }

    /**
     * Opens the full notes list in place of the home fragment through HomeActivity.
     */
    private void onNotesViewAllClick(View v) {
        Analytics.getInstance().logClick(0, "fa_notes_viewall_click");
        ((HomeActivity) requireActivity()).replaceFragment(new NotesFragment(), "REPLACE_MODE");
    }

    /**
     * With banners switched on in remote config, the slider view and its observer are added right
     * away, but banner data is requested only when online. Offline, the slider keeps its
     * placeholder until some later fetch emits.
     */
    private void setupBanners() {
        Log.e("setBanners", "in");
        if (remoteConfig.getBannerStatus()) {
            Log.e("setBanners", "in2");
            setupBannerSlider();
            if (Utils.isOnline(requireActivity()))
                viewModel.fetchBanners(CalendarApplication.getAppContext(), Utils.getLanguageForServer(0), "com.chennai.tamilcalender");
        }
    }

    /**
     * Opens the full checklist screen.
     */
    private void onChecklistViewAllClick(View v) {
        Analytics.getInstance().logClick(0, "fa_checklist_viewall_click");
        ((HomeActivity) requireActivity()).replaceFragment(new CheckListFragment(), "REPLACE_MODE");
    }

    /**
     * From 13 installed days onward, placement follows click counts. The card goes to the primary
     * container unless the music card has strictly more clicks, for example 3 against 5.
     * Before that, it goes first unless only the music card has a remote position of 1.
     */
    private void setupDailyStatusLayout() {

        boolean isDailyLayoutViewable = false;
        if (Utils.numberOfInstalledDates() >= 13) {
            int userClicks = PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("dailyStatuslayout");
            int musicLayoutClicks = PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayout");
            isDailyLayoutViewable = userClicks >= musicLayoutClicks ? true : false;

        } else if (remoteConfig.getCategoryPOsition() == 1 || remoteConfig.getMusicPOsition() != 1) {
            // Before day 13, for example with category position 2 and music position 1, both tests
            // fail and the daily status card goes to the secondary container; with category
            // position 1 it goes first whatever the music position is.
            isDailyLayoutViewable = true;
        }
        if (isDailyLayoutViewable) {
            setPrimaryCard(categoriesBinding.getRoot());
        } else {
            setSecondaryCard(categoriesBinding.getRoot());
        }


    }

    /**
     * Requests fasting days and re-observes. removeObservers comes first because this runs on
     * every onResume with the fragment as owner, so repeated resumes keep a single observer.
     */
    private void observeFasting() {
        viewModel.loadFastingDays();
        viewModel.getFastingDays().removeObservers(this);
        viewModel.getFastingDays().observe(this, this::onFastingDataChanged);
    }

    /**
     * Opens the full events screen.
     */
    private void onEventsViewAllClick(View v) {
        Analytics.getInstance().logClick(0, "fa_events_viewall_click");
        ((HomeActivity) requireActivity()).replaceFragment(new EventsFragment(), "REPLACE_MODE");
    }

    /**
     * Mirror of setupDailyStatusLayout with the counts swapped. A tie puts the daily status card
     * first, so each card has its own container.
     */
    private void setupMusicLayout() {

        boolean isMusicLayoutViewable = false;
        if (Utils.numberOfInstalledDates() >= 13) {
            int musicLayoutClicks = PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayout");
            int userClicks = PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("dailyStatuslayout");
            isMusicLayoutViewable = musicLayoutClicks > userClicks ? true : false;

        } else if (remoteConfig.getMusicPOsition() == 1) {
            // Before day 13, the music card is primary only when its remote position is 1.
            // setPrimaryCard clears the container first, so if both cards are sent there, the call
            // made last wins; applyRemoteConfig sets up daily status before music.
            isMusicLayoutViewable = true;
        }
        if (isMusicLayoutViewable) {
            setPrimaryCard(musicBinding.getRoot());
        } else {
            setSecondaryCard(musicBinding.getRoot());
        }


    }

    /**
     * Acknowledges the purchase; the result arrives at purchaseResultCallback.
     */
    private void handlePurchase(Purchase purchase) {
        billingManager.acknowledgePurchase(purchase, purchaseResultCallback);
        offerDialog.dismiss();
    }

    /**
     * Same re-observe pattern as observeFasting, for holiday day data.
     */
    private void observeHolidays() {
        viewModel.loadHolidays();
        viewModel.getHolidays().removeObservers(this);
        viewModel.getHolidays().observe(this, this::onHolidaysChanged);
    }

    /**
     * Opens the full holidays screen.
     */
    private void onHolidaysViewAllClick(View v) {
        Analytics.getInstance().logClick(0, "fa_holidays_viewall_click");
        ((HomeActivity) requireActivity()).replaceFragment(new HolidayFragment(), "REPLACE_MODE");
    }


    /**
     * Removes literal backslash-n sequences and double quotes from the description text before
     * display; the icon is loaded through Glide, tied to this fragment's lifecycle.
     */
    private void showHoroscope(String sign, String description, Drawable icon) {
        mainBinding.content.horoscopeCard.rashiName.setText(sign);
        mainBinding.content.horoscopeCard.rashiDescription.setText(description.replace("\\n", " ").replace("\"", ""));
        Glide.with(this).load(icon).into(mainBinding.content.horoscopeCard.rashiImage);
    }

    /**
     * Marks the UI as local-language when the persisted language code is "gu" or "hi", or when
     * either package field equals the string literal in the condition.
     */
    private void checkLocalLanguage() {
        String lang = LocaleHelper.getPersistedData(requireActivity());
        if (lang.equals("gu") || lang.equals("hi") || "com.chennai.tamilcalender".equals(hindiAppPackage) || "com.chennai.tamilcalender".equals(gujaratiAppPackage)) {
            isLocalLanguage = true;
        }
    }

    /**
     * Menu-triggered check: unlike the other offer checks, an inactive offer gives the user a
     * toast instead of doing nothing.
     */
    private void onFestiveSaleChecked(CurrentCalendarItem offer) {
        if (offer.isActive()) showFestivalOfferDialog();
        else {
            Toast.makeText(getContext(), "No offer at this time!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run before initViews, because TutorialHelper, GodListAdapter and CategoryAdapter
     * receive these listener fields when they are constructed there; unset fields would be handed
     * over as null.
     */
    private void initCallbacks() {
        bannerListener = new BannerFragment.BannerClickListener() {
            @Override
            public void onBannerClick(String link, String title) {

                // Routes a banner link by substring, testing in order and taking the first match.
                // "whatsapp" and "contest" are tested case-insensitively, the screen names
                // case-sensitively. A link matching none of them is opened as an ordinary link.
                LogUtil.error("home_activity", "link:" + link);

                if (link != null && !"".equals(link)) {
                    if (link.toLowerCase().contains("whatsapp")) {
                        Utils.shareViaWhatsApp(requireActivity(), Uri.parse(link));
                    } else if (link.toLowerCase().contains("contest")) {
                        String contestId = "", contestTitle = "";
                        // Contest links carry the id and title as the second and third
                        // ';'-separated fields: "contest;42;Quiz" gives id "42" and title "Quiz".
                        // A missing field stays empty.
                        String[] fields = link.split(";");
                        if (fields.length > 1) contestId = fields[1];
                        if (fields.length > 2) contestTitle = fields[2];
                        if (Utils.isOnline(requireActivity())) {
                            Fragment fragment = new ContestDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", contestId);
                            bundle.putString("title", contestTitle);
                            fragment.setArguments(bundle);
                            ((HomeActivity) requireActivity()).replaceFragment(fragment, "REPLACE_MODE");
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                        }

                    } else if (link.contains("Panchang")) {
                        ((HomeActivity) requireActivity()).replaceFragment(new PanchangFragment(), "REPLACE_MODE");
                        ((HomeActivity) requireActivity()).onRewardDismissed();
                    } else if (link.contains("ShubMuhuruth")) {
                        // performClick reuses the click handling of the matching shortcut or card
                        // view, so the banner path and a direct tap do the same thing, including
                        // their analytics.
                        mainBinding.content.shortcuts.shubhmuhurthLayout.performClick();
                    } else if (link.contains("Holiday")) {
                        mainBinding.content.shortcuts.holidayLayout.performClick();
                    } else if (link.contains("Calendar")) {
                        mainBinding.content.shortcuts.calendarLayout.performClick();
                    } else if (link.contains("Horoscope")) {
                        mainBinding.content.horoscopeCard.horoscopeLayout.performClick();
                    } else if (link.contains("Chogadiya")) {
                        mainBinding.content.chogadiyaCard.chogadiyaLayout.performClick();
                    } else
                        Utils.gotoLinks(requireActivity(), link);

                    // The slider is paused after any non-empty link is handled; onResume resumes
                    // it.
                    if (bannerIndicator != null)
                        bannerIndicator.pause();
                }
            }
        };

        // After the rating flow reports completion, the rated flag is stored and the rate card is
        // hidden.
        rateCallback = () -> onRateCompleted();

        godClickListener = (position, model) -> onGodClicked(position, model);

        // Failure and success both call applyRemoteConfig, so the page is set up either way, using
        // whatever values RemoteConfigUtil returns when the fetch fails.
        remoteConfigCallback = new RemoteConfigUtil.IRemoteConfigCallBack() {
            @Override
            public void remote_config_failed() {
                applyRemoteConfig();
                Log.e("remote_config_failed", "failed");
            }

            @Override
            public void remote_config_updated() {
                Log.e("remote_config_updated", "update");
                applyRemoteConfig();
            }
        };

        // TutorialHelper reports the mode key of the tip just finished; onTutorialStep picks the
        // next tip or advances the stored step.
        tutorialListener = s -> onTutorialStep(s);

        categoryClickListener = (v, data) -> onDailyCategoryClick(v, data);
    }
    /**
     * Posted 5 seconds after each applyRemoteConfig run and removed in clearCallbacks.
     */
    Runnable nextTutorialTask = () -> showNextTutorial();
    /**
     * Replaced on each showTutorialFor call, so only the most recently posted tip can be cancelled
     * by clearCallbacks.
     */
    Runnable showTutorialTask;

    /**
     * The tutorial step is stored by TutorialHelper. Steps 1, 2 and 4 only show a tip and leave
     * the advance to onTutorialStep, while steps 3 and 5 advance immediately whether or not a tip
     * could be shown. When the tutorial date check is true, no tip is shown and only the loading
     * dialog is dismissed.
     */
    private void showNextTutorial() {
        if (!PreferenceUtills.getInstance(requireActivity()).IsValidTutorialDate()) {
            int step = tutorialHelper.getStep();
            switch (step) {
                case 1:
                    // Chain started at step 1: calendar, then shub, then festival, whose handler
                    // sets step 2.
                    showTutorialFor(mainBinding.content.shortcuts.calendarIcon, R.string.calender_desc, R.string.calender, "calendar", 50, 0);
                    break;
                case 2:
                    showTutorialFor(mainBinding.content.horoscopeCard.rashiDescription, R.string.horoscope_desc, R.string.horoscope, "horoscope", 70, 500);
                    break;
                case 3:
                    if (!remoteConfig.getDailystatusStatus())
                        dismissLoadingAndTutorial();

                    // The tip anchors on the first visible category item, so it needs the category
                    // list to have laid out at least one child by the time the 5-second delay
                    // ends.
                    if (categoriesBinding.categoryList.getChildCount() > 0)
                        showTutorialFor(categoriesBinding.categoryList.getChildAt(0), R.string.daily_status_desc, R.string.daily_status, "dailystatus", 60, 500);
                    else
                        dismissLoadingAndTutorial();
                    tutorialHelper.setStep(4);
                    break;
                case 4:
                    showTutorialFor(mainBinding.content.eventsCard.titleView, R.string.events_desc, R.string.events, "events", 80, 500);
                    break;

                case 5:
                    Log.e("rvGodlist", "in");
                    if (!remoteConfig.getMusicStatus())
                        dismissLoadingAndTutorial();

                    if (musicBinding.godList.getChildCount() > 0)
                        showTutorialFor(musicBinding.godList.getChildAt(0), R.string.music_desc, R.string.music, "music", 60, 500);
                    else
                        dismissLoadingAndTutorial();
                    tutorialHelper.setStep(6);
                    break;

                case 6:
                    // Catch-up step for tips skipped earlier. Music is tried first and daily
                    // status only if music was not shown. Moving to step 7, where the offer check
                    // in dismissLoadingAndTutorial applies, requires both tips to be marked shown.
                    boolean showed = false;
                    if (remoteConfig.getMusicStatus() && !tutorialHelper.isShown("music") && musicBinding.godList.getChildCount() > 0) {
                        showed = true;
                        showTutorialFor(musicBinding.godList.getChildAt(0), R.string.music_desc, R.string.music, "music", 60, 500);
                    }

                    if (!showed && remoteConfig.getDailystatusStatus() && !tutorialHelper.isShown("dailystatus")
                            && categoriesBinding.categoryList.getChildCount() > 0) {
                        showTutorialFor(categoriesBinding.categoryList.getChildAt(0), R.string.daily_status_desc, R.string.daily_status, "dailystatus", 60, 500);
                    } else {
                        dismissLoadingAndTutorial();
                    }

                    if (tutorialHelper.isShown("music") && tutorialHelper.isShown("dailystatus")) {
                        tutorialHelper.setStep(7);
                    }

                    break;
                default:
                    dismissLoadingAndTutorial();
            }
        } else {
            dismissLoadingAndTutorial();
        }
    }

    /**
     * Only the opened event is used: it refreshes the login and logout entries and reloads the
     * promotion icon from the URL last bound by bindPromotion.
     */
    private void setupDrawer() {
        mainBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                updateMenuLoginState();
                Glide.with(requireActivity()).load(promotionIconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(promoIcon);
            }
        });
    }

    /**
     * Logs the quit, then chains straight into the festival offer dialog when discounts are on.
     */
    private void onExitDialogDismissed(DialogInterface dialogInterface) {
        Analytics.getInstance().logClick(1, "fa_upsale_quit");
        if (discountActive)
            showFestivalOfferDialog();
    }

    /**
     * Re-observes the menu promotion on each resume; the value itself is requested separately by
     * refreshMenuPromotion.
     */
    private void observePromotion() {
        viewModel.getMenuPromotion().removeObservers(this);
        viewModel.getMenuPromotion().observe(this, this::onPromotionFetched);
    }

    /**
     * removeAllViews keeps exactly one card in the container; setPrimaryCard does the same for the
     * primary one.
     */
    private void setSecondaryCard(View view) {
        mainBinding.content.secondaryContainer.removeAllViews();
        mainBinding.content.secondaryContainer.addView(view);
    }

    private void onFastingDataChanged(CalendarDay data) {
        LogUtil.error("home_activity", "fasting data fetched");
        mainBinding.setFastingData(data);
    }

    private void setPrimaryCard(View view) {
        mainBinding.content.primaryContainer.removeAllViews();
        mainBinding.content.primaryContainer.addView(view);
    }

    /**
     * The button colours are applied after show(), since AlertDialog button views are available
     * only once the dialog has been shown.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
        alertDialog.setTitle(getResources().getString(R.string.logout));
        alertDialog.setMessage(getResources().getString(R.string.logout_confirm));
        alertDialog.setPositiveButton(getResources().getString(R.string.yes), (dialogInterface, i) -> onLogoutConfirmed(dialogInterface, i));
        alertDialog.setNegativeButton(getResources().getString(R.string.no), (dialogInterface, i) -> {
            Analytics.getInstance().logClick(0, "fa_logout_no_clicked");
            dialogInterface.dismiss();
        });

        AlertDialog alert = alertDialog.create();
        if (!requireActivity().isFinishing()) alert.show();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    /**
     * Requests today's panchang and re-observes the result, which arrives in bindPanchang.
     */
    private void loadPanchang() {
        viewModel.loadPanchang(Calendar.getInstance());
        observePanchang();
    }

    private void dismissLoadingAndTutorial() {

        // Safe to call repeatedly; onPause, onStop and every tutorial tip path call it.
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        // At step 7 or later, the first dismissal while discounts are on starts the festival offer
        // check; it then shows each new offer once, not again from onPause and onStop.
        if (tutorialHelper.getStep() >= 7) {
            if (discountActive)
                viewModel.festivalOffer.observe(this, offerCheck);
        }
    }

    private void onHolidaysChanged(HolidayCalendarDay data) {
        LogUtil.error("home_activity", "holiday data fetched");
        mainBinding.setHolidayData(data);
    }

    /**
     * Sets the panchang icon from the current time, each time a panchang value is bound.
     */
    private void updatePanchangIcon() {
        ViewBindings.setIconResource(mainBinding.content.panchangCard.panchangIcon, PanchangUtils.setPanchangIcon(Calendar.getInstance()));
    }

    /**
     * Runs only with daily status switched on. A failed request is ignored, so the card keeps
     * whatever visibility and items it had before.
     */
    private void loadDailyCategories() {
        Log.e("getCategories", "1");
        if (remoteConfig.getDailystatusStatus()) {
            Log.e("getCategories", "2");
            // requireNonNull makes a missing repository fail here, before the request is made.
            CategoryPostRepository categoryPostRepository = CategoryPostRepository.Companion.getCategoryPostRepository();
            Objects.requireNonNull(categoryPostRepository);
            categoryPostRepository.getCategories(new ResponseListner<Categories>() {
                @Override
                public void onSuccess(final Categories response) {
                    Log.e("getCategories", "onSuccess");
                    // The view work is posted to the UI thread, unless the fragment has left its
                    // activity by now.
                    FragmentActivity activity = getActivity();
                    // The response listener may be called off the main thread, so binding the
                    // categories is posted to the UI thread.
                    if (activity != null)
                        activity.runOnUiThread(() -> showCategories(response));
                }

                // A null response or null data hides the categories card; otherwise the adapter
                // gets the whole data list.
                private void showCategories(Categories response) {
                    if (response == null || response.getData() == null) {
                        categoriesBinding.categoriesCard.setVisibility(View.GONE);
                    } else {
                        categoriesBinding.categoriesCard.setVisibility(View.VISIBLE);
                        categoryAdapter.setCategories(response.getData());
                    }
                }

                @Override
                public void onFailure(final Throwable throwable) {
                }
            }, Utils.getLanguageForServer(0));
        }
    }

    /**
     * Hides the promotion card first on every call. Only an online user without the app ad-free
     * flag triggers a fetch, and a result then arrives via observePromotion at bindPromotion,
     * which shows the card again.
     */
    private void refreshMenuPromotion() {
        if (headerView != null && headerView.findViewById(R.id.cv_menuPramosion) != null)
            headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
        if (Utils.isOnline(requireActivity())) {
            if (!AdFreePrefs.getInstance(requireActivity()).isAppAdFree()) {
                if (viewModel != null) {
                    viewModel.fetchMenuPromotion();
                }
            } else {
                if (headerView != null && headerView.findViewById(R.id.cv_menuPramosion) != null)
                    headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
            }
        } else {
            if (headerView != null && headerView.findViewById(R.id.cv_menuPramosion) != null)
                headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
        }
    }

    /**
     * Stores that the user rated, then hides the rate card through updateRateVisibility.
     */
    private void onRateCompleted() {
        PreferenceUtills.getInstance(requireActivity()).playstoreRateClick(true);
        updateRateVisibility();
    }

    /**
     * With a promotion present and the device online, the header card is filled and shown, and
     * Install opens the app URL with the bundle id appended. A null response hides the card.
     */
    private void bindPromotion(PromotionResponseData response) {
        AppPromotionData promotion = null;

        if (response == null) {
            if (headerView != null)
                headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
        } else {
            promotion = response.getAppToPromoteObject();
        }

        if (promotion != null && Utils.isOnline(requireActivity())) {

            if (headerView != null)
                headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.VISIBLE);

            promoTitle.setText(promotion.getTitle());
            promoDescription.setText(promotion.getDescription());
            installButton.setText(getString(R.string.install));
            promotionIconUrl = promotion.getIconURL();
            Glide.with(requireActivity()).load(promotionIconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(promoIcon);
            AppPromotionData promo2 = promotion;
            // promo2 is an effectively final copy for the lambda, because promotion is reassigned
            // earlier in the method.
            installButton.setOnClickListener(v -> onPromotionInstall(promo2, v));
        } else {
            headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
        }
    }

    /**
     * Reads the saved zodiac sign, then fetches today's horoscope data
     */
    private void refreshHoroscope() {
        // Offline, the no-network text is shown at once, but the horoscope request is still made;
        // bindHoroscope later chooses the offline text again if no data comes back.
        if (!Utils.isOnline(requireActivity())) {
            mainBinding.content.horoscopeCard.rashiDescription.setText(getString(R.string.no_net_des));
        }

        currentDate = Calendar.getInstance();
        // Any stored sign of 12 or more falls back to 0, so a stored 12 reads the first sign while
        // a stored 5 is used as is; the value then indexes rashiNames and the drawable table.
        zodiacSign = PreferenceUtills.getInstance(requireActivity()).getUserZodaicSign() < 12 ? PreferenceUtills.getInstance(requireActivity()).getUserZodaicSign() : 0;
        mainBinding.content.horoscopeCard.horoscopeHeader.setText(getString(R.string.today_horoscope) + " (" + Utils.getStringByCalendar(Calendar.getInstance(), "dd MMMM yyyy") + ")");
        // The request date is formatted as dd-MM-yyyy with the "en" language code, separately from
        // the display header above, which uses the default formatting.
        viewModel.fetchHoroscope(CalendarApplication.getAppContext(), "", "com.chennai.tamilcalender", Utils.getLanguageForServer(0), DateFormatUtils.format(currentDate, "dd-MM-yyyy", "en"));
    }

    /**
     * Pending menu refresh posted by onLogoutConfirmed, kept so clearCallbacks can cancel it.
     */
    Runnable logoutTask;

    /**
     * The slider is inflated with the application context and no parent, then appended to
     * bannerContainer. Banner data is observed with the view lifecycle owner, so the observer ends
     * with the view.
     */
    private void setupBannerSlider() {
        Log.e("setupBannerSlider", "in");
        bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(FacebookSdk.getApplicationContext()), R.layout.layout_banner_slider, null, false);
        mainBinding.content.bannerContainer.addView(bannerBinding.getRoot());
        // banners
        viewModel.banners.observe(getViewLifecycleOwner(), this::showBanners);
    }

    /**
     * Observes the god list only when music is enabled; the observer ends with the view lifecycle.
     */
    private void observeGodList() {
        Log.e("getGodList", "in");

        if (remoteConfig.getMusicStatus()) {
            viewModel.godList.observe(getViewLifecycleOwner(), this::onGodListChanged);
        }
    }

    /**
     * Raises the musicLayout click count that decides card order after 13 installed days, and a
     * separate musicLayoutAdCount, which initViews resets to 0.
     */
    private void onGodClicked(int position, GodModel godModel) {
        if (Utils.isOnline(requireActivity()))
            Analytics.getInstance().logClick(0, "fa_music_catergory_click_online");
        else
            Analytics.getInstance().logClick(0, "fa_music_catergory_click_offline");

        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("musicLayout", PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayout") + 1);
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("musicLayoutAdCount", PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayoutAdCount") + 1);

        startActivity(new Intent(requireActivity(), MantraActivity.class).putExtra("god", godModel));
    }

    /**
     * Type 1 shows the in-page update banner, and only when the stored update-date check passes.
     * Type 0 shows a non-cancelable dialog on every applyRemoteConfig run. Both appear only when
     * the remote version number is above 276.
     */
    private void checkAppUpdate() {
        if (remoteConfig.getAppUpdateStatus() && remoteConfig.getAppUpdateType() == 1 && PreferenceUtills.getInstance(requireActivity()).IsAppUpdateDate()) {
            Log.e("getAppUpdateStatus", "in: 95.276");

            if (276 < remoteConfig.getAppCurrentVersion()) {
                Log.e("getAppUpdateStatus", "UPDATE_AVAILABLE");

                mainBinding.content.updateView.setVisibility(View.VISIBLE);
                mainBinding.content.updateView.setLeftButtonAction(() -> onUpdateLater());
                mainBinding.content.updateView.setRightButtonAction(() -> onUpdateNow());


            }

        } else if (remoteConfig.getAppUpdateStatus() && remoteConfig.getAppUpdateType() == 0) {

            if (276 < remoteConfig.getAppCurrentVersion()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
                alertDialogBuilder.setMessage(getString(R.string.app_update_info))
                        .setPositiveButton(getString(R.string.update), (dialog, id) -> onUpdateConfirmed(dialog, id))
                        .setNegativeButton(getString(R.string.later), (dialog, id) -> dialog.dismiss())
                        .setCancelable(false);

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Offline, the fetch is skipped and the page is set up at once from the values
     * RemoteConfigUtil already holds.
     */
    private void fetchRemoteConfig() {
        if (Utils.isOnline(requireActivity()))
            remoteConfig.fechAndactivate(requireActivity(), remoteConfigCallback);
        else
            applyRemoteConfig();
    }

    // Refreshes the chogadiya every second
    Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // Each run reposts itself one second later. startRefreshLoop makes the first run
            // synchronous, stopRefreshLoop removes the pending post, and a null handler after
            // clearCallbacks ends the loop.
            refreshChogadiya();
            if (handler != null)
                handler.postDelayed(tickTask, 1000);
        }
    };

    /**
     * Everything here needs the view and the activity, so it runs from onViewCreated. The view
     * model and remote config are set up first because later steps read them. The festival offer
     * is fetched once here unconditionally, and again in applyRemoteConfig when discounts are on
     * and the device is online.
     */
    private void initViews() {
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        remoteConfig = new RemoteConfigUtil();

        handler = new Handler(Looper.getMainLooper());

        tutorialHelper = new TutorialHelper(requireActivity(), tutorialListener);

        musicBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.music_god_list_layout_main, null, false);
        musicBinding.setClickHandler(this);
        godAdapter = new GodListAdapter(null, requireActivity(), godClickListener);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);

        // Apply adapters and layout managers to RecyclerViews
        musicBinding.godList.setLayoutManager(linearLayoutManager1);
        musicBinding.godList.setAdapter(godAdapter);

        categoriesBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.categories, null, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        categoryAdapter = new CategoryAdapter();
        categoriesBinding.title.setText(getString(R.string.daily_status));
        categoriesBinding.categoryList.setLayoutManager(linearLayoutManager);
        categoriesBinding.categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategoryClickListener(categoryClickListener);

        viewModel.fetchFestivalOffer(getContext());

        // Menu
        headerView = mainBinding.navView.getHeaderView(0);
        // Header index 0 is the drawer's only header; its entries use this fragment as their click
        // listener, so they go through onClick.
        headerView.findViewById(R.id.ly_chogadia).setOnClickListener(this);
        promoTitle = headerView.findViewById(R.id.tv_name);
        promoDescription = headerView.findViewById(R.id.tv_des);
        installButton = headerView.findViewById(R.id.bt_install);
        removeAdLayout = headerView.findViewById(R.id.ly_remove_ad);
        removeAdLayout.setOnClickListener(this);
        removeHoroAdLayout = headerView.findViewById(R.id.ly_remove_horo_ad);
        removeHoroAdLayout.setOnClickListener(this);
        translationLayout = headerView.findViewById(R.id.ly_translation);
        translationLayout.setOnClickListener(this);
        proLayout = headerView.findViewById(R.id.ly_pro);
        proLayout.setOnClickListener(this);
        promoIcon = headerView.findViewById(R.id.iv_image);
        mainBinding.navView.setNavigationItemSelectedListener(this);

        currentDate = Calendar.getInstance();
        checkLocalLanguage();

        // Drawer
        setupDrawer();
        rashiNames = getResources().getStringArray(R.array.rashi);
        // The music ad counter starts from 0 on each view creation, while the musicLayout click
        // count keeps growing.
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("musicLayoutAdCount", 0);

        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        // Weather stays hidden until applyRemoteConfig sets it from the remote weather flag.
        setMenuItemVisible(R.id.weather, false);
    }

    /**
     * One-shot offer check registered when the daily status tip finishes at step 3.
     */
    private void onDailyStatusOfferChecked(CurrentCalendarItem offer) {
        if (offer.isActive()) showFestivalOfferDialog();
    }

    /**
     * A positive delay shows the loading dialog while the page scrolls to the target view. The tip
     * is posted even with a delay of 0, so it runs only after this method returns; nothing is
     * posted once the handler has been cleared.
     */
    private void showTutorialFor(View view, int desc, int title, String mode, int offset, int delay) {
        if (delay > 0)
            showLoading();

        Utils.scrollToView(mainBinding.content.scrollView, view);

        if (handler != null)
            handler.postDelayed(showTutorialTask = () -> showTutorialTip(view, desc, title, mode, offset), delay);
    }

    /**
     * Observe basic events, notes etc.
     */
    private void observeLists() {
        // Runs once per view creation with the view lifecycle owner, so observers end with the
        // view and are not removed by hand as the resume-time observers are.
        Log.e("initObservableNEHC", "in");

        // Using device width without padding and margins
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Takes four 16dp insets off the full screen width. With widthPixels 1080 and dpToPx(16)
        // returning 48, itemWidth is 1080 - 192 = 888. Resources.getSystem() reports the whole
        // display, not this window, so the value does not follow the window size.
        int itemWidth = screenWidth - ((Utils.dpToPx(16) * 2) * 2);

        // Each observer captures the single itemWidth value computed above, so a later rotation
        // does not change the card widths.
        viewModel.getEvents().observe(getViewLifecycleOwner(), events -> this.onEventsLoaded(itemWidth, events));

        // Notes
        viewModel.getNotes().observe(getViewLifecycleOwner(), notes -> this.onNotesLoaded(itemWidth, notes));

        // Checklist
        viewModel.getChecklists().observe(getViewLifecycleOwner(), checklist -> this.onChecklistLoaded(itemWidth, checklist));

        // Holidays
        viewModel.getHolidayList().observe(getViewLifecycleOwner(), holidays -> this.onHolidaysLoaded(itemWidth, holidays));

        // View all
        mainBinding.content.notesCard.viewAll.setOnClickListener(view -> this.onNotesViewAllClick(view));
        mainBinding.content.checklistCard.viewAll.setOnClickListener(view -> this.onChecklistViewAllClick(view));
        mainBinding.content.eventsCard.viewAll.setOnClickListener(view -> this.onEventsViewAllClick(view));
        mainBinding.content.holidayCard.viewAll.setOnClickListener(view -> this.onHolidaysViewAllClick(view));
    }

    /**
     * One-shot offer check registered when the horoscope tip finishes.
     */
    private void onHoroscopeOfferChecked(CurrentCalendarItem offer) {
        if (offer.isActive()) {
            showFestivalOfferDialog();
        }
    }

    /**
     * Close button of the festival offer dialog; it only dismisses and logs, without touching
     * billing.
     */
    private void onFestivalOfferDismiss(View v) {
        offerDialog.dismiss();
        Analytics.getInstance().logClick(1, "fa_festival_offer_quit");
    }

    /**
     * Stores today as yyyy-MM-dd, formatted with the default locale.
     */
    private void saveUpdateDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        PreferenceUtills.getInstance(requireActivity()).setappUpdateDate(simpleDateFormat.format(new Date()));
    }

    /**
     * One-shot offer check registered when the notes tip finishes.
     */
    private void onNotesOfferChecked(CurrentCalendarItem offer) {
        if (offer.isActive()) showFestivalOfferDialog();
    }

    /**
     * Fills the offer dialog from one offer value; the image is the first entry of the offer's
     * images, treated as an OfferImage.
     */
    private void bindOfferDialog(FestivalOfferBinding festivalOfferBinding, CurrentCalendarItem offer) {
        festivalOfferBinding.offerTitle.setText(offer.getTitle());
        festivalOfferBinding.offerDescription.setText(offer.getDescription());

        TimeZone timeZone = TimeZone.getDefault();

        Date start = Utils.getDateByCalendarNew(offer.getStartDate());     // raw date
        Date end = Utils.getDateByCalendarNew(offer.getEndDate());

        // Get offsets
        double startOffset = timeZone.getOffset(start.getTime());
        // The default zone's offset at each instant is added to it. With a default zone of
        // UTC+5:30 the offset is 19,800,000 ms, so a start instant moves 5.5 hours later before it
        // is formatted in Asia/Kolkata time below.
        double endOffset = timeZone.getOffset(end.getTime());

        // Calculate actual dates
        start.setTime((long) (start.getTime() + (int) startOffset));
        end.setTime((long) (end.getTime() + (int) endOffset));

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; the output looks like
        // 05-11-23.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        // Get string
        String startString = simpleDateFormat.format(start);
        String endString = simpleDateFormat.format(end);

        // finally bind
        festivalOfferBinding.startDate.setText(getResources().getString(R.string.startdate).concat(startString));
        festivalOfferBinding.endDate.setText(getResources().getString(R.string.endDate).concat(endString));
        Glide.with(requireActivity()).asBitmap().load(((OfferImage) offer.getImages().get(0)).getImageUrl()).into(festivalOfferBinding.offerImage);
    }

    /**
     * The rate card is hidden for good once the rated flag is stored.
     */
    private void updateRateVisibility() {
        mainBinding.content.rateCard.rateLayout.setVisibility(PreferenceUtills.getInstance(requireActivity()).IsplaystoreRateClick() ? View.GONE : View.VISIBLE);
    }

    /**
     * One-shot offer check registered when the music tip finishes at step 5.
     */
    private void onMusicOfferChecked(CurrentCalendarItem offer) {
        if (offer.isActive()) showFestivalOfferDialog();
    }

    /**
     * Shared by fetch success, fetch failure and offline start. It can therefore run more than
     * once per view: each run adds another banner slider view, may show the update prompt again,
     * and schedules another tutorial tip 5 seconds later.
     */
    private void applyRemoteConfig() {
        Log.e("whithRemoteConfigUpdate", "in");

        // Set visibility of views according to remote config data like status
        setupBanners();

        refreshMenuPromotion();
        // load categories
        if (remoteConfig.getDailystatusStatus()) {
            Log.e("remoteConfigUtil", "getDailystatusStatus");
            setupDailyStatusLayout();
            loadDailyCategories();
        }

        // setup contests
        mainBinding.content.contestCard.contestIcon.setVisibility(remoteConfig.getContestStatus() ? View.VISIBLE : View.GONE);

        setMenuItemVisible(R.id.weather, remoteConfig.getWeatherStatus());

        checkAppUpdate();

        if (remoteConfig.getMusicStatus()) {
            setupMusicLayout();
            observeGodList();
        }

        // discountActive must be set before the festive_sale menu item and the tutorial tips read
        // it; the tip scheduled below runs only after this assignment.
        discountActive = remoteConfig.getDiscountStatus();

        if (discountActive) {
            if (Utils.isOnline(requireActivity())) {
                viewModel.fetchFestivalOffer(getContext());
            }
        }

        mainBinding.navView.getMenu().findItem(R.id.festive_sale).setVisible(discountActive);

        if (handler != null)
            handler.postDelayed(nextTutorialTask, 5000);
    }

    /**
     * Buy button of the festival dialog. It queries the festival pro sku, and the flow continues
     * in billingFlowCallback.
     */
    private void onFestivalOfferClick(View v) {
        Analytics.getInstance().logClick(1, "fa_festival_offer_purchase");
        ArrayList<String> skus = new ArrayList<>();
        skus.add(getString(R.string.festival_key_pro));
        billingManager.querySkuDetails("inapp", billingFlowCallback, billingCallback, skus);
    }

    /**
     * Called on every resume. Each of these re-registers its observer after removing the old one
     * and, where needed, requests fresh data.
     */
    private void refreshAll() {

        observePromotion();
        loadPanchang();
        observeFasting();
        observeHolidays();
        observeHoroscope();
    }

    /**
     * Advances the tutorial from the mode of the tip just closed. Unknown modes do nothing. Some
     * modes show the next tip at once, while others only set the stored step and leave the next
     * tip to showNextTutorial.
     */
    private void onTutorialStep(String mode) {
        switch (mode) {
            case "calendar":
                showTutorialFor(mainBinding.content.shortcuts.shubhmuhurthIcon, R.string.shubhmuhurth_desc, R.string.shubhmuhurth, "shub", 50, 0);
                Analytics.getInstance().logClick(0, "fa_tutorial_calendar");
                break;

            case "horoscope":

                // A one-shot offer observer shows the festival dialog only if the current offer is
                // active.
                if (discountActive)
                    observeOfferOnce(this::onHoroscopeOfferChecked);

                tutorialHelper.setStep(3);
                Analytics.getInstance().logClick(3, "horoscope");
                break;

            case "dailystatus":
                if (tutorialHelper.getStep() == 3 && discountActive)
                    observeOfferOnce(this::onDailyStatusOfferChecked);
                tutorialHelper.setStep(4);
                Analytics.getInstance().logClick(4, "dailystatus");
                break;

            case "music":

                Analytics.getInstance().logClick(7, "music");
                if (tutorialHelper.getStep() == 5 && discountActive)
                    observeOfferOnce(this::onMusicOfferChecked);

                tutorialHelper.setStep(6);

                break;

            // The festival tip ends the shortcut chain. It shows the exit promotion dialog, sets
            // step 2 and, on first run only, sets the alarms and stores today's date under
            // instalDate before clearing the first-run flag.
            case "festival":
                showExitPromotionDialog();
                tutorialHelper.setStep(2);
                Analytics.getInstance().logClick(2, "fa_tutorial_festivals");
                if (PreferenceUtills.getInstance(requireActivity()).IsFirst()) {
                    Log.e("application", "in alaram");
                    Utils.setAlaram();
                    Utils.setAlaramToday();
                    PreferenceUtills.getInstance(requireActivity()).setStringPreference("instalDate", Utils.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
                    PreferenceUtills.getInstance(requireActivity()).setIsFirst(false);

                }
                break;

            case "events":
                // A 1000 ms delay shows the loading dialog while the page scrolls down to the
                // notes card.
                showTutorialFor(mainBinding.content.notesCard.titleView, R.string.notes_desc, R.string.notes, "notes", 70, 1000);
                Analytics.getInstance().logClick(5, "events");
                break;

            case "notes":
                if (discountActive)
                    observeOfferOnce(this::onNotesOfferChecked);

                tutorialHelper.setStep(5);
                Analytics.getInstance().logClick(6, "notes");
                break;

            case "shub":
                showTutorialFor(mainBinding.content.shortcuts.holidayIcon, R.string.holiday_desc, R.string.holiday, "festival", 50, 0);
                Analytics.getInstance().logClick(1, "fa_tutorial_muhurat");
                break;
        }
    }

    /**
     * Same action as onFestivalOfferClick, bound to the offer image instead of the buy button.
     */
    private void onFestivalOfferPurchase(View v) {
        Analytics.getInstance().logClick(1, "fa_festival_offer_purchase");
        ArrayList<String> skus = new ArrayList<>();
        skus.add(getString(R.string.festival_key_pro));
        billingManager.querySkuDetails("inapp", billingFlowCallback, billingCallback, skus);
    }

    /**
     * Raises the dailyStatuslayout click count compared against the music count in the card-order
     * methods, then opens the category details page with the tapped data.
     */
    private void onDailyCategoryClick(View v, Data data) {
        if (Utils.isOnline(requireActivity()))
            Analytics.getInstance().logClick(0, "fa_daily_status_catergory_click");
        else
            Analytics.getInstance().logClick(0, "fa_daily_status_category_offline_click");
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("dailyStatuslayout", PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("dailyStatuslayout") + 1);
        Intent intent = new Intent(requireActivity(), CategoryDetailsPageActivity.class);
        intent.putExtra(CategoryDetailsFragment.Companion.getDataKey(), data);

        startActivity(intent);
    }

    /**
     * Acts only on exactly two entries, current and next; any other value leaves the card as it
     * was. The text colours come from the colour code UiUtils returns for each entry's name.
     */
    private void showChogadiya(ArrayList<Chogadiya> data) {

        if (data != null && data.size() == 2) {
            mainBinding.content.chogadiyaCard.cardView.setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.ly_chogadia).setVisibility(View.VISIBLE);

            mainBinding.setCurrentChogadiya(data.get(0));
            mainBinding.setNextChogadiya(data.get(1));
            mainBinding.content.chogadiyaCard.currentChogadiyaText.setTextColor(Color.parseColor(UiUtils.getChogaColorCode(mainBinding.getCurrentChogadiya().getName())));
            mainBinding.content.chogadiyaCard.nextChogadiyaText.setTextColor(Color.parseColor(UiUtils.getChogaColorCode(mainBinding.getNextChogadiya().getName())));
        }
    }

    /**
     * Observer target for the menu promotion LiveData.
     */
    private void onPromotionFetched(PromotionResponseData data) {
        LogUtil.debug("home_activity", "menu promotion data fetched");
        bindPromotion(data);
    }

    /**
     * The loading view is hidden on any emission. A null response shows the stored sign with an
     * offline or no-data message, chosen by the current connectivity.
     */
    private void bindHoroscope(HoroscopeResponse response) {
        LogUtil.debug("home_activity", "in horoscope observer..");
        mainBinding.content.horoscopeCard.loadingView.setVisibility(View.GONE);
        if (response != null) {
            List<HoroscopeData> list = null;

            // English entries are used only outside the com.bravalia.hindicalender package and only
            // when the server language is "en". Every other case reads response.list.
            if (!requireActivity().getPackageName().equals("com.bravalia.hindicalender") && Utils.getLanguageForServer(1).equalsIgnoreCase("en")) {
                // With the language check true, en_list is used, for example when
                // getLanguageForServer(1) returns "EN", since the comparison ignores case.
                list = response.en_list;
            } else list = response.list;

            // A list not longer than the sign index is skipped, which leaves whatever text the
            // card showed before.
            if (list.size() > zodiacSign) {
                String description = list.get(zodiacSign).rashiDescription.replace("\\n", " ");
                showHoroscope(rashiNames[zodiacSign], description, ContextCompat.getDrawable(requireActivity(), Constants.horoscope.rashiDrawables[zodiacSign]));
            }
        } else {
            if (!Utils.isOnline(requireActivity())) {
                showHoroscope(rashiNames[zodiacSign], getString(R.string.no_net_des), ContextCompat.getDrawable(requireActivity(), Constants.horoscope.rashiDrawables[zodiacSign]));
            } else {
                showHoroscope(rashiNames[zodiacSign], getString(R.string.no_horoscope_data), ContextCompat.getDrawable(requireActivity(), Constants.horoscope.rashiDrawables[zodiacSign]));
            }
        }
    }

    /**
     * Closes the drawer before leaving, then opens the promotion link built from the app URL and
     * bundle id.
     */
    private void onPromotionInstall(AppPromotionData promotion, View view) {
        Analytics.getInstance().logClick(1, "fa_menu_promotion_install_click");
        mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        Utils.gotoLink(promotion.getAppURL() + promotion.getBundleId(), requireActivity());
    }

    /**
     * A null panchang value is ignored. The stored date label uses the persisted language, while
     * the card title uses the default formatting.
     */
    private void bindPanchang(PanchangBeen pan) {
        String date = getString(R.string.panchang) + " (" + Utils.getStringByCalendar(Calendar.getInstance(), "dd MMMM yyyy", LocaleHelper.getPersistedData(requireActivity())) + ")";
        if (pan != null) {
            pan.setDate(date);
            mainBinding.setPanchang(pan);
            // The closing parenthesis comes from the date pattern itself, where SimpleDateFormat
            // treats it as a literal.
            mainBinding.content.panchangCard.panchangTitle.setText(getString(R.string.today_panchang) + " (" + Utils.getStringByCalendar(Calendar.getInstance(), "dd MMMM yyyy)"));
            updatePanchangIcon();
        }
    }

    private void showBanners(List<BannerData> banners) {
        // if banner list is non empty, creates the view pager
        if (banners != null && banners.size() > 0) {
            bannerBinding.sliderLayout.setVisibility(View.VISIBLE);
            bannerBinding.placeholderView.setVisibility(View.GONE);
            List<Fragment> list = new ArrayList<>();

            // Each banner adds one page per non-empty image, up to three. Two banners with three
            // and one images give four pages. Banners without an image object add none.
            for (BannerData data : banners) {
                BannerImages images = data.image;
                if (images != null) {

                    if (!(images.getImage1() == null || "".equals(images.getImage1())))
                        list.add(BannerFragment.newInstance(bannerListener,
                                images.getImage1(), data.title, data.description, data.link, data.issharable));

                    if (!(images.getImage2() == null || "".equals(images.getImage2())))
                        list.add(BannerFragment.newInstance(bannerListener,
                                images.getImage2(), data.title, data.description, data.link, data.issharable));

                    if (!(images.getImage3() == null || "".equals(images.getImage3())))
                        list.add(BannerFragment.newInstance(bannerListener,
                                images.getImage3(), data.title, data.description, data.link, data.issharable));

                }
            }

            // The pages are handed to an adapter built on the activity's fragment manager, not
            // this fragment's child manager.
            BannerSliderAdapter bannerAdapter = new BannerSliderAdapter(requireActivity().getSupportFragmentManager(), list);
            bannerBinding.viewPager.setAdapter(bannerAdapter);
            // The value passed to the indicator is one less than the page count: four pages give
            // 3.
            int bannerCount = list.size() - 1;
            bannerIndicator = new SliderIndicator(FacebookSdk.getApplicationContext(), bannerBinding.indicatorLayout, bannerBinding.viewPager);
            bannerIndicator.setPageCount(bannerCount);
            bannerIndicator.show();
            Log.e("bannerslide", "in : " + bannerCount + " : ");

        } else {
            Log.e("setupBannerSlider", "null");
        }
    }

    /**
     * Logs out through HomeActivity, then refreshes the menu 100 ms later; the runnable is kept in
     * logoutTask so clearCallbacks can cancel it.
     */
    private void onLogoutConfirmed(DialogInterface dialogInterface, int i) {
        Analytics.getInstance().logClick(0, "fa_logout_successful");
        dialogInterface.dismiss();
        ((HomeActivity) requireActivity()).logout();

        if (handler != null)
            handler.postDelayed(logoutTask = () -> updateMenuLoginState(), 100);
    }

    /**
     * Positive button of the forced update dialog.
     */
    private void onUpdateConfirmed(DialogInterface dialog, int id) {
        Utils.openUpdate(requireActivity());
        dialog.dismiss();
    }

    /**
     * Shows or hides the ad-free and pro menu entries
     */
    public void refreshAdLayouts() {
        // A pro account hides all three entries. Otherwise app ad-free or a pro purchase hides
        // both ad entries, and horoscope ad-free alone hides only the horoscope entry.
        if (PreferenceUtills.getInstance(requireActivity()).IsProAccount()) {
            removeAdLayout.setVisibility(View.GONE);
            removeHoroAdLayout.setVisibility(View.GONE);
            proLayout.setVisibility(View.GONE);
        } else if (removeAdLayout == null || removeHoroAdLayout == null) {
            return;
        } else if (AdFreePrefs.getInstance(requireActivity()).isAppAdFree() || AdFreePrefs.getInstance(requireActivity()).isProPurchased()) {
            removeAdLayout.setVisibility(View.GONE);
            removeHoroAdLayout.setVisibility(View.GONE);
        } else if (AdFreePrefs.getInstance(requireActivity()).isHoroscopeAdFree()) {
            removeHoroAdLayout.setVisibility(View.GONE);
            removeAdLayout.setVisibility(View.VISIBLE);
        } else {
            removeAdLayout.setVisibility(View.VISIBLE);
            removeHoroAdLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only local-language sessions observe chogadiya, with the fragment as owner, so the removal
     * first keeps one observer across resumes.
     */
    void observeChogadiya() {
        if (isLocalLanguage) {
            viewModel.getChogadiya().removeObservers(this);
            viewModel.getChogadiya().observe(this, this::showChogadiya);
        }
    }

    /**
     * Re-observed on every resume with the fragment as owner; removal first avoids stacking
     * observers.
     */
    public void observeHoroscope() {
        viewModel.horoscope.removeObservers(this);
        viewModel.horoscope.observe(this, this::bindHoroscope);
    }

    /**
     * Same pattern for panchang, called from loadPanchang.
     */
    public void observePanchang() {
        viewModel.getPanchang().removeObservers(this);
        viewModel.getPanchang().observe(this, this::bindPanchang);
    }

    /**
     * Called for every drawer selection and ignores ids other than login and logout. The login
     * callback refreshes the menu on success and on failure.
     */
    public void handleAccountItem(int id) {
        if (id == R.id.nav_login) {
            Analytics.getInstance().logClick(0, "fa_menu_login_clicked");
            ((HomeActivity) requireActivity()).signIn(new LoginCallback() {
                @Override
                public void onSuccess() {
                    updateMenuLoginState();
                }

                @Override
                public void onFailure(Throwable t) {
                    updateMenuLoginState();
                }
            }, "null");
        } else if (id == R.id.nav_logout) {
            Analytics.getInstance().logClick(0, "fa_menu_logout_clicked");
            showLogoutDialog();
        }
    }

    /**
     * Clears Glide's memory cache and drops references held by the fragment. It runs before
     * clearCallbacks in onDestroy, so tickTask is already null when clearCallbacks checks it.
     */
    public void releaseViews() {
        Glide.get(requireActivity()).clearMemory();

        promoIcon = null;
        installButton = null;
        removeAdLayout = null;
        removeHoroAdLayout = null;
        promoTitle = promoDescription = null;
        viewModel = null;
        currentDate = null;
        rashiNames = null;
        promotionIconUrl = null;
        if (exitPramotionDialog != null)
            exitPramotionDialog.clean();
        exitPramotionDialog = null;
        tickTask = null;
    }

    /**
     * Every selection, whatever its id, also passes through handleAccountItem, closes the drawer
     * and returns true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_share) {
            Analytics.getInstance().logClick(id, "fa_share_menu");
            Utils.shareApp(requireActivity());
        } else if (id == R.id.nav_rate) {
            Analytics.getInstance().logClick(R.id.rate, "fa_rate_menu_click");
            Analytics.getInstance().logClick(R.id.rate, "fa_total_rate_click");
            Utils.rateLauncher(requireActivity(), requireActivity().getSupportFragmentManager(), rateCallback);
        } else if (id == R.id.nav_more) {
            Analytics.getInstance().logClick(id, "fa_menu_moreapps");
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getMoreAppLink()));
            startActivity(browserIntent);
        } else if (id == R.id.nav_setting) {
            Analytics.getInstance().logClick(id, "fa_menu_settings_click");
            Intent intent = new Intent(requireActivity(), SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_contactUs) {
            Analytics.getInstance().logClick(id, "fa_menu_feedback");
            Utils.ContactsUs(requireActivity());
        } else if (id == R.id.nav_fb) {
            Analytics.getInstance().logClick(id, "fa_menu_like_facebook_page");
            // The Facebook link is looked up under the fixed key "ta".
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.I_FB_LINKS.get("ta")));
            startActivity(browserIntent);
        } else if (id == R.id.kundali) {
            ((HomeActivity) requireActivity()).setTabSelected(4);
            ((HomeActivity) requireActivity()).openKundali();
        } else if (id == R.id.festive_sale) {
            // Offline, only a toast; online, the current offer is checked once and shown if
            // active.
            if (Utils.isOnline(requireActivity()))
                observeOfferOnce(this::onFestiveSaleChecked);
            else
                Toast.makeText(getContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.weather) {
            Analytics.getInstance().logClick(0, "fa_menu_weather_click");
            if (Utils.isOnline(requireActivity())) {
                // Weather opens only for pro accounts; everyone else is sent to the pro screen,
                // with that popup logged.
                Intent intent = PreferenceUtills.getInstance(requireActivity()).IsProAccount() ? new Intent(requireActivity(), WeatherActivity.class) : null;
                if (intent == null) {
                    Analytics.getInstance().logClick(0, "fa_weather_pro_popup_open");
                    intent = new Intent(requireActivity(), ProActivity.class);
                }
                startActivity(intent);
            } else
                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }


        handleAccountItem(id);
        mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Runs every second from tickTask. Local-language sessions reload data through the view model;
     * others have the chogadiya card and its drawer entry hidden on each tick.
     */
    public void refreshChogadiya() {
        if (isLocalLanguage) {
            viewModel.loadChogadiya();
        } else {
            mainBinding.content.chogadiyaCard.cardView.setVisibility(View.GONE);
            headerView.findViewById(R.id.ly_chogadia).setVisibility(View.GONE);
        }
    }

    /**
     * Ids from the main layout, the drawer header and the promotion dialog are all handled here;
     * an id that matches nothing is ignored.
     */
    @Override
    public void onClick(View view) {
        // Main
        if (view.getId() == R.id.calendar_layout) {
            ((HomeActivity) requireActivity()).openCalendar();
            ((HomeActivity) requireActivity()).onResumeHook();
            ((HomeActivity) requireActivity()).setTabSelected(1);
        } else if (view.getId() == R.id.holiday_layout) {
            Analytics.getInstance().logClick(R.id.holidays, "fa_festival_home_click");
            ((HomeActivity) requireActivity()).replaceFragment(new DayListFragment(1), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).onRewardDismissed();
        } else if (view.getId() == R.id.festival_layout) {
            ((HomeActivity) requireActivity()).replaceFragment(new DayListFragment(2), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).onRewardDismissed();
        } else if (view.getId() == R.id.shubhmuhurth_layout) {
            Analytics.getInstance().logClick(R.id.shubhmuhurth, "fa_muhurat_home_click");
            ((HomeActivity) requireActivity()).replaceFragment(new ShubMuhurathFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).onRewardDismissed();
        } else if (view.getId() == R.id.ly_horoscope) {
            Analytics.getInstance().logClick(0, "fa_today_horoscope_click");
            if (Utils.isOnline(requireActivity()))
                onHoroscopeClicked();

            else {
                Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.ly_panchang) {
            Analytics.getInstance().logClick(0, "fa_today_panchang_click");
            ((HomeActivity) requireActivity()).replaceFragment(new PanchangFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).onRewardDismissed();
        } else if (view.getId() == R.id.ly_remove_horo_ad) {
            Analytics.getInstance().logClick(view.getId(), "fa_menu_horoscope_ad_free_click");
            Intent intent = new Intent(requireActivity(), HoroAdFreeActivity.class);
            startActivity(intent);
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START);

        } else if (view.getId() == R.id.ly_remove_ad) {
            Analytics.getInstance().logClick(view.getId(), "fa_menu_app_ad_free_click");
            Intent intent = new Intent(requireActivity(), RemoveAdsActivity.class);
            startActivity(intent);
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.ly_translation) {
            Analytics.getInstance().logClick(view.getId(), "translation_help");
            Intent intent = new Intent(requireActivity(), TranslationHelpActivity.class);
            startActivity(intent);
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.ly_pro) {

            Analytics.getInstance().logClick(view.getId(), "fa_menu_get_pro_click");
            Intent intent = new Intent(requireActivity(), ProActivity.class);
            startActivity(intent);
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.share) {
            Analytics.getInstance().logClick(view.getId(), "fa_share_menu");
            Utils.shareApp(requireActivity());
        } else if (view.getId() == R.id.tv_lang) {
            Analytics.getInstance().logClick(view.getId(), "fa_home_language_select_click");
            startActivity(new Intent(requireActivity(), LanguageSelectionActivity.class).putExtra("status", false));
        } else if (view.getId() == R.id.contest) {

            if (Utils.isOnline(requireActivity()))
                Analytics.getInstance().logClick(R.id.contest, "fa_home_contest_click");
            else
                Analytics.getInstance().logClick(R.id.contest, "fa_contest_offline_click");
            ((HomeActivity) requireActivity()).replaceFragment(new ContestFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).onRewardDismissed();

        } else if (view.getId() == R.id.tv_layout) {
            ((HomeActivity) requireActivity()).replaceFragment(new YoutubeFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).onRewardDismissed();
        } else if (view.getId() == R.id.rate) {
            Analytics.getInstance().logClick(R.id.rate, "fa_rate_toolbar_click");
            Analytics.getInstance().logClick(R.id.rate, "fa_total_rate_click");
            Utils.rateLauncher(requireActivity(), requireActivity().getSupportFragmentManager(), rateCallback);
        } else if (view.getId() == R.id.iv_menu) {
            mainBinding.drawerLayout.openDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.tv_changeRashi) {
            Analytics.getInstance().logClick(0, "fa_rashi_selected_home");
            // RashiListActivity is started with request code 1233.
            startActivityForResult(new Intent(requireActivity(), RashiListActivity.class), 1233);
        } else if (view.getId() == R.id.ly_chogadia) {
            Analytics.getInstance().logClick(0, "fa_menu_chogadiya_click");
            ((HomeActivity) requireActivity()).replaceFragment(new ChogadiyaFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).onRewardDismissed();
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.ly_chogadiya) {
            Analytics.getInstance().logClick(0, "fa_chogadiya_home_click");
            ((HomeActivity) requireActivity()).replaceFragment(new ChogadiyaFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).onRewardDismissed();
        } else if (view.getId() == R.id.ly_rate_us) {
            Analytics.getInstance().logClick(R.id.rate, "fa_rate_layout_click");
            Analytics.getInstance().logClick(R.id.rate, "fa_total_rate_click");
            Utils.rateLauncher(requireActivity(), requireActivity().getSupportFragmentManager(), rateCallback);
        } else if (view.getId() == R.id.iv_back) {
            // Back button inside the promotion dialog.
            offerDialog.dismiss();
        } else if (view.getId() == R.id.tv_restore) {

            Analytics.getInstance().logClick(1, "fa_upsale_restore");
            if (!Utils.isOnline(FacebookSdk.getApplicationContext())) {
                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            } else {
                // Restoring purchases reports through purchaseListener, or through billingCallback
                // on error.
                billingManager.queryPurchases("inapp", purchaseListener, billingCallback);
                offerDialog.dismiss();
            }
            offerDialog.dismiss();
        } else if (view.getId() == R.id.tv_purchase) {
            Analytics.getInstance().logClick(1, "fa_upsale_purchase");
            if (!Utils.isOnline(FacebookSdk.getApplicationContext())) {
                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<String> skus = new ArrayList<>();
                skus.add(getString(R.string.festival_key_pro));
                billingManager.querySkuDetails("inapp", billingFlowCallback, billingCallback, skus);
                offerDialog.dismiss();
            }
            offerDialog.dismiss();
        } else if (view.getId() == R.id.kundali_layout) {
            Analytics.getInstance().logClick(0, "fa_home_kundali_pro_button_click");
            ((HomeActivity) requireActivity()).setTabSelected(4);
            ((HomeActivity) requireActivity()).openKundali();
        } else if (view.getId() == R.id.tv_viewAllGodList) {
            Analytics.getInstance().logClick(0, "fa_music_home_viewall_click");
            ((HomeActivity) requireActivity()).setTabSelected(3);
            ((HomeActivity) requireActivity()).replaceFragment(new GodListFragment(), "REPLACE_MODE");
        }
    }

    /**
     * Releases view references first, then the callbacks and handler posts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseViews();
        clearCallbacks();
    }

    /**
     * Stops the chogadiya tick and closes any loading dialog before the fragment leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRefreshLoop();
        dismissLoadingAndTutorial();
    }

    /**
     * Observers are re-registered before the tick starts, and startRefreshLoop runs one tick at
     * once. The horoscope, ad entries and rate card are refreshed from the current preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshAll();
        startRefreshLoop();
        refreshHoroscope();
        refreshAdLayouts();
        updateRateVisibility();
        if (bannerIndicator != null)
            bannerIndicator.resume();

        // The four view-all buttons are enabled on each resume.
        mainBinding.content.checklistCard.viewAll.setEnabled(true);
        mainBinding.content.notesCard.viewAll.setEnabled(true);
        mainBinding.content.eventsCard.viewAll.setEnabled(true);
        mainBinding.content.holidayCard.viewAll.setEnabled(true);
    }

    /**
     * Same teardown as onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopRefreshLoop();
        dismissLoadingAndTutorial();
    }

    /**
     * Callbacks must exist before initViews hands them to helpers and adapters, and initViews must
     * run before observeLists and fetchRemoteConfig, which use the view model and remote config.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initCallbacks();
        initViews();

        observeLists();
        fetchRemoteConfig();

        // Loading stays up while either the daily status or the music tip is still unseen; a later
        // tutorial path dismisses it.
        if (!tutorialHelper.isShown("dailystatus") || !tutorialHelper.isShown("music"))
            showLoading();

        // A native ad is placed in its container on each view creation.
        new AdManager(requireActivity())
                .showNativeAd(mainBinding.content.nativeAdContainer, requireActivity());
    }

    /**
     * Starts the tick; the first refresh runs synchronously.
     */
    void startRefreshLoop() {
        observeChogadiya();
        tickTask.run();
    }

    /**
     * Removes only the pending tick; a tick already running finishes and reposts unless the
     * handler has been cleared.
     */
    void stopRefreshLoop() {
        handler.removeCallbacks(tickTask);
    }

    /**
     * The login entry shows when logged out and the logout entry when logged in; exactly one of
     * them is visible.
     */
    public void updateMenuLoginState() {
        if (logoutMenuItem == null || loginMenuItem == null) {
            loginMenuItem = mainBinding.navView.getMenu().findItem(R.id.nav_login);
            logoutMenuItem = mainBinding.navView.getMenu().findItem(R.id.nav_logout);

        }
        loginMenuItem.setVisible(!PreferenceUtills.getInstance(requireActivity()).isLogin());
        logoutMenuItem.setVisible(PreferenceUtills.getInstance(requireActivity()).isLogin());
    }

    /**
     * Shows the dialog only if it exists, is not already showing and the activity is not
     * finishing.
     */
    public void showLoading() {
        if (progressDialog != null && !progressDialog.isShowing() && !requireActivity().isFinishing()) progressDialog.show();
    }
}
