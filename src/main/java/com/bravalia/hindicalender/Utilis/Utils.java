/*
 * Static helpers used across screens: a network check, date formatting and parsing, intents for
 * links, the store, mail and sharing, confirmation and rating dialogs, permission requests, a
 * daily reminder alarm and view measurements. Several of them read global state: the application
 * context from CalendarApplication, the PreferenceUtills singleton, DataManager and the process
 * default locale. Most helpers that start another app catch ActivityNotFoundException and fall
 * back to a web link, a chooser, a toast or a log line.
 */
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
        // Returns false for a null context, a missing ConnectivityManager or no active network.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getStringByCalendar(Calendar calendar, String pattern) {
        // Locale.ENGLISH keeps month and weekday names in English whatever language the app shows.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /** The language code that the server knows the app's content by; the argument is not used. */
    public static String getLanguageForServer(int type) {
        // LocaleHelper replaces the default locale, so once a context has been attached this
        // follows the language the user picked.
        return Locale.getDefault().getLanguage();
    }

    public static void hideKeyboard(Activity activity) {
        // Hiding needs the focused view's window token. With nothing focused, nothing happens.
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
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps list.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** The languages the app offers: English name to language code. */
    public static HashMap<String, String> getAllAvailableLanguage() {
        // A fresh map is built on each call, so callers may change it without affecting others.
        HashMap<String, String> languages = new HashMap<>();
        languages.put("English", "en");
        languages.put("Tamil", "ta");
        languages.put("Hindi", "hi");
        languages.put("Telugu", "te");
        languages.put("Gujarati", "gu");
        languages.put("Marathi", "mr");
        return languages;
    }

    /** Opens an email app with the app's support address and the given text. */
    public static void sendMail(Activity activity, String message) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The recipient
        // goes in EXTRA_EMAIL instead of the URI.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.support_mail)});
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        activity.startActivity(intent);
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
            // The market scheme opens the store app. Without a store app,
            // ActivityNotFoundException leads to the store's web page.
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
                    // The listener is told once the store page is opened, whether that is the app
                    // or the web page.
                    listener.onRating();
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }

    /** Home taps between two full-screen ads. */
    public static int getFullAdCount() {
        return 3;
    }

    /** The home screen opening the given screen number. */
    public static Intent getIntent(int screenNumber) {
        // This only builds the intent, with screenNumber as an extra; the caller starts it.
        return new Intent(CalendarApplication.getContext(), HomeActivity.class).putExtra("screenNumber", screenNumber);
    }

    /** Whole days since the install date that the first tutorial run stores (0 before that). */
    public static int numberOfInstalledDates() {
        String date = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getStringPreference("instalDate");
        try {
            // The stored yyyy-MM-dd date is parsed as midnight in the default time zone, and
            // integer division drops partial days. For example, 36 hours after that midnight gives
            // 1.
            return date.isEmpty() ? 0 : (int) ((System.currentTimeMillis()
                    - new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date).getTime()) / 86400000L);
        } catch (java.text.ParseException e) {
            // A malformed stored date counts as 0 days.
            return 0;
        }
    }

    public static void shareViaWhatsApp(Activity activity, Uri link) {
        // setPackage sends the text straight to WhatsApp.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp")
                .putExtra(Intent.EXTRA_TEXT, link.toString());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets the chooser offer any app that accepts plain text.
            activity.startActivity(Intent.createChooser(intent.setPackage(null), activity.getString(R.string.share)));
        }
    }

    public static boolean isInPurchaseList(java.util.List<com.android.billingclient.api.Purchase> purchases, String sku) {
        // A null list, or no purchase whose SKUs include sku, returns false.
        if (purchases != null)
            for (com.android.billingclient.api.Purchase purchase : purchases)
                if (purchase.getSkus().contains(sku)) return true;
        return false;
    }

    public static String getStringByCalendar(Calendar calendar, String pattern, String language) {
        // Same as the two-argument form, but month and weekday names come from the given language
        // code's locale.
        return new SimpleDateFormat(pattern, new Locale(language)).format(calendar.getTime());
    }

    public static void scrollToView(androidx.core.widget.NestedScrollView scrollView, View view) {
        if (view == null) return;
        int[] target = new int[2];
        int[] scroll = new int[2];
        view.getLocationInWindow(target);
        scrollView.getLocationInWindow(scroll);
        // Both positions are in window coordinates, so the difference is how far the view's top
        // lies below the scroll view's top. For example, a view at y 900 and a scroll view at y
        // 200 give a scroll of 700, which brings the view to the top. A view above the top gives a
        // negative value and scrolls up.
        scrollView.smoothScrollBy(0, target[1] - scroll[1]);
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics instead of an app context. For example, 8 dp at density
        // 2.75 gives 22 px.
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /** The daily 7:00 reminder that opens the app, from tomorrow on. */
    public static void setAlaram() {
        Calendar at = Calendar.getInstance();
        // Moves the date to tomorrow; dailyAlarm then sets the time to 7:00:00.
        at.add(Calendar.DATE, 1);
        dailyAlarm(at);
    }

    /** The same reminder today, when 7:00 is still ahead. */
    public static void setAlaramToday() {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 7);
        at.set(Calendar.MINUTE, 0);
        // Schedules today's alarm only if 7:00 is still later than now, so a time that has passed
        // is never scheduled.
        if (at.after(Calendar.getInstance())) dailyAlarm(at);
    }

    private static void dailyAlarm(Calendar at) {
        Context context = CalendarApplication.getAppContext();
        at.set(Calendar.HOUR_OF_DAY, 7);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        // The request code is the target day's day of the year, so today's and tomorrow's alarms
        // use different PendingIntents and both stay set. Scheduling the same day again reuses the
        // PendingIntent, and AlarmManager replaces the earlier alarm.
        android.app.PendingIntent open = android.app.PendingIntent.getActivity(context, at.get(Calendar.DAY_OF_YEAR),
                new Intent(context, HomeActivity.class), android.app.PendingIntent.FLAG_IMMUTABLE);
        ((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .setInexactRepeating(android.app.AlarmManager.RTC, at.getTimeInMillis(), android.app.AlarmManager.INTERVAL_DAY, open);
    }

    /** The server's date-time text yyyy-MM-dd HH:mm:ss. */
    public static java.util.Date getDateByCalendarNew(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
        } catch (java.text.ParseException e) {
            // Text that does not match the pattern gives the current date instead of null.
            return new java.util.Date();
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static void ContactsUs(Activity activity) {
        // No recipient is set, so the user enters the address. A device without a mail app only
        // gets a log line.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("ContactsUs", "no mail app");
        }
    }

    /** A banner's link: opened as a web address. */
    public static void gotoLinks(Activity activity, String link) {
        gotoLink(getProperUrl(link), activity);
    }

    /** Storage access for music downloads; from Android 10 on they go to the app's own storage and need none. */
    public static final String[] STORAGE_PERMISSIONS = android.os.Build.VERSION.SDK_INT >= 29 ? new String[0]
            : new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void askPermission(String[] permissions, Activity activity) {
        // The activity's permission-result callback receives request code 101 and must check for
        // it.
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 101);
    }

    public interface ConfirmationDialogListner {
        void onclickYes();

        void onclickNo();
    }

    /** Shows the message in the given dialog with Yes and No buttons that report to the listener. */
    public static void takeConfirmation(androidx.appcompat.app.AlertDialog dialog, String message, ConfirmationDialogListner listener) {
        dialog.setMessage(message);
        // setButton replaces any earlier button of the same kind, so reusing one dialog does not
        // stack old listeners.
        dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.yes), (d, which) -> listener.onclickYes());
        dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(R.string.no), (d, which) -> listener.onclickNo());
        dialog.show();
    }

    /** Shares the text through WhatsApp. */
    public static void openWhatsApp(Activity activity, String text) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // Unlike shareViaWhatsApp, no chooser is offered here; the user only sees a toast.
            android.widget.Toast.makeText(activity, R.string.whatsapp_not_installed, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** First and last year that the calendar data shipped with the app covers. */
    public static final int[] SUPPORT_YEAR = {2025, 2027};

    /** Column (Sunday = 0) of day 1 of the calendar's month. */
    public static int getFirstWeekDayOfMonth(Calendar calendar) {
        // Works on a clone so the caller's calendar is not moved.
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the result is 0 to 6. For example,
        // a month that starts on a Wednesday (4) gives 3.
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** Drops the repositories' cached data, so it loads again (in the new language). */
    public static void clearDatafromRepos() {
        DataManager.getInstance().reset();
    }
}
