// Stand-in for the launcher framework's com.android.quickstep.OverviewComponentObserver: starting
// the home activity.
package com.android.quickstep;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class OverviewComponentObserver {
    private static final String TAG = "OverviewComponentObserver";

    /** Starts this app's HOME activity, logging instead of failing when there is none. */
    public static void startHomeIntentSafely(Context context, Bundle options) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setPackage(context.getPackageName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent, options);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Unable to start home", e);
        }
    }
}
