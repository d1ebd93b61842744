/*
 * Maps layout resource ids to their binding classes and builds the binding for an inflated root
 * view. A static table turns each R.layout id into a local number from 1 to 139. getDataBinder
 * looks that number up and requires the root view to carry a tag. It then picks one of three
 * creation methods by band of 50, and that method checks the exact tag text before calling the
 * binding constructor. getLayoutId works the other way, from a root tag back to the R.layout id by
 * reflection. The table is filled once in a static initializer and only read afterwards, so the
 * constants, the table entries and the switch cases must stay in step.
 */
package com.bravalia.hindicalender;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.databinding.ActivityAboutProfileBindingImpl;
import com.bravalia.hindicalender.databinding.ActivityProfileListingBinding;
import com.bravalia.hindicalender.databinding.CalenderGridItemBlankBinding;
import com.bravalia.hindicalender.databinding.FragmentBasicGemSuggestionBinding;
import com.bravalia.hindicalender.databinding.FragmentHoroscopeBinding;
import com.bravalia.hindicalender.databinding.FragmentMatchReportBinding;
import com.bravalia.hindicalender.databinding.FragmentPoojaSuggestionBinding;
import com.bravalia.hindicalender.databinding.HolidayCardLayoutBinding;
import com.bravalia.hindicalender.databinding.LayoutCheckListHomeBinding;
import com.bravalia.hindicalender.databinding.NavHeaderMainBinding;
import com.bravalia.hindicalender.databinding.Rate5LayoutBinding;
import com.bravalia.hindicalender.databinding.ActivitySettingsBinding;
import com.bravalia.hindicalender.databinding.CalenderGridItemLayoutBinding;
import com.bravalia.hindicalender.databinding.FragmentBirthDetailsBinding;
import com.bravalia.hindicalender.databinding.FragmentKalaSarpaDoshaBinding;
import com.bravalia.hindicalender.databinding.FragmentMonthViewBinding;
import com.bravalia.hindicalender.databinding.FragmentProfileSelectionBinding;
import com.bravalia.hindicalender.databinding.HomeActivityBinding;
import com.bravalia.hindicalender.databinding.LayoutDateZoomBinding;
import com.bravalia.hindicalender.databinding.PanchangLayoutMainBinding;
import com.bravalia.hindicalender.databinding.RunningContestItemBinding;
import com.bravalia.hindicalender.databinding.ActivityAddProfileBindingImpl;
import com.bravalia.hindicalender.databinding.ActivitySuggestionBindingImpl;
import com.bravalia.hindicalender.databinding.CategoriesBindingImpl;
import com.bravalia.hindicalender.databinding.FragmentCalendarBinding;
import com.bravalia.hindicalender.databinding.FragmentKundaliDashBoardBindingImpl;
import com.bravalia.hindicalender.databinding.FragmentNotesBinding;
import com.bravalia.hindicalender.databinding.FragmentRudrakshaSuggestionBinding;
import com.bravalia.hindicalender.databinding.HoroscopeLayoutMainBinding;
import com.bravalia.hindicalender.databinding.LayoutEventHomeBinding;
import com.bravalia.hindicalender.databinding.PanchangSubRecycleItemBinding;
import com.bravalia.hindicalender.databinding.ShubItemLayoutBinding;
import com.bravalia.hindicalender.databinding.ActivityCreateCheckListBinding;
import com.bravalia.hindicalender.databinding.ActivityCreateEventBindingImpl;
import com.bravalia.hindicalender.databinding.ActivityTranslationHelpBindingImpl;
import com.bravalia.hindicalender.databinding.ChogadiyaItemBinding;
import com.bravalia.hindicalender.databinding.FragmentChecklistsBindingImpl;
import com.bravalia.hindicalender.databinding.FragmentMainBindingImpl;
import com.bravalia.hindicalender.databinding.FragmentNumericTableBinding;
import com.bravalia.hindicalender.databinding.FragmentSadhesatiCurrentStatusBinding;
import com.bravalia.hindicalender.databinding.HoroscopeRadiobuttonLayoutBinding;
import com.bravalia.hindicalender.databinding.LayoutHolidayHomeBinding;
import com.bravalia.hindicalender.databinding.PanchangSubRecycleItemSubBinding;
import com.bravalia.hindicalender.databinding.ShubTabListLayoutBinding;
import com.bravalia.hindicalender.databinding.ActivityCreateHolidayBindingImpl;
import com.bravalia.hindicalender.databinding.ActivityWeatherBinding;
import com.bravalia.hindicalender.databinding.ChogadiyaLayoutMainBinding;
import com.bravalia.hindicalender.databinding.FragmentChogadiyaBinding;
import com.bravalia.hindicalender.databinding.FragmentMangalikaBinding;
import com.bravalia.hindicalender.databinding.FragmentObstructionsBinding;
import com.bravalia.hindicalender.databinding.FragmentSadhesatiLifeDetailsBinding;
import com.bravalia.hindicalender.databinding.ItemAttachBinding;
import com.bravalia.hindicalender.databinding.LayoutNotesHomeBinding;
import com.bravalia.hindicalender.databinding.PapasyamBinding;
import com.bravalia.hindicalender.databinding.UpcomingContestItemBinding;
import com.bravalia.hindicalender.databinding.ActivityCreateNotesBinding;
import com.bravalia.hindicalender.databinding.ActivityYoutubePlayerBinding;
import com.bravalia.hindicalender.databinding.ChogadiyaMainItemBinding;
import com.bravalia.hindicalender.databinding.FragmentChooseProfilesBindingImpl;
import com.bravalia.hindicalender.databinding.FragmentMantraBindingImpl;
import com.bravalia.hindicalender.databinding.FragmentPanchangSubBinding;
import com.bravalia.hindicalender.databinding.FragmentSadhesatiRemedisBinding;
import com.bravalia.hindicalender.databinding.ItemCheckListBinding;
import com.bravalia.hindicalender.databinding.LayoutProgressBarBinding;
import com.bravalia.hindicalender.databinding.ParticipantItemBinding;
import com.bravalia.hindicalender.databinding.WeatherHourItemBinding;
import com.bravalia.hindicalender.databinding.ActivityHoroscopeDoshaBinding;
import com.bravalia.hindicalender.databinding.BottomNavMusicControllerBindingImpl;
import com.bravalia.hindicalender.databinding.ChogadiyaTabBinding;
import com.bravalia.hindicalender.databinding.FragmentContastsBinding;
import com.bravalia.hindicalender.databinding.FragmentMatchAstroDetailsBinding;
import com.bravalia.hindicalender.databinding.FragmentPanchangamBinding;
import com.bravalia.hindicalender.databinding.FragmentShubMuhuruthBinding;
import com.bravalia.hindicalender.databinding.ItemChecklistHomeBinding;
import com.bravalia.hindicalender.databinding.LayoutToolbarBindingImpl;
import com.bravalia.hindicalender.databinding.PlaceSearchItemBinding;
import com.bravalia.hindicalender.databinding.WinnerItemBinding;
import com.bravalia.hindicalender.databinding.ActivityHoroscopeTabBinding;
import com.bravalia.hindicalender.databinding.CalendarFastingLayoutBinding;
import com.bravalia.hindicalender.databinding.CompletedContestItemBinding;
import com.bravalia.hindicalender.databinding.FragmentContestWinnerBinding;
import com.bravalia.hindicalender.databinding.FragmentMatchDashKootBinding;
import com.bravalia.hindicalender.databinding.FragmentPapaSamayamBinding;
import com.bravalia.hindicalender.databinding.FragmentSimpleReportBinding;
import com.bravalia.hindicalender.databinding.ItemChecklistItemBinding;
import com.bravalia.hindicalender.databinding.MainContentLayoutBinding;
import com.bravalia.hindicalender.databinding.PlaylistCardBinding;
import com.bravalia.hindicalender.databinding.ActivityKundaliBindingImpl;
import com.bravalia.hindicalender.databinding.CalendarHolidayLayoutBinding;
import com.bravalia.hindicalender.databinding.ContentHoroscopeTabBinding;
import com.bravalia.hindicalender.databinding.FragmentDateZoomBinding;
import com.bravalia.hindicalender.databinding.FragmentMatchDetailsBinding;
import com.bravalia.hindicalender.databinding.FragmentParticipantsBinding;
import com.bravalia.hindicalender.databinding.FragmentVideoPlayerBinding;
import com.bravalia.hindicalender.databinding.ItemEntityGridPopupBinding;
import com.bravalia.hindicalender.databinding.MainFaturesLayoutBinding;
import com.bravalia.hindicalender.databinding.PlaylistItemCardBinding;
import com.bravalia.hindicalender.databinding.ActivityMantraBindingImpl;
import com.bravalia.hindicalender.databinding.CalendarPageTabLayoutBinding;
import com.bravalia.hindicalender.databinding.DiscountDialogBinding;
import com.bravalia.hindicalender.databinding.FragmentEventsBindingImpl;
import com.bravalia.hindicalender.databinding.FragmentMatchMakingBinding;
import com.bravalia.hindicalender.databinding.FragmentPartnerReportBinding;
import com.bravalia.hindicalender.databinding.FragmentWeekViewBinding;
import com.bravalia.hindicalender.databinding.ItemEventHomeBinding;
import com.bravalia.hindicalender.databinding.MainHeadBinding;
import com.bravalia.hindicalender.databinding.PlaylistTopCardBinding;
import com.bravalia.hindicalender.databinding.ActivityMatchProfileBindingImpl;
import com.bravalia.hindicalender.databinding.CalendarTabFestLayoutBinding;
import com.bravalia.hindicalender.databinding.ExitBottomFeaturesPramoteBinding;
import com.bravalia.hindicalender.databinding.FragmentGodListBinding;
import com.bravalia.hindicalender.databinding.FragmentMatchMangalikBinding;
import com.bravalia.hindicalender.databinding.FragmentPitraDoshaBinding;
import com.bravalia.hindicalender.databinding.FragmentYoutubePlaylistBinding;
import com.bravalia.hindicalender.databinding.ItemHolidayHomeBinding;
import com.bravalia.hindicalender.databinding.MantraItemLayoutBindingImpl;
import com.bravalia.hindicalender.databinding.PoojaSuggestionBinding;
import com.bravalia.hindicalender.databinding.ActivityPlaceSearchBindingImpl;
import com.bravalia.hindicalender.databinding.CalendarTabHolidaysLayoutBinding;
import com.bravalia.hindicalender.databinding.FragmentAscendentReportBinding;
import com.bravalia.hindicalender.databinding.FragmentHolidayBinding;
import com.bravalia.hindicalender.databinding.FragmentMatchPercentageBinding;
import com.bravalia.hindicalender.databinding.FragmentPlayerControllerBindingImpl;
import com.bravalia.hindicalender.databinding.GodListGridItemBinding;
import com.bravalia.hindicalender.databinding.ItemNotesHomeBinding;
import com.bravalia.hindicalender.databinding.MantraListItemBinding;
import com.bravalia.hindicalender.databinding.PrivacyDailogLayoutBinding;
import com.bravalia.hindicalender.databinding.ActivityProBinding;
import com.bravalia.hindicalender.databinding.CalendarToolBarBinding;
import com.bravalia.hindicalender.databinding.FragmentAshtaKootBinding;
import com.bravalia.hindicalender.databinding.FragmentHolidaysBinding;
import com.bravalia.hindicalender.databinding.FragmentMatchProfileBindingImpl;
import com.bravalia.hindicalender.databinding.FragmentPlaylistItemBinding;
import com.bravalia.hindicalender.databinding.GridNativeAdLayoutBinding;
import com.bravalia.hindicalender.databinding.LayoutBannerSliderBinding;
import com.bravalia.hindicalender.databinding.MusicGodListLayoutMainBinding;
import com.bravalia.hindicalender.databinding.ProfileSearchItemBinding;
import com.bravalia.hindicalender.databinding.ActivityNumerologyBindingImpl;
import com.bravalia.hindicalender.databinding.ActivitySearchBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. Every method reads only the static table and the constants, so any two
 * instances answer the same way. The overrides cover building a binding for one root view or for
 * an array of views, listing dependency mappers, resolving a root tag to a layout id, and naming a
 * BR id. A new layout has to be added in three places: a constant, a put in the static block, and
 * a case in the creation method for its band.
 */
public class DataBinderMapperImpl extends DataBinderMapper
{

    /**
     * Local ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
     * getDataBinder treats 0 as an unknown layout. No constant may ever take 0 or a negative
     * value. Worked routing for this id: (1 - 1) / 50 = 0, so activity_about_profile is built by
     * createBindingFor1To50.
     */
    private static final int LAYOUT_ACTIVITYABOUTPROFILE = 1;

    /**
     * Each constant is used twice. It is the value stored for its R.layout key in the static
     * block, and it is a case label in one creation method. Changing the number in one place and
     * not the other sends the layout to the wrong case, or to no case, and getDataBinder then
     * returns null for it.
     */
    private static final int LAYOUT_ACTIVITYADDPROFILE = 2;

    /**
     * Ids 1 to 137 follow the ASCII order of the layout names, which is also the order of the put
     * calls and of the cases. Keeping the three lists in the same order makes a missing or
     * misplaced entry easy to spot when comparing them side by side.
     */
    private static final int LAYOUT_ACTIVITYCREATECHECKLIST = 3;

    private static final int LAYOUT_ACTIVITYCREATEEVENT = 4;

    private static final int LAYOUT_ACTIVITYCREATEHOLIDAY = 5;

    private static final int LAYOUT_ACTIVITYCREATENOTES = 6;

    private static final int LAYOUT_ACTIVITYHOROSCOPEDOSHA = 7;

    private static final int LAYOUT_ACTIVITYHOROSCOPETAB = 8;

    private static final int LAYOUT_ACTIVITYKUNDALI = 9;

    private static final int LAYOUT_ACTIVITYMANTRA = 10;

    private static final int LAYOUT_ACTIVITYMATCHPROFILE = 11;

    private static final int LAYOUT_ACTIVITYPLACESEARCH = 12;

    private static final int LAYOUT_ACTIVITYPRO = 13;

    private static final int LAYOUT_ACTIVITYPROFILELISTING = 14;

    private static final int LAYOUT_ACTIVITYSETTINGS = 15;

    private static final int LAYOUT_ACTIVITYSUGGESTION = 16;

    private static final int LAYOUT_ACTIVITYTRANSLATIONHELP = 17;

    private static final int LAYOUT_ACTIVITYWEATHER = 18;

    private static final int LAYOUT_ACTIVITYYOUTUBEPLAYER = 19;

    private static final int LAYOUT_BOTTOMNAVMUSICCONTROLLER = 20;

    private static final int LAYOUT_CALENDARFASTINGLAYOUT = 21;

    private static final int LAYOUT_CALENDARHOLIDAYLAYOUT = 22;

    private static final int LAYOUT_CALENDARPAGETABLAYOUT = 23;

    private static final int LAYOUT_CALENDARTABFESTLAYOUT = 24;

    private static final int LAYOUT_CALENDARTABHOLIDAYSLAYOUT = 25;

    private static final int LAYOUT_CALENDARTOOLBAR = 26;

    private static final int LAYOUT_CALENDERGRIDITEMBLANK = 27;

    private static final int LAYOUT_CALENDERGRIDITEMLAYOUT = 28;

    /**
     * The constant for the categories layout carries no prefix such as ACTIVITY or FRAGMENT,
     * because the resource name itself has none. The constant name is always the resource name
     * upper-cased with the underscores removed.
     */
    private static final int LAYOUT_CATEGORIES = 29;

    private static final int LAYOUT_CHOGADIYAITEM = 30;

    private static final int LAYOUT_CHOGADIYALAYOUTMAIN = 31;

    private static final int LAYOUT_CHOGADIYAMAINITEM = 32;

    private static final int LAYOUT_CHOGADIYATAB = 33;

    private static final int LAYOUT_COMPLETEDCONTESTITEM = 34;

    private static final int LAYOUT_CONTENTHOROSCOPETAB = 35;

    private static final int LAYOUT_DISCOUNTDIALOG = 36;

    private static final int LAYOUT_EXITBOTTOMFEATURESPRAMOTE = 37;

    private static final int LAYOUT_FRAGMENTASCENDENTREPORT = 38;

    private static final int LAYOUT_FRAGMENTASHTAKOOT = 39;

    private static final int LAYOUT_FRAGMENTBASICGEMSUGGESTION = 40;

    private static final int LAYOUT_FRAGMENTBIRTHDETAILS = 41;

    private static final int LAYOUT_FRAGMENTCALENDAR = 42;

    private static final int LAYOUT_FRAGMENTCHECKLISTS = 43;

    private static final int LAYOUT_FRAGMENTCHOGADIYA = 44;

    private static final int LAYOUT_FRAGMENTCHOOSEPROFILES = 45;

    private static final int LAYOUT_FRAGMENTCONTASTS = 46;

    private static final int LAYOUT_FRAGMENTCONTESTWINNER = 47;

    private static final int LAYOUT_FRAGMENTDATEZOOM = 48;

    private static final int LAYOUT_FRAGMENTEVENTS = 49;

    /**
     * Last id of the first band: (50 - 1) / 50 = 0, so fragment_god_list is built in
     * createBindingFor1To50, and its case closes that method's switch.
     */
    private static final int LAYOUT_FRAGMENTGODLIST = 50;

    /**
     * First id of the second band: (51 - 1) / 50 = 1, so fragment_holiday is built in
     * createBindingFor51To100. If its case were moved into the first method, the second method's
     * switch would miss it and return null.
     */
    private static final int LAYOUT_FRAGMENTHOLIDAY = 51;

    private static final int LAYOUT_FRAGMENTHOLIDAYS = 52;

    private static final int LAYOUT_FRAGMENTHOROSCOPE = 53;

    private static final int LAYOUT_FRAGMENTKALASARPADOSHA = 54;

    private static final int LAYOUT_FRAGMENTKUNDALIDASHBOARD = 55;

    private static final int LAYOUT_FRAGMENTMAIN = 56;

    private static final int LAYOUT_FRAGMENTMANGALIKA = 57;

    private static final int LAYOUT_FRAGMENTMANTRA = 58;

    private static final int LAYOUT_FRAGMENTMATCHASTRODETAILS = 59;

    private static final int LAYOUT_FRAGMENTMATCHDASHKOOT = 60;

    private static final int LAYOUT_FRAGMENTMATCHDETAILS = 61;

    private static final int LAYOUT_FRAGMENTMATCHMAKING = 62;

    private static final int LAYOUT_FRAGMENTMATCHMANGALIK = 63;

    private static final int LAYOUT_FRAGMENTMATCHPERCENTAGE = 64;

    private static final int LAYOUT_FRAGMENTMATCHPROFILE = 65;

    private static final int LAYOUT_FRAGMENTMATCHREPORT = 66;

    private static final int LAYOUT_FRAGMENTMONTHVIEW = 67;

    private static final int LAYOUT_FRAGMENTNOTES = 68;

    private static final int LAYOUT_FRAGMENTNUMERICTABLE = 69;

    private static final int LAYOUT_FRAGMENTOBSTRUCTIONS = 70;

    private static final int LAYOUT_FRAGMENTPANCHANGSUB = 71;

    private static final int LAYOUT_FRAGMENTPANCHANGAM = 72;

    private static final int LAYOUT_FRAGMENTPAPASAMAYAM = 73;

    private static final int LAYOUT_FRAGMENTPARTICIPANTS = 74;

    private static final int LAYOUT_FRAGMENTPARTNERREPORT = 75;

    private static final int LAYOUT_FRAGMENTPITRADOSHA = 76;

    private static final int LAYOUT_FRAGMENTPLAYERCONTROLLER = 77;

    private static final int LAYOUT_FRAGMENTPLAYLISTITEM = 78;

    private static final int LAYOUT_FRAGMENTPOOJASUGGESTION = 79;

    private static final int LAYOUT_FRAGMENTPROFILESELECTION = 80;

    private static final int LAYOUT_FRAGMENTRUDRAKSHASUGGESTION = 81;

    private static final int LAYOUT_FRAGMENTSADHESATICURRENTSTATUS = 82;

    private static final int LAYOUT_FRAGMENTSADHESATILIFEDETAILS = 83;

    private static final int LAYOUT_FRAGMENTSADHESATIREMEDIS = 84;

    private static final int LAYOUT_FRAGMENTSHUBMUHURUTH = 85;

    private static final int LAYOUT_FRAGMENTSIMPLEREPORT = 86;

    private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 87;

    private static final int LAYOUT_FRAGMENTWEEKVIEW = 88;

    private static final int LAYOUT_FRAGMENTYOUTUBEPLAYLIST = 89;

    private static final int LAYOUT_GODLISTGRIDITEM = 90;

    private static final int LAYOUT_GRIDNATIVEADLAYOUT = 91;

    private static final int LAYOUT_HOLIDAYCARDLAYOUT = 92;

    /**
     * home_activity is id 93: (93 - 1) / 50 = 1. Its case therefore sits in the second creation
     * method, even though the layouts named activity_* sit in the first band.
     */
    private static final int LAYOUT_HOMEACTIVITY = 93;

    private static final int LAYOUT_HOROSCOPELAYOUTMAIN = 94;

    private static final int LAYOUT_HOROSCOPERADIOBUTTONLAYOUT = 95;

    private static final int LAYOUT_ITEMATTACH = 96;

    private static final int LAYOUT_ITEMCHECKLIST = 97;

    private static final int LAYOUT_ITEMCHECKLISTHOME = 98;

    private static final int LAYOUT_ITEMCHECKLISTITEM = 99;

    /**
     * Last id of the second band: (100 - 1) / 50 = 1 once integer division drops the .98, so
     * item_entity_grid_popup still belongs to createBindingFor51To100.
     */
    private static final int LAYOUT_ITEMENTITYGRIDPOPUP = 100;

    /**
     * First id of the third band: (101 - 1) / 50 = 2, so item_event_home is built in
     * createBindingFor101To137.
     */
    private static final int LAYOUT_ITEMEVENTHOME = 101;

    private static final int LAYOUT_ITEMHOLIDAYHOME = 102;

    private static final int LAYOUT_ITEMNOTESHOME = 103;

    private static final int LAYOUT_LAYOUTBANNERSLIDER = 104;

    private static final int LAYOUT_LAYOUTCHECKLISTHOME = 105;

    private static final int LAYOUT_LAYOUTDATEZOOM = 106;

    private static final int LAYOUT_LAYOUTEVENTHOME = 107;

    private static final int LAYOUT_LAYOUTHOLIDAYHOME = 108;

    private static final int LAYOUT_LAYOUTNOTESHOME = 109;

    private static final int LAYOUT_LAYOUTPROGRESSBAR = 110;

    private static final int LAYOUT_LAYOUTTOOLBAR = 111;

    private static final int LAYOUT_MAINCONTENTLAYOUT = 112;

    private static final int LAYOUT_MAINFATURESLAYOUT = 113;

    private static final int LAYOUT_MAINHEAD = 114;

    private static final int LAYOUT_MANTRAITEMLAYOUT = 115;

    private static final int LAYOUT_MANTRALISTITEM = 116;

    private static final int LAYOUT_MUSICGODLISTLAYOUTMAIN = 117;

    private static final int LAYOUT_NAVHEADERMAIN = 118;

    private static final int LAYOUT_PANCHANGLAYOUTMAIN = 119;

    private static final int LAYOUT_PANCHANGSUBRECYCLEITEM = 120;

    private static final int LAYOUT_PANCHANGSUBRECYCLEITEMSUB = 121;

    private static final int LAYOUT_PAPASYAM = 122;

    private static final int LAYOUT_PARTICIPANTITEM = 123;

    private static final int LAYOUT_PLACESEARCHITEM = 124;

    private static final int LAYOUT_PLAYLISTCARD = 125;

    private static final int LAYOUT_PLAYLISTITEMCARD = 126;

    private static final int LAYOUT_PLAYLISTTOPCARD = 127;

    private static final int LAYOUT_POOJASUGGESTION = 128;

    private static final int LAYOUT_PRIVACYDAILOGLAYOUT = 129;

    private static final int LAYOUT_PROFILESEARCHITEM = 130;

    private static final int LAYOUT_RATE5LAYOUT = 131;

    private static final int LAYOUT_RUNNINGCONTESTITEM = 132;

    private static final int LAYOUT_SHUBITEMLAYOUT = 133;

    private static final int LAYOUT_SHUBTABLISTLAYOUT = 134;

    private static final int LAYOUT_UPCOMINGCONTESTITEM = 135;

    private static final int LAYOUT_WEATHERHOURITEM = 136;

    private static final int LAYOUT_WINNERITEM = 137;

    /**
     * Ids 138 and 139 come after the alphabetical run instead of at their names' positions, so no
     * earlier number had to move. (138 - 1) / 50 = 2, so both still land in the third creation
     * method, whose switch carries their cases even though its name stops at 137. Ids up to 150
     * fit that band. Id 151 would give index 3, which getDataBinder's switch does not handle.
     */
    private static final int LAYOUT_ACTIVITYNUMEROLOGY = 138;

    /**
     * Highest local id. (139 - 1) / 50 = 2 under integer division, so activity_search is built by
     * the third creation method, next to activity_numerology.
     */
    private static final int LAYOUT_ACTIVITYSEARCH = 139;

    /**
     * Keys are R.layout resource ids and values are the local ids above. The 137 passed to the
     * constructor is only a starting capacity. SparseIntArray grows its arrays when more keys are
     * put, so the 139 entries all fit. Lookups search the sorted keys, and a key that was never
     * put reads back as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

    static {
        // Runs once, when the class is initialized, before any getDataBinder call on this class
        // can read the table. SparseIntArray.put replaces the value of a key already present, so
        // if two puts used the same R.layout id, only the later local id would survive.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_profile, LAYOUT_ACTIVITYABOUTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_profile, LAYOUT_ACTIVITYADDPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_check_list, LAYOUT_ACTIVITYCREATECHECKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_event, LAYOUT_ACTIVITYCREATEEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_holiday, LAYOUT_ACTIVITYCREATEHOLIDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_notes, LAYOUT_ACTIVITYCREATENOTES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horoscope_dosha, LAYOUT_ACTIVITYHOROSCOPEDOSHA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horoscope_tab, LAYOUT_ACTIVITYHOROSCOPETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kundali, LAYOUT_ACTIVITYKUNDALI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mantra, LAYOUT_ACTIVITYMANTRA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_profile, LAYOUT_ACTIVITYMATCHPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_search, LAYOUT_ACTIVITYPLACESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro, LAYOUT_ACTIVITYPRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_listing, LAYOUT_ACTIVITYPROFILELISTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_help, LAYOUT_ACTIVITYTRANSLATIONHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube_player, LAYOUT_ACTIVITYYOUTUBEPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_nav_music_controller, LAYOUT_BOTTOMNAVMUSICCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_fasting_layout, LAYOUT_CALENDARFASTINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_holiday_layout, LAYOUT_CALENDARHOLIDAYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_page_tab_layout, LAYOUT_CALENDARPAGETABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_tab_fest_layout, LAYOUT_CALENDARTABFESTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_tab_holidays_layout, LAYOUT_CALENDARTABHOLIDAYSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_tool_bar, LAYOUT_CALENDARTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calender_grid_item_blank, LAYOUT_CALENDERGRIDITEMBLANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calender_grid_item_layout, LAYOUT_CALENDERGRIDITEMLAYOUT);
        // The layout categories is bound by CategoriesBindingImpl, as the case for LAYOUT_CATEGORIES
        // shows.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories, LAYOUT_CATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chogadiya_item, LAYOUT_CHOGADIYAITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chogadiya_layout_main, LAYOUT_CHOGADIYALAYOUTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chogadiya_main_item, LAYOUT_CHOGADIYAMAINITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chogadiya_tab, LAYOUT_CHOGADIYATAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.completed_contest_item, LAYOUT_COMPLETEDCONTESTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_horoscope_tab, LAYOUT_CONTENTHOROSCOPETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_dialog, LAYOUT_DISCOUNTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_bottom_features_pramote, LAYOUT_EXITBOTTOMFEATURESPRAMOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ascendent_report, LAYOUT_FRAGMENTASCENDENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ashta_koot, LAYOUT_FRAGMENTASHTAKOOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_gem_suggestion, LAYOUT_FRAGMENTBASICGEMSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birth_details, LAYOUT_FRAGMENTBIRTHDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklists, LAYOUT_FRAGMENTCHECKLISTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chogadiya, LAYOUT_FRAGMENTCHOGADIYA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_profiles, LAYOUT_FRAGMENTCHOOSEPROFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contasts, LAYOUT_FRAGMENTCONTASTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_winner, LAYOUT_FRAGMENTCONTESTWINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_zoom, LAYOUT_FRAGMENTDATEZOOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_god_list, LAYOUT_FRAGMENTGODLIST);
        // fragment_holiday and fragment_holidays are separate resources with their own keys, ids
        // 51 and 52. The tag checks compare whole strings, so neither layout's tag is ever
        // accepted for the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_holiday, LAYOUT_FRAGMENTHOLIDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_holidays, LAYOUT_FRAGMENTHOLIDAYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horoscope, LAYOUT_FRAGMENTHOROSCOPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kala_sarpa_dosha, LAYOUT_FRAGMENTKALASARPADOSHA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kundali_dash_board, LAYOUT_FRAGMENTKUNDALIDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mangalika, LAYOUT_FRAGMENTMANGALIKA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mantra, LAYOUT_FRAGMENTMANTRA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_astro_details, LAYOUT_FRAGMENTMATCHASTRODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_dash_koot, LAYOUT_FRAGMENTMATCHDASHKOOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_details, LAYOUT_FRAGMENTMATCHDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_making, LAYOUT_FRAGMENTMATCHMAKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_mangalik, LAYOUT_FRAGMENTMATCHMANGALIK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_percentage, LAYOUT_FRAGMENTMATCHPERCENTAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_profile, LAYOUT_FRAGMENTMATCHPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_report, LAYOUT_FRAGMENTMATCHREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_view, LAYOUT_FRAGMENTMONTHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes, LAYOUT_FRAGMENTNOTES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numeric_table, LAYOUT_FRAGMENTNUMERICTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obstructions, LAYOUT_FRAGMENTOBSTRUCTIONS);
        // fragment_panchang_sub gets 71 and fragment_panchangam gets 72. The names share a prefix,
        // and the underscore sorts before the letter a in ASCII, which is why the sub layout takes
        // the lower number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panchang_sub, LAYOUT_FRAGMENTPANCHANGSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panchangam, LAYOUT_FRAGMENTPANCHANGAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_papa_samayam, LAYOUT_FRAGMENTPAPASAMAYAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_participants, LAYOUT_FRAGMENTPARTICIPANTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_report, LAYOUT_FRAGMENTPARTNERREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pitra_dosha, LAYOUT_FRAGMENTPITRADOSHA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_controller, LAYOUT_FRAGMENTPLAYERCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_item, LAYOUT_FRAGMENTPLAYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pooja_suggestion, LAYOUT_FRAGMENTPOOJASUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_selection, LAYOUT_FRAGMENTPROFILESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rudraksha_suggestion, LAYOUT_FRAGMENTRUDRAKSHASUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sadhesati_current_status, LAYOUT_FRAGMENTSADHESATICURRENTSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sadhesati_life_details, LAYOUT_FRAGMENTSADHESATILIFEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sadhesati_remedis, LAYOUT_FRAGMENTSADHESATIREMEDIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shub_muhuruth, LAYOUT_FRAGMENTSHUBMUHURUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_report, LAYOUT_FRAGMENTSIMPLEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_view, LAYOUT_FRAGMENTWEEKVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube_playlist, LAYOUT_FRAGMENTYOUTUBEPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.god_list_grid_item, LAYOUT_GODLISTGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_native_ad_layout, LAYOUT_GRIDNATIVEADLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holiday_card_layout, LAYOUT_HOLIDAYCARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horoscope_layout_main, LAYOUT_HOROSCOPELAYOUTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horoscope_radiobutton_layout, LAYOUT_HOROSCOPERADIOBUTTONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attach, LAYOUT_ITEMATTACH);
        // item_check_list, item_checklist_home and item_checklist_item are three separate layouts
        // with ids 97, 98 and 99. Only the underscores set the first apart from the others, so the
        // tag strings in their cases must be copied exactly when edited.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_list, LAYOUT_ITEMCHECKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist_home, LAYOUT_ITEMCHECKLISTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist_item, LAYOUT_ITEMCHECKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_entity_grid_popup, LAYOUT_ITEMENTITYGRIDPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_home, LAYOUT_ITEMEVENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holiday_home, LAYOUT_ITEMHOLIDAYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notes_home, LAYOUT_ITEMNOTESHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_slider, LAYOUT_LAYOUTBANNERSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_check_list_home, LAYOUT_LAYOUTCHECKLISTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_zoom, LAYOUT_LAYOUTDATEZOOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_home, LAYOUT_LAYOUTEVENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_holiday_home, LAYOUT_LAYOUTHOLIDAYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notes_home, LAYOUT_LAYOUTNOTESHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_bar, LAYOUT_LAYOUTPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_content_layout, LAYOUT_MAINCONTENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fatures_layout, LAYOUT_MAINFATURESLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_head, LAYOUT_MAINHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mantra_item_layout, LAYOUT_MANTRAITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mantra_list_item, LAYOUT_MANTRALISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_god_list_layout_main, LAYOUT_MUSICGODLISTLAYOUTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_layout_main, LAYOUT_PANCHANGLAYOUTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_sub_recycle_item, LAYOUT_PANCHANGSUBRECYCLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_sub_recycle_item_sub, LAYOUT_PANCHANGSUBRECYCLEITEMSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.papasyam, LAYOUT_PAPASYAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_item, LAYOUT_PARTICIPANTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_search_item, LAYOUT_PLACESEARCHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_card, LAYOUT_PLAYLISTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_item_card, LAYOUT_PLAYLISTITEMCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_top_card, LAYOUT_PLAYLISTTOPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pooja_suggestion, LAYOUT_POOJASUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_dailog_layout, LAYOUT_PRIVACYDAILOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_search_item, LAYOUT_PROFILESEARCHITEM);
        // The constant drops the underscores of rate_5_layout, but the R field name and the tag
        // checked in its case keep them, as layout/rate_5_layout_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_5_layout, LAYOUT_RATE5LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.running_contest_item, LAYOUT_RUNNINGCONTESTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shub_item_layout, LAYOUT_SHUBITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shub_tab_list_layout, LAYOUT_SHUBTABLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_contest_item, LAYOUT_UPCOMINGCONTESTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_hour_item, LAYOUT_WEATHERHOURITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winner_item, LAYOUT_WINNERITEM);
        // The two added layouts are put last. The order of the put calls has no effect on lookups;
        // what matters is that each R.layout key is put once, with its own local id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_numerology, LAYOUT_ACTIVITYNUMEROLOGY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    }

    /**
     * Builds a new list on each call, so callers may change what they receive without touching
     * this mapper. The list holds one entry, the base-adapter mapper from androidx.databinding, as
     * this mapper's only dependency.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 1 matches the single entry added below. Adding more dependencies
        // would still work, because ArrayList grows past its capacity.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The class is named by its full package path because its simple name,
        // DataBinderMapperImpl, is the same as this class's name. An import would clash. A fresh
        // instance is created each time collectDependencies runs.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. It returns null when layoutId is not in the
     * table, and throws RuntimeException when a known layout's view has no tag. Otherwise it hands
     * off to the creation method for the id's band of 50. That method either returns a new binding
     * or throws IllegalArgumentException for a wrong tag. The component argument is passed through
     * unchanged to the binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that was never put, such as one this table does not list, comes back as 0
        // from SparseIntArray.get. It fails the positive test below and ends in null. Example:
        // R.layout.home_activity yields 93, which passes.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive ids are dispatched. The table holds only 1 to 139, so 0, the missing-key
        // value, is the only result that fails this test.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so views of unlisted layouts are
            // never required to carry one. The tag is typed Object, and the creation methods
            // compare it with String.equals, so a tag that is not a String simply fails the match
            // and is reported there.
            final Object tag = view.getTag();
            // A view with no tag cannot be matched against any layout's tag text. It therefore
            // fails here with a RuntimeException, before the per-layout check that reports a wrong
            // tag as IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50 per method
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Worked routing: local id 93 gives (93 - 1) / 50 = 1, so createBindingFor51To100 is
            // called, and id 139 gives 2 and goes to the third method. Each creation method then
            // switches on the full local id, not on an offset within its band, so the case labels
            // are the original constants.
            switch(methodIndex) {
                case 0: {
                    return createBindingFor1To50(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return createBindingFor51To100(component, view, localizedLayoutId, tag);
                }
                // Band 2 starts at 101 and takes every id up to 150. The appended ids 138 and 139
                // fall here too, so the third method must keep their cases.
                case 2: {
                    return createBindingFor101To137(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for an unknown layout id. It would also be reached for a band index with no
        // case, but ids 1 to 139 produce only 0, 1 or 2.
        return null;
    }

    /**
     * Handles local ids 1 to 50. Each case accepts only the tag built as layout/ plus its own
     * resource name plus _0, and builds that layout's binding class from the component and the
     * root view. Any other tag throws IllegalArgumentException naming the layout and echoing the
     * tag received. An id with no case here falls out of the switch to null.
     */
    private ViewDataBinding createBindingFor1To50(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // Switches on the local id taken from the table, not on the R.layout id. That is why the
        // case labels can be the small constants 1 to 50.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYABOUTPROFILE: {
                // The literal sits on the left of equals, so a tag of any type is compared without
                // a cast. Only the _0 form is accepted: a root tagged
                // layout/activity_about_profile_1 reaches the throw below.
                if ("layout/activity_about_profile_0".equals(tag)) {
                    return new ActivityAboutProfileBindingImpl(component, view);
                }
                // The message puts the received tag next to the layout name, so a view tagged for
                // a different layout shows both sides when it fails.
                throw new IllegalArgumentException("The tag for activity_about_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDPROFILE: {
                if ("layout/activity_add_profile_0".equals(tag)) {
                    // The layout is activity_add_profile, but the class built is
                    // ActivityAddProfileBindingImpl. The expected tag still follows the layout name,
                    // not the class name.
                    return new ActivityAddProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCREATECHECKLIST: {
                if ("layout/activity_create_check_list_0".equals(tag)) {
                    // This class name has no Impl suffix, unlike the one before it. The mapper
                    // builds both kinds the same way, passing the component and the root view, so
                    // the suffix makes no difference to routing here.
                    return new ActivityCreateCheckListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_check_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCREATEEVENT: {
                if ("layout/activity_create_event_0".equals(tag)) {
                    return new ActivityCreateEventBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_event is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCREATEHOLIDAY: {
                if ("layout/activity_create_holiday_0".equals(tag)) {
                    return new ActivityCreateHolidayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_holiday is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCREATENOTES: {
                if ("layout/activity_create_notes_0".equals(tag)) {
                    return new ActivityCreateNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_notes is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHOROSCOPEDOSHA: {
                if ("layout/activity_horoscope_dosha_0".equals(tag)) {
                    return new ActivityHoroscopeDoshaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_horoscope_dosha is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHOROSCOPETAB: {
                if ("layout/activity_horoscope_tab_0".equals(tag)) {
                    return new ActivityHoroscopeTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_horoscope_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYKUNDALI: {
                if ("layout/activity_kundali_0".equals(tag)) {
                    return new ActivityKundaliBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_kundali is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMANTRA: {
                if ("layout/activity_mantra_0".equals(tag)) {
                    return new ActivityMantraBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mantra is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMATCHPROFILE: {
                if ("layout/activity_match_profile_0".equals(tag)) {
                    return new ActivityMatchProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_match_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPLACESEARCH: {
                if ("layout/activity_place_search_0".equals(tag)) {
                    return new ActivityPlaceSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPRO: {
                if ("layout/activity_pro_0".equals(tag)) {
                    // activity_pro and activity_profile_listing share their first letters, but the
                    // comparison is whole-string equality, so layout/activity_pro_0 never matches
                    // the profile listing layout and the reverse.
                    return new ActivityProBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pro is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPROFILELISTING: {
                if ("layout/activity_profile_listing_0".equals(tag)) {
                    return new ActivityProfileListingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_listing is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGS: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSUGGESTION: {
                if ("layout/activity_suggestion_0".equals(tag)) {
                    return new ActivitySuggestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRANSLATIONHELP: {
                if ("layout/activity_translation_help_0".equals(tag)) {
                    return new ActivityTranslationHelpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_translation_help is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEATHER: {
                if ("layout/activity_weather_0".equals(tag)) {
                    // activity_weather (18) and weather_hour_item (136) bind different classes in
                    // different bands. The tag here names the activity layout only.
                    return new ActivityWeatherBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYYOUTUBEPLAYER: {
                if ("layout/activity_youtube_player_0".equals(tag)) {
                    return new ActivityYoutubePlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMNAVMUSICCONTROLLER: {
                if ("layout/bottom_nav_music_controller_0".equals(tag)) {
                    return new BottomNavMusicControllerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_nav_music_controller is invalid. Received: " + tag);
            }
            case  LAYOUT_CALENDARFASTINGLAYOUT: {
                if ("layout/calendar_fasting_layout_0".equals(tag)) {
                    return new CalendarFastingLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_fasting_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CALENDARHOLIDAYLAYOUT: {
                if ("layout/calendar_holiday_layout_0".equals(tag)) {
                    return new CalendarHolidayLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_holiday_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CALENDARPAGETABLAYOUT: {
                if ("layout/calendar_page_tab_layout_0".equals(tag)) {
                    return new CalendarPageTabLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_page_tab_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CALENDARTABFESTLAYOUT: {
                if ("layout/calendar_tab_fest_layout_0".equals(tag)) {
                    return new CalendarTabFestLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_tab_fest_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CALENDARTABHOLIDAYSLAYOUT: {
                if ("layout/calendar_tab_holidays_layout_0".equals(tag)) {
                    return new CalendarTabHolidaysLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_tab_holidays_layout is invalid. Received: " + tag);
            }
            // calendar_tool_bar (26) and layout_toolbar (111) are separate layouts. This tag keeps
            // the underscore between tool and bar, exactly as in the resource name.
            case  LAYOUT_CALENDARTOOLBAR: {
                if ("layout/calendar_tool_bar_0".equals(tag)) {
                    return new CalendarToolBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_tool_bar is invalid. Received: " + tag);
            }
            // calender_grid_item_blank (27) and calender_grid_item_layout (28) share a prefix but
            // have their own ids and classes. A grid that inflates either one is routed by layout
            // id first, and only then is its tag compared.
            case  LAYOUT_CALENDERGRIDITEMBLANK: {
                if ("layout/calender_grid_item_blank_0".equals(tag)) {
                    return new CalenderGridItemBlankBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calender_grid_item_blank is invalid. Received: " + tag);
            }
            case  LAYOUT_CALENDERGRIDITEMLAYOUT: {
                if ("layout/calender_grid_item_layout_0".equals(tag)) {
                    return new CalenderGridItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calender_grid_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CATEGORIES: {
                if ("layout/categories_0".equals(tag)) {
                    return new CategoriesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for categories is invalid. Received: " + tag);
            }
            case  LAYOUT_CHOGADIYAITEM: {
                if ("layout/chogadiya_item_0".equals(tag)) {
                    return new ChogadiyaItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chogadiya_item is invalid. Received: " + tag);
            }
            // chogadiya_layout_main (31) and chogadiya_main_item (32) use the same words in a
            // different order. Each case compares its own exact tag, so neither view is bound with
            // the other's class.
            case  LAYOUT_CHOGADIYALAYOUTMAIN: {
                if ("layout/chogadiya_layout_main_0".equals(tag)) {
                    return new ChogadiyaLayoutMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chogadiya_layout_main is invalid. Received: " + tag);
            }
            case  LAYOUT_CHOGADIYAMAINITEM: {
                if ("layout/chogadiya_main_item_0".equals(tag)) {
                    return new ChogadiyaMainItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chogadiya_main_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CHOGADIYATAB: {
                if ("layout/chogadiya_tab_0".equals(tag)) {
                    return new ChogadiyaTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chogadiya_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPLETEDCONTESTITEM: {
                if ("layout/completed_contest_item_0".equals(tag)) {
                    return new CompletedContestItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for completed_contest_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTHOROSCOPETAB: {
                if ("layout/content_horoscope_tab_0".equals(tag)) {
                    return new ContentHoroscopeTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_horoscope_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_DISCOUNTDIALOG: {
                if ("layout/discount_dialog_0".equals(tag)) {
                    return new DiscountDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for discount_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_EXITBOTTOMFEATURESPRAMOTE: {
                if ("layout/exit_bottom_features_pramote_0".equals(tag)) {
                    return new ExitBottomFeaturesPramoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for exit_bottom_features_pramote is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTASCENDENTREPORT: {
                if ("layout/fragment_ascendent_report_0".equals(tag)) {
                    return new FragmentAscendentReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ascendent_report is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTASHTAKOOT: {
                if ("layout/fragment_ashta_koot_0".equals(tag)) {
                    return new FragmentAshtaKootBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ashta_koot is invalid. Received: " + tag);
            }
            // fragment_basic_gem_suggestion is one of several suggestion layouts, along with ids
            // 79, 81 and 128. Each has its own tag and class, and none shares a case.
            case  LAYOUT_FRAGMENTBASICGEMSUGGESTION: {
                if ("layout/fragment_basic_gem_suggestion_0".equals(tag)) {
                    return new FragmentBasicGemSuggestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_basic_gem_suggestion is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBIRTHDETAILS: {
                if ("layout/fragment_birth_details_0".equals(tag)) {
                    return new FragmentBirthDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_birth_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCALENDAR: {
                if ("layout/fragment_calendar_0".equals(tag)) {
                    return new FragmentCalendarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHECKLISTS: {
                if ("layout/fragment_checklists_0".equals(tag)) {
                    return new FragmentChecklistsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_checklists is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHOGADIYA: {
                if ("layout/fragment_chogadiya_0".equals(tag)) {
                    return new FragmentChogadiyaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chogadiya is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHOOSEPROFILES: {
                if ("layout/fragment_choose_profiles_0".equals(tag)) {
                    return new FragmentChooseProfilesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_choose_profiles is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTASTS: {
                if ("layout/fragment_contasts_0".equals(tag)) {
                    return new FragmentContastsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contasts is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTESTWINNER: {
                if ("layout/fragment_contest_winner_0".equals(tag)) {
                    return new FragmentContestWinnerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contest_winner is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDATEZOOM: {
                if ("layout/fragment_date_zoom_0".equals(tag)) {
                    return new FragmentDateZoomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_date_zoom is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEVENTS: {
                if ("layout/fragment_events_0".equals(tag)) {
                    return new FragmentEventsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
            }
            // Id 50 is the last case in this switch. getDataBinder never passes ids from 51 on to
            // this method, because the band formula sends them elsewhere.
            case  LAYOUT_FRAGMENTGODLIST: {
                if ("layout/fragment_god_list_0".equals(tag)) {
                    return new FragmentGodListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_god_list is invalid. Received: " + tag);
            }
        }
        // Reached only when this method gets an id with no case. getDataBinder's band check means
        // table ids 1 to 50 always hit a case first.
        return null;
    }

    /**
     * Handles local ids 51 to 100 with the same pattern as the first method. An exact match of the
     * layout/<name>_0 tag builds the binding. Any other tag throws IllegalArgumentException
     * carrying the tag received, and an id without a case returns null.
     */
    private ViewDataBinding createBindingFor51To100(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This tag ends in holiday_0, while the next case's tag ends in holidays_0. Exact
            // equality keeps a fragment_holidays root from being bound as fragment_holiday.
            case  LAYOUT_FRAGMENTHOLIDAY: {
                if ("layout/fragment_holiday_0".equals(tag)) {
                    return new FragmentHolidayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_holiday is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOLIDAYS: {
                if ("layout/fragment_holidays_0".equals(tag)) {
                    return new FragmentHolidaysBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_holidays is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOROSCOPE: {
                if ("layout/fragment_horoscope_0".equals(tag)) {
                    return new FragmentHoroscopeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_horoscope is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTKALASARPADOSHA: {
                if ("layout/fragment_kala_sarpa_dosha_0".equals(tag)) {
                    return new FragmentKalaSarpaDoshaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kala_sarpa_dosha is invalid. Received: " + tag);
            }
            // The tag writes dash_board as two words, following the resource name
            // fragment_kundali_dash_board rather than the class name, which joins them as
            // DashBoard.
            case  LAYOUT_FRAGMENTKUNDALIDASHBOARD: {
                if ("layout/fragment_kundali_dash_board_0".equals(tag)) {
                    return new FragmentKundaliDashBoardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kundali_dash_board is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAIN: {
                if ("layout/fragment_main_0".equals(tag)) {
                    return new FragmentMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMANGALIKA: {
                if ("layout/fragment_mangalika_0".equals(tag)) {
                    return new FragmentMangalikaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mangalika is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMANTRA: {
                if ("layout/fragment_mantra_0".equals(tag)) {
                    return new FragmentMantraBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mantra is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMATCHASTRODETAILS: {
                if ("layout/fragment_match_astro_details_0".equals(tag)) {
                    return new FragmentMatchAstroDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_astro_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMATCHDASHKOOT: {
                if ("layout/fragment_match_dash_koot_0".equals(tag)) {
                    return new FragmentMatchDashKootBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_dash_koot is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMATCHDETAILS: {
                if ("layout/fragment_match_details_0".equals(tag)) {
                    return new FragmentMatchDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMATCHMAKING: {
                if ("layout/fragment_match_making_0".equals(tag)) {
                    return new FragmentMatchMakingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_making is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMATCHMANGALIK: {
                if ("layout/fragment_match_mangalik_0".equals(tag)) {
                    return new FragmentMatchMangalikBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_mangalik is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMATCHPERCENTAGE: {
                if ("layout/fragment_match_percentage_0".equals(tag)) {
                    return new FragmentMatchPercentageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_percentage is invalid. Received: " + tag);
            }
            // fragment_match_profile (65) and activity_match_profile (11) both build Impl classes
            // but are separate layouts in separate bands. Each accepts only its own tag.
            case  LAYOUT_FRAGMENTMATCHPROFILE: {
                if ("layout/fragment_match_profile_0".equals(tag)) {
                    return new FragmentMatchProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMATCHREPORT: {
                if ("layout/fragment_match_report_0".equals(tag)) {
                    return new FragmentMatchReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_report is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMONTHVIEW: {
                if ("layout/fragment_month_view_0".equals(tag)) {
                    return new FragmentMonthViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_month_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTES: {
                if ("layout/fragment_notes_0".equals(tag)) {
                    return new FragmentNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNUMERICTABLE: {
                if ("layout/fragment_numeric_table_0".equals(tag)) {
                    return new FragmentNumericTableBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_numeric_table is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOBSTRUCTIONS: {
                if ("layout/fragment_obstructions_0".equals(tag)) {
                    return new FragmentObstructionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_obstructions is invalid. Received: " + tag);
            }
            // fragment_panchang_sub comes just before fragment_panchangam, matching their ids 71
            // and 72. Their tags differ after the shared panchang, so neither matches the other.
            case  LAYOUT_FRAGMENTPANCHANGSUB: {
                if ("layout/fragment_panchang_sub_0".equals(tag)) {
                    return new FragmentPanchangSubBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_panchang_sub is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPANCHANGAM: {
                if ("layout/fragment_panchangam_0".equals(tag)) {
                    return new FragmentPanchangamBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_panchangam is invalid. Received: " + tag);
            }
            // fragment_papa_samayam (73) and papasyam (122) are separate layouts handled in
            // different creation methods. A papasyam root is never tested against this tag.
            case  LAYOUT_FRAGMENTPAPASAMAYAM: {
                if ("layout/fragment_papa_samayam_0".equals(tag)) {
                    return new FragmentPapaSamayamBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_papa_samayam is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPARTICIPANTS: {
                if ("layout/fragment_participants_0".equals(tag)) {
                    return new FragmentParticipantsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_participants is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPARTNERREPORT: {
                if ("layout/fragment_partner_report_0".equals(tag)) {
                    return new FragmentPartnerReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_partner_report is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPITRADOSHA: {
                if ("layout/fragment_pitra_dosha_0".equals(tag)) {
                    return new FragmentPitraDoshaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pitra_dosha is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLAYERCONTROLLER: {
                if ("layout/fragment_player_controller_0".equals(tag)) {
                    return new FragmentPlayerControllerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_controller is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLAYLISTITEM: {
                if ("layout/fragment_playlist_item_0".equals(tag)) {
                    return new FragmentPlaylistItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playlist_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPOOJASUGGESTION: {
                if ("layout/fragment_pooja_suggestion_0".equals(tag)) {
                    return new FragmentPoojaSuggestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pooja_suggestion is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILESELECTION: {
                if ("layout/fragment_profile_selection_0".equals(tag)) {
                    return new FragmentProfileSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRUDRAKSHASUGGESTION: {
                if ("layout/fragment_rudraksha_suggestion_0".equals(tag)) {
                    return new FragmentRudrakshaSuggestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rudraksha_suggestion is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSADHESATICURRENTSTATUS: {
                if ("layout/fragment_sadhesati_current_status_0".equals(tag)) {
                    return new FragmentSadhesatiCurrentStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sadhesati_current_status is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSADHESATILIFEDETAILS: {
                if ("layout/fragment_sadhesati_life_details_0".equals(tag)) {
                    return new FragmentSadhesatiLifeDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sadhesati_life_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSADHESATIREMEDIS: {
                if ("layout/fragment_sadhesati_remedis_0".equals(tag)) {
                    return new FragmentSadhesatiRemedisBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sadhesati_remedis is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHUBMUHURUTH: {
                if ("layout/fragment_shub_muhuruth_0".equals(tag)) {
                    return new FragmentShubMuhuruthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shub_muhuruth is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMPLEREPORT: {
                if ("layout/fragment_simple_report_0".equals(tag)) {
                    return new FragmentSimpleReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simple_report is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOPLAYER: {
                if ("layout/fragment_video_player_0".equals(tag)) {
                    return new FragmentVideoPlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEEKVIEW: {
                if ("layout/fragment_week_view_0".equals(tag)) {
                    return new FragmentWeekViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_week_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTYOUTUBEPLAYLIST: {
                if ("layout/fragment_youtube_playlist_0".equals(tag)) {
                    return new FragmentYoutubePlaylistBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_youtube_playlist is invalid. Received: " + tag);
            }
            case  LAYOUT_GODLISTGRIDITEM: {
                if ("layout/god_list_grid_item_0".equals(tag)) {
                    return new GodListGridItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for god_list_grid_item is invalid. Received: " + tag);
            }
            case  LAYOUT_GRIDNATIVEADLAYOUT: {
                if ("layout/grid_native_ad_layout_0".equals(tag)) {
                    return new GridNativeAdLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for grid_native_ad_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_HOLIDAYCARDLAYOUT: {
                if ("layout/holiday_card_layout_0".equals(tag)) {
                    return new HolidayCardLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for holiday_card_layout is invalid. Received: " + tag);
            }
            // home_activity reaches this method because (93 - 1) / 50 = 1. Its tag uses the
            // resource name home_activity as written, not the activity_ prefix that the first
            // band's layouts carry.
            case  LAYOUT_HOMEACTIVITY: {
                if ("layout/home_activity_0".equals(tag)) {
                    return new HomeActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_HOROSCOPELAYOUTMAIN: {
                if ("layout/horoscope_layout_main_0".equals(tag)) {
                    return new HoroscopeLayoutMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for horoscope_layout_main is invalid. Received: " + tag);
            }
            case  LAYOUT_HOROSCOPERADIOBUTTONLAYOUT: {
                if ("layout/horoscope_radiobutton_layout_0".equals(tag)) {
                    return new HoroscopeRadiobuttonLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for horoscope_radiobutton_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMATTACH: {
                if ("layout/item_attach_0".equals(tag)) {
                    return new ItemAttachBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_attach is invalid. Received: " + tag);
            }
            // item_check_list's tag differs from item_checklist_home's and item_checklist_item's
            // by the underscore after check. Dropping that underscore in the literal would make
            // every item_check_list root throw IllegalArgumentException here.
            case  LAYOUT_ITEMCHECKLIST: {
                if ("layout/item_check_list_0".equals(tag)) {
                    return new ItemCheckListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_check_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHECKLISTHOME: {
                if ("layout/item_checklist_home_0".equals(tag)) {
                    return new ItemChecklistHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_checklist_home is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHECKLISTITEM: {
                if ("layout/item_checklist_item_0".equals(tag)) {
                    return new ItemChecklistItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_checklist_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMENTITYGRIDPOPUP: {
                if ("layout/item_entity_grid_popup_0".equals(tag)) {
                    return new ItemEntityGridPopupBinding(component, view);
                }
                // Id 100 is the last case in this switch. Id 101 and higher reach the third method
                // instead.
                throw new IllegalArgumentException("The tag for item_entity_grid_popup is invalid. Received: " + tag);
            }
        }
        // Reached only when this method gets an id with no case. Table ids 51 to 100 each have a
        // case above.
        return null;
    }

    /**
     * Handles local ids 101 to 139. That is the 37 layouts in name order from item_event_home to
     * winner_item, plus the appended ids 138 and 139. The pattern matches the other two methods:
     * an exact tag match builds the binding, any other tag throws IllegalArgumentException, and an
     * id without a case returns null.
     */
    private ViewDataBinding createBindingFor101To137(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ITEMEVENTHOME: {
                if ("layout/item_event_home_0".equals(tag)) {
                    return new ItemEventHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_home is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOLIDAYHOME: {
                if ("layout/item_holiday_home_0".equals(tag)) {
                    return new ItemHolidayHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_holiday_home is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNOTESHOME: {
                if ("layout/item_notes_home_0".equals(tag)) {
                    return new ItemNotesHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notes_home is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBANNERSLIDER: {
                if ("layout/layout_banner_slider_0".equals(tag)) {
                    return new LayoutBannerSliderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_banner_slider is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCHECKLISTHOME: {
                if ("layout/layout_check_list_home_0".equals(tag)) {
                    return new LayoutCheckListHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_check_list_home is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDATEZOOM: {
                if ("layout/layout_date_zoom_0".equals(tag)) {
                    return new LayoutDateZoomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_date_zoom is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEVENTHOME: {
                if ("layout/layout_event_home_0".equals(tag)) {
                    return new LayoutEventHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_event_home is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHOLIDAYHOME: {
                if ("layout/layout_holiday_home_0".equals(tag)) {
                    return new LayoutHolidayHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_holiday_home is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTNOTESHOME: {
                if ("layout/layout_notes_home_0".equals(tag)) {
                    return new LayoutNotesHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_notes_home is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPROGRESSBAR: {
                if ("layout/layout_progress_bar_0".equals(tag)) {
                    return new LayoutProgressBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
            }
            // layout_toolbar builds an Impl class and calendar_tool_bar does not. The mapper
            // treats them alike apart from the class named, so only the case and the tag tell them
            // apart.
            case  LAYOUT_LAYOUTTOOLBAR: {
                if ("layout/layout_toolbar_0".equals(tag)) {
                    return new LayoutToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINCONTENTLAYOUT: {
                if ("layout/main_content_layout_0".equals(tag)) {
                    return new MainContentLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_content_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINFATURESLAYOUT: {
                if ("layout/main_fatures_layout_0".equals(tag)) {
                    return new MainFaturesLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_fatures_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINHEAD: {
                if ("layout/main_head_0".equals(tag)) {
                    return new MainHeadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_head is invalid. Received: " + tag);
            }
            // mantra_item_layout (115) and mantra_list_item (116) are neighbours by name and id.
            // Only the first builds an Impl class, so their cases must not be swapped.
            case  LAYOUT_MANTRAITEMLAYOUT: {
                if ("layout/mantra_item_layout_0".equals(tag)) {
                    return new MantraItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mantra_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MANTRALISTITEM: {
                if ("layout/mantra_list_item_0".equals(tag)) {
                    return new MantraListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mantra_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MUSICGODLISTLAYOUTMAIN: {
                if ("layout/music_god_list_layout_main_0".equals(tag)) {
                    return new MusicGodListLayoutMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for music_god_list_layout_main is invalid. Received: " + tag);
            }
            case  LAYOUT_NAVHEADERMAIN: {
                if ("layout/nav_header_main_0".equals(tag)) {
                    return new NavHeaderMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
            }
            case  LAYOUT_PANCHANGLAYOUTMAIN: {
                if ("layout/panchang_layout_main_0".equals(tag)) {
                    return new PanchangLayoutMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for panchang_layout_main is invalid. Received: " + tag);
            }
            // This case's tag and the next one's differ only by a trailing _sub before _0. Because
            // equals compares whole strings, layout/panchang_sub_recycle_item_0 is never taken for
            // the sub layout, or the reverse.
            case  LAYOUT_PANCHANGSUBRECYCLEITEM: {
                if ("layout/panchang_sub_recycle_item_0".equals(tag)) {
                    return new PanchangSubRecycleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for panchang_sub_recycle_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PANCHANGSUBRECYCLEITEMSUB: {
                if ("layout/panchang_sub_recycle_item_sub_0".equals(tag)) {
                    return new PanchangSubRecycleItemSubBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for panchang_sub_recycle_item_sub is invalid. Received: " + tag);
            }
            case  LAYOUT_PAPASYAM: {
                if ("layout/papasyam_0".equals(tag)) {
                    return new PapasyamBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for papasyam is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTICIPANTITEM: {
                if ("layout/participant_item_0".equals(tag)) {
                    return new ParticipantItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for participant_item is invalid. Received: " + tag);
            }
            // place_search_item (124) and profile_search_item (130) are both search result layouts
            // with their own ids. Each case checks only its own tag.
            case  LAYOUT_PLACESEARCHITEM: {
                if ("layout/place_search_item_0".equals(tag)) {
                    return new PlaceSearchItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for place_search_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLAYLISTCARD: {
                if ("layout/playlist_card_0".equals(tag)) {
                    return new PlaylistCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for playlist_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLAYLISTITEMCARD: {
                if ("layout/playlist_item_card_0".equals(tag)) {
                    return new PlaylistItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for playlist_item_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLAYLISTTOPCARD: {
                if ("layout/playlist_top_card_0".equals(tag)) {
                    return new PlaylistTopCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for playlist_top_card is invalid. Received: " + tag);
            }
            // pooja_suggestion (128) is separate from fragment_pooja_suggestion (79), which sits
            // in the second band. A pooja_suggestion root is only ever compared with this tag.
            case  LAYOUT_POOJASUGGESTION: {
                if ("layout/pooja_suggestion_0".equals(tag)) {
                    return new PoojaSuggestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for pooja_suggestion is invalid. Received: " + tag);
            }
            // The tag uses the resource name privacy_dailog_layout exactly as spelled, because it
            // has to equal the text stored on the root view.
            case  LAYOUT_PRIVACYDAILOGLAYOUT: {
                if ("layout/privacy_dailog_layout_0".equals(tag)) {
                    return new PrivacyDailogLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for privacy_dailog_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PROFILESEARCHITEM: {
                if ("layout/profile_search_item_0".equals(tag)) {
                    return new ProfileSearchItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_search_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RATE5LAYOUT: {
                if ("layout/rate_5_layout_0".equals(tag)) {
                    return new Rate5LayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rate_5_layout is invalid. Received: " + tag);
            }
            // running_contest_item (132), upcoming_contest_item (135) and completed_contest_item
            // (34) are three separate layouts with separate classes. The completed one is built by
            // the first method.
            case  LAYOUT_RUNNINGCONTESTITEM: {
                if ("layout/running_contest_item_0".equals(tag)) {
                    return new RunningContestItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for running_contest_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SHUBITEMLAYOUT: {
                if ("layout/shub_item_layout_0".equals(tag)) {
                    return new ShubItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shub_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_SHUBTABLISTLAYOUT: {
                if ("layout/shub_tab_list_layout_0".equals(tag)) {
                    return new ShubTabListLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shub_tab_list_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_UPCOMINGCONTESTITEM: {
                if ("layout/upcoming_contest_item_0".equals(tag)) {
                    return new UpcomingContestItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for upcoming_contest_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WEATHERHOURITEM: {
                if ("layout/weather_hour_item_0".equals(tag)) {
                    return new WeatherHourItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for weather_hour_item is invalid. Received: " + tag);
            }
            // winner_item (137) is the last id in the alphabetical run. fragment_contest_winner
            // (47) is a different layout, handled in the first band.
            case  LAYOUT_WINNERITEM: {
                if ("layout/winner_item_0".equals(tag)) {
                    return new WinnerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for winner_item is invalid. Received: " + tag);
            }
            // Id 138 is handled here because (138 - 1) / 50 = 2, not because of its name, which
            // would otherwise sort among the activity_ layouts in the first band.
            case  LAYOUT_ACTIVITYNUMEROLOGY: {
                if ("layout/activity_numerology_0".equals(tag)) {
                    return new ActivityNumerologyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_numerology is invalid. Received: " + tag);
            }
            // Id 139, the highest, also gives band 2. Any later layout up to id 150 would belong
            // in this switch as well.
            case  LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
        }
        // Reached only for an id with no case. All table ids from 101 to 139 have one above.
        return null;
    }

    /**
     * Overload for a layout whose root is an array of views. It returns null for a null or empty
     * array. For a layout in the table, it reads only the first view's tag and throws
     * RuntimeException when that tag is null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] is never read from a null or empty array. Reading it
        // would throw NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same table lookup as the single-view overload. An unknown layout id gives 0 and skips
        // the tag check altogether.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected. Tags on later views in the array are not read by this
            // method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here. This overload therefore returns null for every
        // layout id, whether the table lists it or not.
        return null;
    }

    /**
     * Turns a root tag such as "layout/home_activity_0" back into its layout id, or 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Examples: null, layout/home_activity_1 and home_activity_0 all return 0 here. The first
        // is null, the second has the wrong suffix and the third lacks the prefix. Returning 0
        // follows the table's rule, since a valid resource id is never 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring(7, length - 2) strips the seven characters of layout/ and the two of _0,
            // so layout/home_activity_0 becomes home_activity. That name's public static field in
            // R.layout is then read with getInt(null), since a static field needs no instance. The
            // name must match the field exactly, so the tag text and the resource name have to
            // stay identical.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * The layouts bind no BR variables through this mapper, so there is no name to give.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Every localId, including 0 and negative values, gets null. Callers receive no name from
        // this mapper for any id.
        return null;
    }
}
