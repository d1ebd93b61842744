/*
 * Binds the home screen. The root is the DrawerLayout, the NavigationView is found by id, and
 * every other view is grouped into a Content tree of small holder classes, one per card or strip.
 * Six variables (click handler, fasting day, holiday day, current and next chogadiya, and
 * panchang) live in protected fields that a subclass's setters fill; only three have getters here.
 * inflate builds fragment_main through DataBindingUtil.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.calendar.CalendarDay;
import com.bravalia.hindicalender.calendar.HolidayCalendarDay;
import com.bravalia.hindicalender.chogadiya.Chogadiya;
import com.bravalia.hindicalender.home.UpdateView;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.chennai.tamilcalender.R;
import com.google.android.material.navigation.NavigationView;

/** Views and variables of fragment_main: the drawer, its menu and the home page's cards. */
public abstract class FragmentMainBinding extends RebindingBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final Content content;

    /**
     * Each field stays null until its setter runs; they are protected so the implementing
     * subclass's setters and bind code can write and read them.
     */
    protected ClickHandler clickHandler;
    protected CalendarDay fastingData;
    protected HolidayCalendarDay holidayData;
    protected Chogadiya currentChogadiya;
    protected Chogadiya nextChogadiya;
    protected PanchangBeen panchang;

    protected FragmentMainBinding(Object component, View root) {
        super(component, root, 0);
        // The cast throws ClassCastException if fragment_main's root is not a DrawerLayout.
        drawerLayout = (DrawerLayout) root;
        navView = root.findViewById(R.id.nav_view);
        // Content searches the whole root, drawer menu included, so a repeated id anywhere
        // resolves to whichever match findViewById reaches first.
        content = new Content(root);
    }

    /**
     * With attach true the root joins parent at once; the result is the binding DataBindingUtil
     * maps to fragment_main.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main, parent, attach);
    }

    /**
     * The setters are abstract so the implementing subclass can store each value in its field and
     * schedule its own rebinding.
     */
    public abstract void setClickHandler(ClickHandler clickHandler);

    public abstract void setFastingData(CalendarDay fastingData);

    public abstract void setHolidayData(HolidayCalendarDay holidayData);

    public abstract void setCurrentChogadiya(Chogadiya chogadiya);

    public abstract void setNextChogadiya(Chogadiya chogadiya);

    public abstract void setPanchang(PanchangBeen panchang);

    /**
     * Getters exist only for the click handler and the two chogadiya values; fastingData,
     * holidayData and panchang are reachable only from subclasses.
     */
    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    public Chogadiya getCurrentChogadiya() {
        return currentChogadiya;
    }

    public Chogadiya getNextChogadiya() {
        return nextChogadiya;
    }

    /**
     * A holder built once per binding; its fields are final, so a view swapped into the hierarchy
     * later is not picked up.
     */
    public static class Content {
        public final NestedScrollView scrollView;
        public final ViewGroup bannerContainer;
        public final ViewGroup primaryContainer;
        public final ViewGroup secondaryContainer;
        public final LinearLayout nativeAdContainer;
        public final UpdateView updateView;
        public final Shortcuts shortcuts;
        public final HoroscopeCard horoscopeCard;
        public final PanchangCard panchangCard;
        public final ChogadiyaCard chogadiyaCard;
        public final ListCard eventsCard;
        public final ListCard notesCard;
        public final ListCard checklistCard;
        public final ListCard holidayCard;
        public final RateCard rateCard;
        public final ContestCard contestCard;

        /**
         * Package-private, so it is built from within this package, here by the
         * FragmentMainBinding constructor.
         */
        Content(View root) {
            scrollView = root.findViewById(R.id.scroll_view);
            bannerContainer = root.findViewById(R.id.banner_container);
            primaryContainer = root.findViewById(R.id.primary_container);
            secondaryContainer = root.findViewById(R.id.secondary_container);
            nativeAdContainer = root.findViewById(R.id.native_ad_container);
            // findViewById's generic result is cast to each field's type, so a view of another
            // class at these ids fails here with ClassCastException.
            updateView = root.findViewById(R.id.update_view);
            shortcuts = new Shortcuts(root);
            horoscopeCard = new HoroscopeCard(root);
            panchangCard = new PanchangCard(root);
            chogadiyaCard = new ChogadiyaCard(root);
            // The four list cards reuse one inner layout, so each ListCard searches only inside
            // its own card for the shared ids and takes its title from the resource passed in; for
            // example, notes_card yields a ListCard whose card_title shows R.string.notes. A
            // missing outer card id makes card null and the ListCard constructor throw
            // NullPointerException.
            eventsCard = new ListCard(root.findViewById(R.id.events_card), R.string.events);
            notesCard = new ListCard(root.findViewById(R.id.notes_card), R.string.notes);
            checklistCard = new ListCard(root.findViewById(R.id.checklist_card), R.string.checklists);
            holidayCard = new ListCard(root.findViewById(R.id.holiday_card), R.string.holiday);
            rateCard = new RateCard(root);
            contestCard = new ContestCard(root);
        }
    }

    /**
     * Holds the three quick-access tiles and their icons, each searched across the whole root.
     */
    public static class Shortcuts {
        public final View calendarLayout, holidayLayout, shubhmuhurthLayout;
        public final ImageView calendarIcon, holidayIcon, shubhmuhurthIcon;

        Shortcuts(View root) {
            calendarLayout = root.findViewById(R.id.calendar_layout);
            holidayLayout = root.findViewById(R.id.holiday_layout);
            shubhmuhurthLayout = root.findViewById(R.id.shubhmuhurth_layout);
            calendarIcon = root.findViewById(R.id.calendar_icon);
            holidayIcon = root.findViewById(R.id.holiday_icon);
            shubhmuhurthIcon = root.findViewById(R.id.shubhmuhurth_icon);
        }
    }

    /**
     * Groups the horoscope card's name, description, header, image, layout and loading view;
     * loading_view is searched across the whole root, so its first match is taken.
     */
    public static class HoroscopeCard {
        public final TextView rashiName, rashiDescription, horoscopeHeader;
        public final ImageView rashiImage;
        public final View horoscopeLayout, loadingView;

        HoroscopeCard(View root) {
            rashiName = root.findViewById(R.id.rashi_name);
            rashiDescription = root.findViewById(R.id.rashi_description);
            horoscopeHeader = root.findViewById(R.id.horoscope_header);
            rashiImage = root.findViewById(R.id.rashi_image);
            horoscopeLayout = root.findViewById(R.id.ly_horoscope);
            loadingView = root.findViewById(R.id.loading_view);
        }
    }

    public static class PanchangCard {
        public final AppCompatImageView panchangIcon;
        public final TextView panchangTitle;

        PanchangCard(View root) {
            panchangIcon = root.findViewById(R.id.panchang_icon);
            panchangTitle = root.findViewById(R.id.panchang_title);
        }
    }

    /**
     * Keeps two container views and the current and next chogadiya labels, all found by id in the
     * root.
     */
    public static class ChogadiyaCard {
        public final View cardView, chogadiyaLayout;
        public final TextView currentChogadiyaText, nextChogadiyaText;

        ChogadiyaCard(View root) {
            cardView = root.findViewById(R.id.chogadiya_card);
            chogadiyaLayout = root.findViewById(R.id.ly_chogadiya);
            currentChogadiyaText = root.findViewById(R.id.current_chogadiya_text);
            nextChogadiyaText = root.findViewById(R.id.next_chogadiya_text);
        }
    }

    /**
     * Searching inside card instead of root keeps card_list, card_empty, card_view_all and
     * card_title separate for each of the four cards.
     */
    public static class ListCard {
        public final RecyclerView recyclerView;
        public final View emptyView, viewAll, titleView;

        ListCard(View card, int title) {
            recyclerView = card.findViewById(R.id.card_list);
            emptyView = card.findViewById(R.id.card_empty);
            viewAll = card.findViewById(R.id.card_view_all);
            // titleView is typed as View but cast to TextView just below, where the int title is
            // taken as a string resource id; a missing card_title throws NullPointerException
            // there.
            titleView = card.findViewById(R.id.card_title);
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * Holds the single rate layout view, found by id across the whole root.
     */
    public static class RateCard {
        public final View rateLayout;

        RateCard(View root) {
            rateLayout = root.findViewById(R.id.rate_layout);
        }
    }

    /**
     * Keeps only the contest icon, searched by id across the root.
     */
    public static class ContestCard {
        public final View contestIcon;

        ContestCard(View root) {
            contestIcon = root.findViewById(R.id.contest_icon);
        }
    }
}
