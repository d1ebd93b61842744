/*
 * Wraps one SharedPreferences file, "calendar_prefs", in a lazily created singleton with typed
 * getters and setters for flags, counters, profile ids, the backend token and expiry dates. Every
 * write uses apply(), so the disk write happens in the background while reads in the same process
 * see the new value at once. The expiry keys are parsed back and compared with the current time by
 * isDateStillValid. The app-update day is compared as yyyy-MM-dd text.
 */
package com.bravalia.hindicalender.Utilis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and flags, in one SharedPreferences file.
 */
public class PreferenceUtills {
    private static PreferenceUtills instance;
    private final SharedPreferences prefs;

    private PreferenceUtills(Context context) {
        // The application context lets the singleton outlive whichever activity first asked for
        // it.
        prefs = context.getApplicationContext().getSharedPreferences("calendar_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot create two instances. Once the instance exists, the
     * context passed to later calls is ignored.
     */
    public static synchronized PreferenceUtills getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtills(context);
        }
        return instance;
    }

    public long getLongData(String key) {
        // A missing key reads as 0.
        return prefs.getLong(key, 0);
    }

    public void setLongData(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBooleanData(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean IsHomeFirst() {
        // Defaults to true, so a fresh install counts as the first home visit until
        // setIsHomeFirst(false) is called.
        return prefs.getBoolean("IsHomeFirst", true);
    }

    public void setIsHomeFirst(boolean value) {
        prefs.edit().putBoolean("IsHomeFirst", value).apply();
    }

    public String getToken() {
        // The empty default is what isLogin treats as signed out.
        return prefs.getString("token", "");
    }

    public void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    /** Signed in once the backend has given a token. */
    public boolean isLogin() {
        return !getToken().isEmpty();
    }

    public boolean IsProAccount() {
        return prefs.getBoolean("IsProAccount", false);
    }

    public void setIsProAccount(boolean value) {
        prefs.edit().putBoolean("IsProAccount", value).apply();
    }

    public void setValidDailyHoroDate(String date) {
        prefs.edit().putString("validDailyHoroDate", date).apply();
    }

    public void setValidMonthlyHoroDate(String date) {
        prefs.edit().putString("validMonthlyHoroDate", date).apply();
    }

    public void setValidYearlyHoroDate(String date) {
        prefs.edit().putString("validYearlyHoroDate", date).apply();
    }

    public int getIntData(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void setIntData(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean IsRateStatus() {
        // Defaults to true until it is cleared.
        return prefs.getBoolean("IsRateStatus", true);
    }

    public void setIsRateStatus(boolean value) {
        prefs.edit().putBoolean("IsRateStatus", value).apply();
    }

    public void playstoreRateClick(boolean value) {
        prefs.edit().putBoolean("playstoreRateClick", value).apply();
    }

    public void setValidDate(String date) {
        prefs.edit().putString("validDate", date).apply();
    }

    public void setValidKundaliDate(String date) {
        prefs.edit().putString("validKundaliDate", date).apply();
    }

    public boolean IsValidKundaliDate() {
        return isDateStillValid("validKundaliDate");
    }

    public void setValidPramotionDate(String date) {
        prefs.edit().putString("validPramotionDate", date).apply();
    }

    public boolean IsValidPramotionDate() {
        return isDateStillValid("validPramotionDate");
    }

    public int getKundaliCount() {
        return prefs.getInt("kundaliCount", 0);
    }

    public void setKundaliCount(int count) {
        prefs.edit().putInt("kundaliCount", count).apply();
    }

    /** The dates are stored as Date.toString(); valid while that moment is still ahead. */
    private boolean isDateStillValid(String key) {
        // A missing key yields null, and the && then returns false before any parsing.
        String date = prefs.getString(key, null);
        try {
            // A new formatter is made on each call. The pattern with Locale.US must match the
            // English weekday, month and zone text of the stored value. The date is valid only
            // while it lies strictly after the current moment.
            return date != null && new java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", java.util.Locale.US)
                    .parse(date).after(new java.util.Date());
        } catch (java.text.ParseException e) {
            // Text in any other format counts as expired instead of throwing.
            return false;
        }
    }

    public int getUserZodaicSign() {
        return prefs.getInt("userZodaicSign", 0);
    }

    public void setUserZodaicSign(int sign) {
        prefs.edit().putInt("userZodaicSign", sign).apply();
    }

    public boolean IsValidDate() {
        return isDateStillValid("validDate");
    }

    /** Set by nothing yet, so the tutorial chain runs until its last step. */
    public boolean IsValidTutorialDate() {
        return isDateStillValid("validTutorialDate");
    }

    /** The update banner shows at most once a day: true unless today's date is stored. */
    public boolean IsAppUpdateDate() {
        // The formatter uses the device's default locale and time zone. setappUpdateDate must
        // therefore store the same yyyy-MM-dd form, or this stays true and the banner shows again.
        return !new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()).equals(prefs.getString("appUpdateDate", ""));
    }

    public void setappUpdateDate(String date) {
        prefs.edit().putString("appUpdateDate", date).apply();
    }

    public boolean IsFirst() {
        // Defaults to true until setIsFirst(false) is called.
        return prefs.getBoolean("IsFirst", true);
    }

    public void setIsFirst(boolean value) {
        prefs.edit().putBoolean("IsFirst", value).apply();
    }

    public String getStringPreference(String key) {
        // A missing key gives the empty string; numberOfInstalledDates relies on this to return 0.
        return prefs.getString(key, "");
    }

    public void setStringPreference(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getUserEngageMentCount(String key) {
        // Counts start at 0 under keys chosen by the caller.
        return prefs.getInt(key, 0);
    }

    public void setUserEngagementCount(String key, int count) {
        prefs.edit().putInt(key, count).apply();
    }

    public boolean IsplaystoreRateClick() {
        return prefs.getBoolean("playstoreRateClick", false);
    }

    public int getMaleProfileId() {
        // Returns -1 when no male profile id has been stored.
        return prefs.getInt("maleProfileId", -1);
    }

    public void setMaleProfileId(int id) {
        prefs.edit().putInt("maleProfileId", id).apply();
    }

    public int getFemaleProfileId() {
        // Returns -1 when no female profile id has been stored.
        return prefs.getInt("femaleProfileId", -1);
    }

    public void setFemaleProfileId(int id) {
        prefs.edit().putInt("femaleProfileId", id).apply();
    }
}
