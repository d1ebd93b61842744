/*
 * Lazily created singleton that holds feature switches and settings with built-in defaults.
 * fechAndactivate overwrites each field from the "remote_config" preferences file and passes the
 * field's current value as the fallback, so a key missing from the file keeps whatever the field
 * already held. The callback variant always reports an update, never a failure. The getters return
 * the fields directly, so anything read before the first fetch gets the declared defaults.
 */
package com.bravalia.hindicalender.Utilis;

import android.app.Activity;

/**
 * The app's remote settings. No remote-config service is reachable here, so fetching activates
 * the values stored in the "remote_config" preferences, the defaults below where none is.
 */
public class RemoteConfigUtil {
    private static RemoteConfigUtil instance;

    boolean appUpdateStatus = false;
    int appUpdateType = 1;
    int appCurrentVersion = 276;
    boolean kundaliStatus = true;
    boolean hororewardDailog = false;

    /**
     * Synchronized lazy creation. It needs no context, so it works before any activity exists.
     */
    public static synchronized RemoteConfigUtil getInstance() {
        if (instance == null) {
            instance = new RemoteConfigUtil();
        }
        return instance;
    }

    public void fechAndactivate(Activity activity) {
        // The file is opened through the activity, but a named preferences file belongs to the
        // whole app, so every activity sees the same values.
        android.content.SharedPreferences p = activity.getSharedPreferences("remote_config", android.content.Context.MODE_PRIVATE);
        // A removed key does not reset its field to the declared default; the field keeps its last
        // loaded value. Calling this again with an unchanged file changes nothing.
        appUpdateStatus = p.getBoolean("app_update_status", appUpdateStatus);
        appUpdateType = p.getInt("app_update_type", appUpdateType);
        appCurrentVersion = p.getInt("app_current_version", appCurrentVersion);
        kundaliStatus = p.getBoolean("kundali_status", kundaliStatus);
        hororewardDailog = p.getBoolean("horo_reward_dialog", hororewardDailog);
        // These fields are declared further down, but instance initialisers run in the
        // constructor, so they already hold their defaults when this runs.
        bannerStatus = p.getBoolean("banner_status", bannerStatus);
        dailystatusStatus = p.getBoolean("dailystatus_status", dailystatusStatus);
        musicStatus = p.getBoolean("music_status", musicStatus);
        contestStatus = p.getBoolean("contest_status", contestStatus);
        weatherStatus = p.getBoolean("weather_status", weatherStatus);
        discountStatus = p.getBoolean("discount_status", discountStatus);
        categoryPOsition = p.getInt("category_position", categoryPOsition);
        musicPOsition = p.getInt("music_position", musicPOsition);
    }

    public boolean getAppUpdateStatus() {
        return appUpdateStatus;
    }

    public int getAppUpdateType() {
        return appUpdateType;
    }

    public int getAppCurrentVersion() {
        return appCurrentVersion;
    }

    public boolean getKundaliStatus() {
        return kundaliStatus;
    }

    public boolean isHororewardDailog() {
        return hororewardDailog;
    }

    public String getGOOGLE_BANNER_AD_ID() {
        return "ca-app-pub-3940256099942544/6300978111";
    }

    public String getGOOGLE_FULL_AD_ID() {
        return "ca-app-pub-3940256099942544/1033173712";
    }

    public String getGOOGLE_NATIVE_AD_ID() {
        return "ca-app-pub-3940256099942544/2247696110";
    }

    public String getGOOGLE_HORO_REWARD_AD_ID() {
        return "ca-app-pub-3940256099942544/5224354917";
    }

    public String getGOOGLE_KUNDALI_REWARD_AD_ID() {
        return "ca-app-pub-3940256099942544/5224354917";
    }

    public String getFACEBOOK_BANNER_AD_ID() {
        return "YOUR_PLACEMENT_ID";
    }

    public String getFACEBOOK_FULL_AD_ID() {
        return "YOUR_PLACEMENT_ID";
    }

    public boolean getAdpopupEnableDisable() {
        // No stored key affects this value.
        return true;
    }

    /**
     * Defaults for the switches and positions that fechAndactivate may overwrite. moreAppLink is
     * never read from the file and keeps its value.
     */
    boolean bannerStatus = true;
    boolean dailystatusStatus = true;
    boolean musicStatus = true;
    boolean contestStatus = true;
    boolean weatherStatus = true;
    boolean discountStatus = false;
    int categoryPOsition = 1;
    int musicPOsition = 0;
    String moreAppLink = "https://play.google.com/store/search?q=calendar&c=apps";

    public interface IRemoteConfigCallBack {
        /**
         * Nothing in this class calls remote_config_failed.
         */
        void remote_config_failed();

        void remote_config_updated();
    }

    public void fechAndactivate(Activity activity, IRemoteConfigCallBack callBack) {
        // Loading runs on the calling thread, so the callback fires before this method returns.
        // callBack must not be null.
        fechAndactivate(activity);
        callBack.remote_config_updated();
    }

    public boolean getBannerStatus() {
        return bannerStatus;
    }

    public boolean getDailystatusStatus() {
        return dailystatusStatus;
    }

    public boolean getMusicStatus() {
        return musicStatus;
    }

    public boolean getContestStatus() {
        return contestStatus;
    }

    public boolean getWeatherStatus() {
        return weatherStatus;
    }

    public boolean getDiscountStatus() {
        return discountStatus;
    }

    /**
     * Stays 1 until the file holds category_position.
     */
    public int getCategoryPOsition() {
        return categoryPOsition;
    }

    public int getMusicPOsition() {
        return musicPOsition;
    }

    public String getMoreAppLink() {
        return moreAppLink;
    }
}
