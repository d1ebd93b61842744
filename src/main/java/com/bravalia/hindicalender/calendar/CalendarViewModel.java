/*
 * Keeps the month chosen by the screen and serves that month's DayData as LiveData from the app
 * database. Each getDayData call first starts the panchang worker for that month, then queries.
 */
package com.bravalia.hindicalender.calendar;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.DateUtils;
import com.bravalia.hindicalender.database.entities.DayData;
import com.bravalia.hindicalender.network.workmanager.WorkManagerGetPanchang;

import java.util.Calendar;
import java.util.List;

/** The days of a month from the database; asking for them has the panchang worker fill that month. */
public class CalendarViewModel extends AndroidViewModel {
    /**
     * Only stored for the screen; getDayData uses its own argument instead.
     */
    private Calendar month;

    public CalendarViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMonth(Calendar month) {
        this.month = month;
    }

    public Calendar getMonth() {
        return month;
    }

    public LiveData<List<DayData>> getDayData(Calendar month) {
        WorkManagerGetPanchang.Companion.startManager(getApplication(), month);
        Calendar start = (Calendar) month.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = (Calendar) start.clone();
        // The range runs from the start of day 1 to the end of the month's last day, for example
        // day 29 for February of a leap year.
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        return CalendarApplication.getDatabase().dayDataDao()
                .getDaysBetween(DateUtils.getResetToStartTime(start).getTime(), DateUtils.getResetToEndTime(end).getTime());
    }
}
