/*
 * Builds one month's calendar grid, plus holiday and fasting lists, for the month held in
 * calendar. newInstance stores the two listeners in static fields shared by every instance and
 * passes the month in the arguments. onCreate reads the month, and onViewCreated runs setupViews
 * and then refreshAll. refreshAll observes the view model's day data for the month and fills the
 * holiday and fasting lists from DataManager before it returns. When non-empty day data arrives,
 * the grid is rebuilt into dayCells on an RxJava io thread. Then, on the main thread, it goes to
 * MonthGridAdapter, the title listener receives the local month names and the progress bar is
 * hidden.
 */
package com.bravalia.hindicalender.calendar;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.DataManager;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.Utilis.UiUtils;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.adapters.FastingAdapter;
import com.bravalia.hindicalender.adapters.HolidayAdapter;
import com.bravalia.hindicalender.database.entities.DayData;
import com.bravalia.hindicalender.database.entities.PanchangDay;
import com.bravalia.hindicalender.databinding.MonthViewBinding;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthViewFragment extends Fragment implements ClickHandler {
  /**
   * Set by setLocalMonthNames from the first and last day's chandramasa. A language outside both
   * case groups leaves the earlier values, which start empty.
   */
  public String startMonthName = "";
  public String endMonthName = "";
  /**
   * Static, so each newInstance call replaces the listeners for every MonthViewFragment, including
   * instances already on screen.
   */
  private static CalendarCallbacks titleListener;
  private static DayClickListener eventListener;
  MonthViewBinding binding;
  CalendarViewModel viewModel;
  Calendar calendar;

  FastingAdapter fastingAdapter;
  HolidayAdapter holidayAdapter;
  List<List<CalendarCell>> calendarWeeks;
  /**
   * Latest non-empty list from the view model. It is written on the main thread in
   * onEntitiesLoaded and read by the grid build on the io thread.
   */
  List<DayData> dayEntities;
  List<CalendarDay> festivals;
  /**
   * Grid sizes in cells: five or six rows of seven.
   */
  int minGridCells = 35;
  int maxGridCells = 42;
  /**
   * Leading blanks, then the month's days, then trailing blanks, in grid order. The same list
   * instance is given to MonthGridAdapter and is cleared and refilled on each rebuild.
   */
  private final ArrayList<DayData> dayCells = new ArrayList<>();
  private GridLayoutManager gridLayoutManager;
  private MonthGridAdapter monthAdapter;
  /**
   * Becomes true once a blank cell has been marked in the current build, so each grid marks at
   * most one blank.
   */
  private boolean firstDayMarked;
  /**
   * Kept so the next refresh can detach this month's observer before observing the new month.
   */
  LiveData<List<DayData>> calendarLiveData;

  /**
   * Observers from the previous month are removed first so an older query cannot feed
   * onEntitiesLoaded. Removal must use the same view owner the observer was registered with.
   */
  private void observeMonthData() {
    if (calendarLiveData != null) {
      calendarLiveData.removeObservers(getViewLifecycleOwner());
    }
    Log.e("displayCalendarGrid", "before current cLENDAR : " + Utils.getStringByCalendar(calendar, "dd-MMMM-yyyy"));
    // Hidden only in the grid build's onSuccess, so an empty result or a failed build leaves it
    // visible.
    binding.progressBar.setVisibility(View.VISIBLE);

    viewModel.setMonth(calendar);

    // The query gets a clone, so later changes made to this fragment's calendar object do not
    // reach it.
    calendarLiveData = viewModel.getDayData((Calendar) calendar.clone());
    calendarLiveData.observe(getViewLifecycleOwner(), (list) -> onEntitiesLoaded(list));
  }

  /**
   * Runs on the caller's thread. A null result keeps the fasting adapter's earlier items.
   */
  private void loadFestivals() {
    festivals = DataManager.getInstance().getCalendarDays(calendar);
    if (festivals != null) fastingAdapter.setItems(festivals);
  }

  private void loadHolidays() {
    // Unlike the festival list, this result is passed to the adapter even when null.
    calendarWeeks = DataManager.getInstance().getCalendarDetails(calendar);
    holidayAdapter.setItems(calendarWeeks);
  }

  /**
   * Gives a day's column (0–6) in the seven-column grid: the first-weekday offset plus the day
   * number minus one, taken mod 7. With an offset of 3, (3+7+0)%7 puts day 1 in column 3, and
   * (3+7+4)%7 wraps day 5 to column 0.
   */
  private int getCellColumn(int dayNumber) {
    int firstWeekDay = Utils.getFirstWeekDayOfMonth(calendar);
    return ((firstWeekDay + 7) + dayNumber - 1) % 7;
  }

  /**
   * Must run before refreshAll, which uses viewModel, fastingAdapter, holidayAdapter and the
   * binding set up here.
   */
  private void setupViews() {
    viewModel = new ViewModelProvider(this).get(CalendarViewModel.class);
    binding.setClickHandler(this);
    // The binding survives view recreation, so the layout manager and spacing decoration are
    // attached only once and are not stacked on the same RecyclerView.
    if (gridLayoutManager == null) {
      gridLayoutManager = new GridLayoutManager(getContext(), 7);
      binding.rvCalendar.setLayoutManager(gridLayoutManager);
      binding.rvCalendar.addItemDecoration(new GridSpacingDecoration(7, 1, 1));
      binding.rvCalendar.setNestedScrollingEnabled(false);
    }

    // Without a calendar argument the fragment shows the current month.
    if (calendar == null) {
      calendar = Calendar.getInstance();
    }
    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
    binding.setLifecycleOwner(this);
    binding.executePendingBindings();
    fastingAdapter = new FastingAdapter();
    holidayAdapter = new HolidayAdapter(requireContext(), null);
    binding.layoutFasting.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    // The fasting list starts hidden and the holiday list visible, matching the highlight set
    // below; onClick swaps them.
    binding.layoutFasting.rvList.setVisibility(View.GONE);
    binding.layoutFasting.rvList.setNestedScrollingEnabled(false);
    binding.layoutFasting.rvList.setAdapter(fastingAdapter);
    binding.layoutHoliday.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.layoutHoliday.rvList.setNestedScrollingEnabled(false);
    binding.layoutHoliday.rvList.setAdapter(holidayAdapter);
    UiUtils.highlateDrawble(binding.layoutTabs.tvHoliday, binding.layoutTabs.tvFasting);
  }

  /**
   * A null or empty list returns early, so the grid keeps its previous cells. A non-empty list
   * guarantees that prepareCalendarGrid can read a first and a last entry.
   */
  private void onEntitiesLoaded(@org.jetbrains.annotations.Nullable List<DayData> entities) {
    Log.e("setObserver", "current cLENDAR : " + Utils.getStringByCalendar(calendar, "dd-MMMM-yyyy"));
    if (entities == null || entities.isEmpty()) {
      Log.e("setObserver", "if");

      return;
    }
    dayEntities = entities;
    subscribeGridUpdate();
  }

  /**
   * Runs on the io scheduler. An exception thrown while building goes to the observer's onError
   * instead of onSuccess.
   */
  private void prepareGridInBackground(SingleEmitter<Boolean> emitter) throws Exception {
    prepareCalendarGrid(dayEntities);
    emitter.onSuccess(true);
  }

  /**
   * The calendar travels in the arguments bundle and is read back in onCreate. Both listeners go
   * to static fields rather than into the bundle.
   */
  public static MonthViewFragment newInstance(Calendar calendar, DayClickListener dayClickListener, CalendarCallbacks listener) {
    Log.e("MonthViewFragment", "newInstance");
    eventListener = dayClickListener;
    titleListener = listener;

    Bundle args = new Bundle();
    args.putSerializable("calendar", calendar);
    MonthViewFragment fragment = new MonthViewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The steps must run in this order: clear, leading blanks, days, then padding. Each step appends
   * to the end, and the padding counts the cells already present.
   */
  private void prepareCalendarGrid(List<DayData> dayDataEntities) {
    Log.e("prepareCalendarGrid", "in");

    // Each cached count is the size of the matching list at build time.
    for (DayData entity : dayDataEntities) {
      entity.setEventCount(entity.getEvents().size());
      entity.setGoogleEventCount(entity.getGoogleEvents().size());
      entity.setHolidayCount(entity.getHolidays().size());
      entity.setCheckListCount(entity.getCheckLists().size());
      entity.setNotesCount(entity.getNotes().size());

    }
    dayCells.clear();
    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
    addLeadingEmptyCells();

    assignDayNumbers(dayDataEntities);

    fillGridCells();
    // The month range comes from the first and last entries.
    setLocalMonthNames(dayDataEntities.get(0).getPanchang(), dayDataEntities.get(dayDataEntities.size() - 1).getPanchang());


  }

  /**
   * Day numbers follow list order, starting at 1. The row starts at 1 and goes up after a day
   * lands in the last column. With the first day in column 3, days 1–4 get row 1, days 5–11 get
   * row 2, and so on.
   */
  private void assignDayNumbers(List<DayData> dayDataEntities) {
    int row = 1;
    int column = 0;
    for (int i = 1; i <= dayDataEntities.size(); i++) {
      DayData entity = dayDataEntities.get(i - 1);
      entity.setColumn(getCellColumn(i));
      entity.setDayNumber(i);
      // The running column is seeded from the first day's column. setColumn instead recomputes
      // each day's column through getCellColumn.
      if (i == 1) column = getCellColumn(i);
      column += 1;
      entity.setRow(row);
      if (column == 7) {
        row += 1;
        column = 0;

      }
      dayCells.add(entity);
    }
  }

  /**
   * Pads to 35 cells when there are fewer and to 42 when there are more; exactly 35 is left alone.
   * For example, 3 blanks + 30 days = 33 gets 2 blanks added, and 6 blanks + 31 days = 37 gets 5
   * added.
   */
  private void fillGridCells() {
    if (dayCells.size() > 0 && dayCells.size() < minGridCells) {
      addEmptyCells(minGridCells);
    }
    if (dayCells.size() > 0 && dayCells.size() > minGridCells) {
      addEmptyCells(maxGridCells);
    }

  }

  /**
   * Appends blank DayData objects until the list holds the given count. Through markFirstRow, the
   * first one is marked only if no leading blank was.
   */
  private void addEmptyCells(int until) {
    for (int i = dayCells.size(); i < until; i++) {
      DayData dayDataEntity = new DayData();
      markFirstRow(dayDataEntity);
      dayCells.add(dayDataEntity);
    }
  }

  private void setLocalMonthNames(PanchangDay firstDay, PanchangDay lastDay) {
    // the languages differ in which chandramasa name they show
    switch (Utils.getLanguageForServer(0).toLowerCase()) {
      case "bn":
      case "en":
      case "hi":
      case "ml":
      case "or":
      case "ta":
        // Keeps only the text before the first hyphen of the chosen entry: index 0 for this
        // language group and index 1 for the next.
        startMonthName = firstDay.getChandramasa().get(0).split("-")[0];
        endMonthName = lastDay.getChandramasa().get(0).split("-")[0];
        break;
      case "gu":
      case "kn":
      case "mr":
      case "te":
        startMonthName = firstDay.getChandramasa().get(1).split("-")[0];
        endMonthName = lastDay.getChandramasa().get(1).split("-")[0];
        break;
    }
    Log.e("setLocalMontNames", startMonthName + " : " + endMonthName);
  }

  /**
   * Marks the given blank only if no cell has been marked yet in this build.
   */
  private void markFirstRow(DayData dayDataEntity) {
    if (!firstDayMarked) {
      dayDataEntity.setMarked(true);
      firstDayMarked = true;
    }
  }

  private void addLeadingEmptyCells() {
    firstDayMarked = false;
    // Resets the flag for the new build. The blank count is the first-weekday offset mod 7,
    // because +1 and -1 cancel. An offset of 3 gives three blanks with the third marked. An offset
    // of 0 gives none, which leaves the mark to the first trailing blank.
    int numEmptyCells = (Utils.getFirstWeekDayOfMonth(calendar) + 7) + 1 - 1;
    numEmptyCells = numEmptyCells % 7;
    for (int i = 0; i < numEmptyCells; i++) {
      DayData dayCell = new DayData();
      if (i == numEmptyCells - 1) {
        dayCell.setMarked(true); // Mark the cell just before the first day
        firstDayMarked = true;
      }
      dayCells.add(dayCell);
    }
  }

  /**
   * The grid is built off the main thread and applied on it. The first result creates
   * MonthGridAdapter on the shared dayCells list and attaches the static day listener. Later
   * results call updateData with the month and year read from calendar.
   */
  private void subscribeGridUpdate() {
    Single.<Boolean>create(emitter -> prepareGridInBackground(emitter))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<Boolean>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onSuccess(Boolean isSuccess) {
            if (monthAdapter == null) {
              monthAdapter = new MonthGridAdapter(dayCells, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
              binding.rvCalendar.setAdapter(monthAdapter);
              monthAdapter.setDayClickListener(eventListener);
            } else
              monthAdapter.updateData(dayCells, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
            if (titleListener != null) {
              Log.e("monthChangeTitle", startMonthName + " : " + endMonthName);
              // The title is the two local month names joined by a hyphen, so names A and B give
              // "A-B".
              titleListener.onMonthChanged(calendar, startMonthName + "-" + endMonthName);
            }
            binding.progressBar.setVisibility(View.GONE);
          }

          @Override
          public void onError(Throwable e) {
            // Only logged; the adapter is not updated.
            LogUtil.error("calendarActivity", e.getMessage());
          }
        });
  }


  /**
   * Keeps the given Calendar object itself and reloads everything. The binding, view model and
   * adapters from setupViews must already exist.
   */
  public void setDate(Calendar cal) {
    Log.e("changeDate", Utils.getStringByCalendar(cal, "dd-MMMM-yyyy"));
    calendar = cal;
    refreshAll();
  }

  /**
   * The grid arrives later through LiveData, while the holiday and fasting lists are filled before
   * this returns.
   */
  public void refreshAll() {
    observeMonthData();
    loadHolidays();
    loadFestivals();
  }

  @Override
  public void onClick(View view) {
    // Each tab click logs an analytics event, shows one list, hides the other and moves the
    // highlight.
    switch (view.getId()) {
      case R.id.tv_holiday:
        Analytics.getInstance().logClick(0, "fa_calendar_holidays");
        binding.layoutHoliday.rvList.setVisibility(View.VISIBLE);
        binding.layoutFasting.rvList.setVisibility(View.GONE);
        UiUtils.highlateDrawble(binding.layoutTabs.tvHoliday, binding.layoutTabs.tvFasting);
        break;
      case R.id.tv_fasting:
        Analytics.getInstance().logClick(0, "fa_calendar_fasting");
        binding.layoutHoliday.rvList.setVisibility(View.GONE);
        binding.layoutFasting.rvList.setVisibility(View.VISIBLE);
        UiUtils.highlateDrawble(binding.layoutTabs.tvFasting, binding.layoutTabs.tvHoliday);
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e("MonthViewFragment", "onCreate");
    // Without the argument, calendar stays null here and setupViews falls back to the current
    // time.
    if (getArguments() != null && getArguments().containsKey("calendar")) {
      calendar = (Calendar) getArguments().getSerializable("calendar");
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    Log.e("MonthViewFragment", " onCreateView");
    // A binding from an earlier view is reused, so the same root view is returned after the view
    // is recreated.
    if (binding == null)
      binding = MonthViewBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Log.e("MonthViewFragment", "in1 onViewCreated");
    setupViews();

    // From here the view lifecycle owner exists, so observeMonthData can register its observer
    // with it.
    refreshAll();

  }
}
