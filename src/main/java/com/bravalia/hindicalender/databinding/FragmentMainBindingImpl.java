/*
 * Binds the home fragment's screen. Six setters store a click handler, fasting and holiday days,
 * the current and next chogadiya, and the panchang in inherited fields, and each setter calls
 * invalidateAll. bindViews reads those fields. It puts the one handler on every id in CLICKABLE
 * and writes each text view, passing null wherever a value is missing. The day helper builds the
 * fasting and holiday lines.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.TextBinder;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.calendar.CalendarDay;
import com.bravalia.hindicalender.calendar.HolidayCalendarDay;
import com.bravalia.hindicalender.chogadiya.Chogadiya;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.chennai.tamilcalender.R;

import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class FragmentMainBindingImpl extends FragmentMainBinding {
    /**
     * All of these ids get the same listener. findViewById's result is used without a check, so
     * each id must exist in the root layout.
     */
    private static final int[] CLICKABLE = {R.id.calendar_layout, R.id.holiday_layout, R.id.festival_layout,
            R.id.shubhmuhurth_layout, R.id.ly_horoscope, R.id.ly_panchang, R.id.contest, R.id.tv_layout, R.id.ly_chogadiya,
            R.id.kundali_layout, R.id.share, R.id.rate, R.id.ly_rate_us, R.id.iv_menu, R.id.tv_lang, R.id.tv_changeRashi};

    public FragmentMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The root tag is cleared first, and then setRootTag records this binding on the root
        // view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        invalidateAll();
    }

    @Override
    public void setFastingData(CalendarDay fastingData) {
        this.fastingData = fastingData;
        invalidateAll();
    }

    @Override
    public void setHolidayData(HolidayCalendarDay holidayData) {
        this.holidayData = holidayData;
        invalidateAll();
    }

    @Override
    public void setCurrentChogadiya(Chogadiya chogadiya) {
        this.currentChogadiya = chogadiya;
        invalidateAll();
    }

    @Override
    public void setNextChogadiya(Chogadiya chogadiya) {
        this.nextChogadiya = chogadiya;
        invalidateAll();
    }

    @Override
    public void setPanchang(PanchangBeen panchang) {
        this.panchang = panchang;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        View root = getRoot();
        // A null handler sets null listeners, so clearing the handler also detaches every click.
        // Otherwise each view forwards to the handler's onClick.
        for (int id : CLICKABLE)
            root.findViewById(id).setOnClickListener(clickHandler == null ? null : clickHandler::onClick);
        // A fasting day titled T gives the fasting label text, then ": T (", then the date as
        // Utils formats it with dd MMM, then ")".
        text(R.id.fasting_text, fastingData == null ? null : day(R.string.fasting, fastingData.getDate(), fastingData.getTitle()));
        text(R.id.holiday_text, holidayData == null ? null : day(R.string.holiday, holidayData.getDate(), holidayData.getTitle()));
        // The chogadiya text is whatever Chogadiya.toString returns.
        text(R.id.current_chogadiya_text, currentChogadiya == null ? null : currentChogadiya.toString());
        text(R.id.next_chogadiya_text, nextChogadiya == null ? null : nextChogadiya.toString());
        // A missing panchang passes null as the list value. The third argument is always null
        // here.
        TextBinder.setListText(root.findViewById(R.id.tithi_text), panchang == null ? null : panchang.getTithi(), null);
        TextBinder.setListText(root.findViewById(R.id.nakshatra_text), panchang == null ? null : panchang.getNakshatra(), null);
    }

    /**
     * Builds "label: title (date)". The Date is copied into a Calendar because Utils takes a
     * Calendar, and a null date makes setTime throw.
     */
    private String day(int label, Date date, String title) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getRoot().getContext().getString(label) + ": " + title + " (" + Utils.getStringByCalendar(calendar, "dd MMM") + ")";
    }

    /**
     * The cast requires every id given here to be a TextView in the layout.
     */
    private void text(int id, String value) {
        ((TextView) getRoot().findViewById(id)).setText(value);
    }
}
