/*
 * startSyncData queues a SyncWorker that waits for a network connection, under a fixed unique
 * name; with KEEP, a call while that work is pending or running changes nothing. stopSyncData
 * cancels the same unique work. The worker checks the stored sign-in first, then maps the boolean
 * from EntriesRepository.sync to success or retry.
 */
package com.bravalia.hindicalender.network.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.network.repository.EntriesRepository;

/** Queues the signed-in user's sync with the server; only one runs at a time. */
public class WorkMangerCommonUtils {
    /**
     * Serves as both the unique work name and the tag.
     */
    public static final String SYNC_WORK = "sync_data";

    public static void startSyncData(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class).addTag(SYNC_WORK)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(SYNC_WORK, ExistingWorkPolicy.KEEP, request);
    }

    public static void stopSyncData(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork(SYNC_WORK);
    }

    /** Runs only for a signed-in user (a stored token): brings the user's entries from the backend into Room. */
    public static class SyncWorker extends Worker {
        public SyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            // Failure rather than retry, since retrying cannot help without a login; a finished
            // failed job lets a later startSyncData queue new work.
            if (!PreferenceUtills.getInstance(getApplicationContext()).isLogin()) return Result.failure();
            // A false result makes WorkManager run the sync again later under its backoff.
            return EntriesRepository.sync(getApplicationContext()) ? Result.success() : Result.retry();
        }
    }
}
