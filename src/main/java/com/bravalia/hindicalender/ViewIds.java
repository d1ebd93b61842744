package com.bravalia.hindicalender;

import com.chennai.tamilcalender.R;

/** The view ids the kundali screens look up, under the names those screens use. */
public final class ViewIds {
    public static final int back = R.id.iv_back;
    public static final int backButton = R.id.iv_back;
    public static final int btnBack = R.id.iv_back;
    public static final int BUTTON_FINISH = R.id.iv_back;
    public static final int iv_back = R.id.iv_back;
    public static final int title = R.id.tv_category_details_title;
    public static final int titleText = R.id.tv_category_details_title;
    public static final int toolbarTitle = R.id.tv_category_details_title;
    public static final int txtTitle = R.id.tv_category_details_title;
    public static final int SCREEN_TYPE = R.id.tv_category_details_title;
    public static final int tvCategoryDetailsTitle = R.id.tv_category_details_title;
    public static final int tv_category_details_title = R.id.tv_category_details_title;
    public static final int male = R.id.male;
    public static final int female = R.id.female;
    public static final int birthPlace = R.id.edit_birth_place;
    public static final int searchResult = R.id.search_result;
    public static final int btnAddProfile = R.id.btn_add_profile;
    public static final int FRAGMENT_PAGER = R.id.vp_dosha;
    public static final int vpDosha = R.id.vp_dosha;
    public static final int vp_dosha = R.id.vp_dosha;
    public static final int TAB_LAYOUT = R.id.tab_layout;
    public static final int tabLayout = R.id.tab_layout;
    public static final int tab_layout = R.id.tab_layout;
    public static final int lytProfile = R.id.lyt_profile;
    public static final int btnDelete = R.id.btn_delete;
    public static final int btnEdit = R.id.btn_edit;
}
