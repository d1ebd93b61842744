/*
 * WorkManager work that, when its input asks for it, sends an update broadcast to each of this
 * app's widget providers with all of that provider's widget ids. It reports success in every case.
 */
package com.bravalia.hindicalender.widget_utils;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/** Asks each home-screen widget of the app to redraw (after a language change). */
public class WidgetUpdateWorker extends Worker {

    public WidgetUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Without the update_widget flag, the worker does nothing but still succeeds.
        if (getInputData().getBoolean("update_widget", false)) {
            Context context = getApplicationContext();
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
                // Installed providers include other apps' providers, so only those from this
                // package are sent the update.
                if (info.provider.getPackageName().equals(context.getPackageName())) {
                    // An explicit component carrying all of its ids makes the broadcast cover
                    // every widget of that provider.
                    context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(info.provider)));
                }
            }
        }
        return Result.success();
    }
}
