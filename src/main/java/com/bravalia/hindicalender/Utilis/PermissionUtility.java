/*
 * Checks runtime permissions against CalendarApplication's application context, and shows short
 * toasts. hasPermissions returns false at the first permission not granted and true otherwise,
 * including for an empty array, such as STORAGE_PERMISSIONS from API 29 on.
 */
package com.bravalia.hindicalender.Utilis;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.CalendarApplication;

public class PermissionUtility {

    public static boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(CalendarApplication.getAppContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
