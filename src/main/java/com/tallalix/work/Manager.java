/*
 * Schedules a uniquely named periodic job that runs NetWork. Before enqueueing, it cancels any
 * work tagged with NetWork's class name.
 */
package com.tallalix.work;

import android.app.Application;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.tallalix.freemelite.common.debug.DebugUtil;

import java.util.concurrent.TimeUnit;

public class Manager {

    public static void doMyWork(Application application) {

        doCancelJobFor23(application);

        // The job repeats every minute and is tagged Live_Work2; the same string serves as the
        // unique work name below.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NetWork.class, 1,
               TimeUnit.MINUTES).addTag("Live_Work2").build();

        // KEEP leaves an already enqueued Live_Work2 in place, so calling this on every launch
        // does not reset its schedule.
        WorkManager.getInstance(application).
                enqueueUniquePeriodicWork("Live_Work2",
                        ExistingPeriodicWorkPolicy.KEEP, request);

    }

    public static void doCancelJobFor23(Application application){
        try {
            // This removes work tagged with the fully qualified class name, which is a different
            // tag from the one doMyWork uses.
            WorkManager.getInstance(application).cancelAllWorkByTag(NetWork.class.getName());

        }catch (Exception e){
            DebugUtil.debugLaunch("Manager","doCancelJobFor23 err:"+e);

        }
    }
}
