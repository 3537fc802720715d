/*
 * Worker that, on each run, only writes an error-level log entry tagged Live_Work and reports
 * success. Because it succeeds, WorkManager keeps the periodic schedule and does not retry.
 */
package com.tallalix.work;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.annotation.NonNull;

public class NetWork extends Worker {
    public NetWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Log.e("Live_Work","doWork");
        return Result.success();
    }
}
