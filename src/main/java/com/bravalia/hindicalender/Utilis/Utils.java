package com.bravalia.hindicalender.Utilis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.CalendarApplication;
import com.bravalia.hindicalender.DataManager;
import com.androidsx.rateme.OnRatingListener;
import com.bravalia.hindicalender.home.HomeActivity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.chennai.tamilcalender.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class Utils {

    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getStringByCalendar(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /** The language code that the server knows the app's content by; the argument is not used. */
    public static String getLanguageForServer(int type) {
        return Locale.getDefault().getLanguage();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Asks before a screen with unsaved input is left; Yes finishes it. */
    public static void showExit(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_without_save)
                .setPositiveButton(R.string.yes, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public static void preventCapture(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** The languages the app offers: English name to language code. */
    public static HashMap<String, String> getAllAvailableLanguage() {
        HashMap<String, String> languages = new HashMap<>();
        languages.put("English", "en");
        languages.put("Tamil", "ta");
        languages.put("Hindi", "hi");
        languages.put("Telugu", "te");
        languages.put("Gujarati", "gu");
        languages.put("Marathi", "mr");
        return languages;
    }

    public static void gotoLink(String url, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e("gotoLink", url);
        }
    }

    /** A link without a scheme is taken as a web address. */
    public static String getProperUrl(String link) {
        return link.contains("://") ? link : "https://" + link;
    }

    /** The app's store page: the store app when there is one, else the web. */
    public static void openUpdate(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            gotoLink("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), activity);
        }
    }

    /** Asks for a rating; Rate opens the store page and tells the listener. */
    public static void rateLauncher(FragmentActivity activity, FragmentManager fragmentManager, OnRatingListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    openUpdate(activity);
                    listener.onRating();
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }

    /** Home taps between two full-screen ads. */
    public static int getFullAdCount() {
        return 3;
    }

    /** Opens an email app with the app's support address and the given text. */
    public static void sendMail(Activity activity, String message) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.support_mail)});
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        activity.startActivity(intent);
    }

    /** The home screen opening the given screen number. */
    public static Intent getIntent(int screenNumber) {
        return new Intent(CalendarApplication.getContext(), HomeActivity.class).putExtra("screenNumber", screenNumber);
    }

    /** First and last year that the calendar data shipped with the app covers. */
    public static final int[] SUPPORT_YEAR = {2025, 2027};

    /** Column (Sunday = 0) of day 1 of the calendar's month. */
    public static int getFirstWeekDayOfMonth(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** Drops the repositories' cached data, so it loads again (in the new language). */
    public static void clearDatafromRepos() {
        DataManager.getInstance().reset();
    }

    public interface ConfirmationDialogListner {
        void onclickNo();

        void onclickYes();
    }

    /** Asks the question in the dialog; Yes and No go to the listener. */
    public static void takeConfirmation(androidx.appcompat.app.AlertDialog dialog, String message, ConfirmationDialogListner listener) {
        dialog.setMessage(message);
        dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(com.chennai.tamilcalender.R.string.yes), (d, which) -> listener.onclickYes());
        dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(com.chennai.tamilcalender.R.string.no), (d, which) -> listener.onclickNo());
        dialog.show();
    }
}
