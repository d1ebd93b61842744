/*
 * Shows calendar entries on a WeekView in a seven-, three- or one-day layout chosen by the "type"
 * argument, limited to the supported year range. WeekView asks the inner paging adapter for date
 * ranges. The adapter starts the panchang and Google event workers and observes the database's day
 * data for the range, with this fragment as the observer. onChanged turns each day's holidays,
 * notes, checklists, events and Google events into WeekEntity items and submits them. Tapping an
 * item loads its record on an io thread and opens the matching editor. On the next data update,
 * the item with the last opened id is left out once.
 */
package com.bravalia.hindicalender.calendar.week;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.CalendarApplication;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEntity;
import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.DateUtils;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.calendar.CalendarCallbacks;
import com.bravalia.hindicalender.database.db.CalendarDB;
import com.bravalia.hindicalender.database.entities.DayData;
import com.bravalia.hindicalender.database.entities.EntityCheckList;
import com.bravalia.hindicalender.database.entities.EntityEntry;
import com.bravalia.hindicalender.database.entities.EntityEvent;
import com.bravalia.hindicalender.database.entities.EntityHoliday;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.bravalia.hindicalender.database.entities.WeekEntity;
import com.bravalia.hindicalender.databinding.WeekViewBinding;
import com.bravalia.hindicalender.network.workmanager.NotificationType;
import com.bravalia.hindicalender.network.workmanager.WorkManagerGetGoogleEvent;
import com.bravalia.hindicalender.network.workmanager.WorkManagerGetPanchang;
import com.bravalia.hindicalender.ui.checklist.CreateCheckListActivity;
import com.bravalia.hindicalender.ui.events.CreateEventActivity;
import com.bravalia.hindicalender.ui.holiday.CreateHolidayActivity;
import com.bravalia.hindicalender.ui.notes.CreateNotesActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekViewFragment extends Fragment implements Observer<List<DayData>> {

  /**
   * Stays null when neither the activity nor the parent fragment implements CalendarCallbacks;
   * every range report checks for it.
   */
  private CalendarCallbacks listener;

  /**
   * Together with maxDate, spans January 1 of the first supported year through the last day of the
   * last supported year.
   */
  private Calendar minDate;
  private Calendar maxDate;
  private WeekViewBinding binding;

  /**
   * 0 shows seven days, 2 shows three, and any other value one. It is also sent with each range
   * report.
   */
  private int viewType = 0;

  private WeekViewAdapter adapter;

  /**
   * Cleared and rebuilt on every onChanged, and the same list instance is submitted each time.
   */
  List<WeekEntity> events = new ArrayList<>();
  /**
   * makeId of the entry whose editor was opened last.
   */
  private String lastOpenedId;
  /**
   * Set when an editor is opened. The next onChanged that gets past its early return leaves out
   * the matching entry and clears the flag.
   */
  private boolean reopenPending = false;

  /**
   * The host activity, or else the parent fragment, gets the date-range reports when it implements
   * CalendarCallbacks; otherwise they are skipped.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof CalendarCallbacks) {
      listener = (CalendarCallbacks) context;
    } else if (getParentFragment() instanceof CalendarCallbacks) {
      listener = (CalendarCallbacks) getParentFragment();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null && getArguments().containsKey("type")) {
      // A missing argument keeps the week layout.
      viewType = getArguments().getInt("type", 0);
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = WeekViewBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    WeekView weekView = binding.weekView;


    switch (viewType) {
      case 0:
        weekView.setNumberOfVisibleDays(7);
        break;
      case 2:
        weekView.setNumberOfVisibleDays(3);
        break;
      default:
        weekView.setNumberOfVisibleDays(1);
    }


    // Index 0 gives the first supported year and index 1 the last.
    int minYear = Utils.SUPPORT_YEAR[0];
    int maxYear = Utils.SUPPORT_YEAR[1];
    minDate = Calendar.getInstance();
    // Only year, month and day are set, so minDate keeps the current time of day.
    minDate.set(Calendar.YEAR, minYear);
    minDate.set(Calendar.MONTH, Calendar.JANUARY);
    minDate.set(Calendar.DAY_OF_MONTH, 1);

    maxDate = Calendar.getInstance();
    maxDate.set(Calendar.YEAR, maxYear);
    // getActualMaximum(MONTH) gives the last month of the year. Year, month and day are changed;
    // the time fields keep the current moment's values.
    maxDate.set(Calendar.MONTH, maxDate.getActualMaximum(Calendar.MONTH));
    maxDate.set(Calendar.DAY_OF_MONTH, maxDate.getActualMaximum(Calendar.DAY_OF_MONTH));

    weekView.setMinDate(minDate);
    weekView.setMaxDate(maxDate);

    adapter = new WeekViewAdapter(this);
    weekView.setAdapter(adapter);

    if (listener != null) {
      Calendar endDate = Calendar.getInstance();
      // The first report ends 6 days after today for the week layout, 2 days after today for three
      // days, and today otherwise. If today is the 10th, the week layout reports up to the 16th.
      // The start is WeekView's first visible date.
      if (viewType == 0) endDate.add(Calendar.DATE, 6);
      else if (viewType == 2) endDate.add(Calendar.DATE, 2);

      listener.onDateRangeChanged(weekView.getFirstVisibleDate(), endDate, viewType);
    }
  }

  public void scrollToToday() {
    // Uses the binding, so it must be called only after onCreateView.
    binding.weekView.scrollToDate(Calendar.getInstance());
  }

  @Override
  public void onChanged(List<DayData> entries) {
    // Called by the range LiveData that the adapter observes. A null adapter or an empty list
    // returns before clearing, so the previous entries stay shown. Holidays, notes and checklists
    // become all-day items ending at their start day's end time. Events and Google events keep
    // their stored times and all-day flag. A missing date leaves that time at the current moment.
    if (adapter == null || entries.isEmpty()) return;
    events.clear();

    for (DayData entry : entries) {
      List<EntityHoliday> holidays = entry.getHolidays();
      if (holidays != null && !holidays.isEmpty()) {
        for (EntityHoliday holiday : holidays) {
          WeekEntity entity = new WeekEntity();
          Calendar start = Calendar.getInstance();
          Calendar end = Calendar.getInstance();

          entity.setId(holiday.getId());
          entity.setTitle(holiday.getTitle());
          if (holiday.getHolidayDate() != null) {
            start.setTime(holiday.getHolidayDate());
          }
          entity.setStartTime(start);

          // end starts at start's instant, and DateUtils then moves it to the end time of that
          // day.
          end.setTime(start.getTime());
          DateUtils.getResetToEndTime(end);

          entity.setEndTime(end);
          entity.setAllDay(true);
          entity.setColor(ContextCompat.getColor(getContext(), R.color.event_holiday));
          entity.setType(NotificationType.HOLIDAY);
          events.add(entity);
        }
      }
      LogUtil.debug("WeekViewFragment", String.valueOf(holidays));

      List<EntityNotes> notesEntities = entry.getNotes();
      if (notesEntities != null && !notesEntities.isEmpty()) {
        for (EntityNotes notes : notesEntities) {
          WeekEntity entity = new WeekEntity();
          Calendar start = Calendar.getInstance();
          Calendar end = Calendar.getInstance();

          entity.setId(notes.getId());
          entity.setTitle(notes.getTitle());
          if (notes.getNotesDate() != null) {
            start.setTime(notes.getNotesDate());
          }
          entity.setStartTime(start);

          end.setTime(start.getTime());
          DateUtils.getResetToEndTime(end);

          entity.setEndTime(end);
          entity.setAllDay(true);
          entity.setColor(ContextCompat.getColor(getContext(), R.color.event_notes));
          entity.setType(NotificationType.NOTES);
          events.add(entity);
        }
      }

      List<EntityCheckList> checkLists = entry.getCheckLists();
      if (checkLists != null && !checkLists.isEmpty()) {
        for (EntityCheckList entityCheckList : checkLists) {
          WeekEntity entity = new WeekEntity();
          Calendar start = Calendar.getInstance();
          Calendar end = Calendar.getInstance();

          entity.setId(entityCheckList.getId());
          entity.setTitle(entityCheckList.getTitle());
          if (entityCheckList.getChecklistDate() != null) {
            start.setTime(entityCheckList.getChecklistDate());
          }
          entity.setStartTime(start);

          end.setTime(start.getTime());
          DateUtils.getResetToEndTime(end);

          entity.setEndTime(end);
          entity.setAllDay(true);
          entity.setColor(ContextCompat.getColor(getContext(), R.color.event_checklist));
          entity.setType(NotificationType.CHECKLIST);
          events.add(entity);
        }
      }

      List<EntityEvent> eventEntities = entry.getEvents();
      if (eventEntities != null && !eventEntities.isEmpty()) {
        for (EntityEvent eventEntity : eventEntities) {
          WeekEntity entity = new WeekEntity();
          Calendar start = Calendar.getInstance();
          Calendar end = Calendar.getInstance();

          entity.setId(eventEntity.getId());
          entity.setTitle(eventEntity.getTitle());
          Date fromDate = eventEntity.getFromTimeDB();
          if (fromDate != null) {
            start.setTime(fromDate);
          }
          entity.setStartTime(start);
          Date toDate = eventEntity.getToTimeDB();
          if (toDate != null) {
            end.setTime(toDate);
          }
          entity.setEndTime(end);

          entity.setAllDay(eventEntity.isAllDay());
          entity.setColor(ContextCompat.getColor(getContext(), R.color.event_api));
          entity.setType(NotificationType.EVENT);
          events.add(entity);
        }
      }

      List<EntityEntry> googleEvents = entry.getGoogleEvents();
      if (googleEvents != null && !googleEvents.isEmpty()) {
        for (EntityEntry entityEntry : googleEvents) {
          WeekEntity entity = new WeekEntity();
          Calendar start = Calendar.getInstance();
          Calendar end = Calendar.getInstance();

          // Google entries use their event id as text and no NotificationType; buildEditIntent
          // recognises them by that null type.
          entity.setId(String.valueOf(entityEntry.getEventId()));
          entity.setTitle(entityEntry.getTitle());
          if (entityEntry.getStartDate() != null) {
            start.setTime(entityEntry.getStartDate());
          }
          entity.setStartTime(start);
          if (entityEntry.getEndDate() != null) {
            end.setTime(entityEntry.getEndDate());
          }
          entity.setEndTime(end);

          entity.setAllDay(entityEntry.isAllDay());
          entity.setColor(ContextCompat.getColor(getContext(), R.color.event_google));
          entity.setType(null);
          events.add(entity);
        }
      }
    }

    // The loop checks every item, so the last one whose makeId equals lastOpenedId is removed.
    // Only this submission lacks it. Clearing the flag lets the next rebuild include it again.
    if (reopenPending) {
      WeekEntity newMatch = null;
      LogUtil.error("makeId", "Size " + events.size());
      for (WeekEntity entity : events) {
        if (TextUtils.equals(entity.makeId(), lastOpenedId)) {
          newMatch = entity;
        }
      }
      if (newMatch != null)
        events.remove(newMatch);
      LogUtil.error("makeId", "Size " + events.size());
      adapter.submitList(events);
      reopenPending = false;
    } else {
      adapter.submitList(events);
    }
  }

  /**
   * Connects WeekView paging to the database. Each load request replaces the observed range,
   * entities get their item's colour, and clicks and range changes go back to the fragment.
   */
  private class WeekViewAdapter extends WeekView.PagingAdapter<WeekEntity> {
    private Observer<List<DayData>> rangeObserver;
    private LiveData<List<DayData>> rangeData;

    public WeekViewAdapter(Observer<List<DayData>> observer) {
      this.rangeObserver = observer;
    }

    @Override
    public void onLoadMore(@NonNull Calendar startDate, @NonNull Calendar endDate) {
      super.onLoadMore(startDate, endDate);

      LogUtil.debug("WeekViewFragment", "startDate " + startDate.getTime() + " endDate " + endDate.getTime());
      // The passed calendars are changed in place to the start and end of their days, so the query
      // covers whole days.
      DateUtils.getResetToStartTime(startDate);
      DateUtils.getResetToEndTime(endDate);

      // notify the panchang worker to get updated data
      WorkManagerGetPanchang.Companion.startManager(getActivity().getApplication(), startDate);

      // notify the Google event worker to get updated data
      WorkManagerGetGoogleEvent.Companion.startManager(getActivity().getApplication(), startDate);

      // Only the latest range is observed; onChanged rebuilds the list from it.
      if (rangeData != null) rangeData.removeObserver(rangeObserver);
      // Observed with the fragment as lifecycle owner, so updates stop once the fragment itself is
      // destroyed.
      rangeData = CalendarApplication.getDatabase().dayDataDao()
          .getDaysBetween(startDate.getTime(), endDate.getTime());
      rangeData.observe(WeekViewFragment.this, rangeObserver);
    }

    @NonNull
    @Override
    public WeekViewEntity onCreateEntity(@NonNull WeekEntity data) {
      WeekViewEntity.Style.Builder styleBuilder = new WeekViewEntity.Style.Builder();
      styleBuilder.setTextColor(Color.WHITE);
      styleBuilder.setBackgroundColor(data.getColor());
      WeekViewEntity.Style style = styleBuilder.build();
      String id = data.makeId();
      LogUtil.error("makeId", id);
      final WeekViewEntity.Event.Builder<WeekEntity> builder = new WeekViewEntity.Event.Builder<>(data);
      builder.setTitle(data.getTitle());
      builder.setAllDay(data.getAllDay());
      builder.setStartTime(data.getStartTime());

      builder.setEndTime(data.getEndTime());
      builder.setId(id.hashCode());
      builder.setStyle(style);
      return builder.build();
    }

    @Override
    public void onEventClick(@NonNull WeekEntity event) {
      super.onEventClick(event);
      openEvent(event);
    }

    @Override
    public void onRangeChanged(@NonNull Calendar startDate, @NonNull Calendar endDate) {
      super.onRangeChanged(startDate, endDate);
      if (listener != null) {
        listener.onDateRangeChanged(startDate, endDate, viewType);
      }
    }
  }

  /**
   * Looks up the record on an io thread. Then, on the main thread, it opens the editor only if the
   * fragment still has an activity, and sets reopenPending and lastOpenedId at that point.
   */
  private void openEvent(WeekEntity weekEntity) {
    Single.<Intent>create(emitter -> buildEditIntent(weekEntity, emitter))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<Intent>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(Intent intent) {
            if (getActivity() != null) {
              reopenPending = true;
              getActivity().startActivity(intent);
              lastOpenedId = weekEntity.makeId();
            }
          }

          @Override
          public void onError(Throwable e) {
            // Lookup failures and the null result for Google entries end here and are only logged.
            LogUtil.debug("WeekViewFragment", e.getLocalizedMessage());
          }
        });

  }

  /**
   * Runs on the io scheduler because it queries the database. Notes, holidays, checklists and
   * events load their record by id and pass it as the "data" extra to the matching editor
   * activity. A null type marks a Google entry: its row is read only to log the calendar provider
   * URI for its event id, and no intent is built.
   */
  private void buildEditIntent(WeekEntity entity, SingleEmitter<Intent> emitter) throws Exception {
    Intent intent = null;
    CalendarDB appDatabase = CalendarApplication.getDatabase();
    if (entity.getType() == null) {
      long id = appDatabase.googleEventDao().getById(entity.getId()).getEventId();
      LogUtil.debug("WeekViewFragment", ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id).toString());
    }
    if (entity.getType() == NotificationType.NOTES) {
      Serializable data = appDatabase.notesDao().getById(entity.getId());
      intent = new Intent(getActivity(), CreateNotesActivity.class);
      intent.putExtra("data", data);
    } else if (entity.getType() == NotificationType.HOLIDAY) {
      Serializable data = appDatabase.holidayDao().getById(entity.getId());
      intent = new Intent(getActivity(), CreateHolidayActivity.class);
      intent.putExtra("data", data);

    } else if (entity.getType() == NotificationType.CHECKLIST) {
      intent = new Intent(getActivity(), CreateCheckListActivity.class);
      Serializable data = appDatabase.checkListDao().getById(entity.getId());
      intent.putExtra("data", data);
    } else if (entity.getType() == NotificationType.EVENT) {
      Serializable data = appDatabase.eventDao().getById(entity.getId());
      intent = new Intent(getActivity(), CreateEventActivity.class);
      intent.putExtra("data", data);
    }
    // intent is still null for a Google entry; RxJava 2's Single.create emitter turns a null
    // success value into an error, so openEvent reaches onError.
    emitter.onSuccess(intent);
  }
}
