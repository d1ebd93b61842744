package com.bravalia.hindicalender.Utilis;

import android.app.Activity;

/**
 * The app's remote settings. No remote-config service is reachable here, so the values are the
 * defaults below, and fetching activates them as they are.
 */
public class RemoteConfigUtil {
    private static RemoteConfigUtil instance;

    boolean appUpdateStatus = false;
    int appUpdateType = 1;
    int appCurrentVersion = 276;
    boolean kundaliStatus = true;
    boolean hororewardDailog = false;

    public static synchronized RemoteConfigUtil getInstance() {
        if (instance == null) {
            instance = new RemoteConfigUtil();
        }
        return instance;
    }

    public void fechAndactivate(Activity activity) {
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
        return true;
    }
}
