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
}
