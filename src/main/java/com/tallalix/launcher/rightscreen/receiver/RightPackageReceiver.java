/*
 * Receives package added and removed broadcasts and forwards them to the DataManager singleton.
 * The package name comes from the intent's package URI and the user from its UID extra. Additions
 * are forwarded with their replacing flag. Removals that are part of a replacement are ignored,
 * because the matching added broadcast follows.
 */
package com.tallalix.launcher.rightscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import android.util.Log;

import com.tallalix.launcher.rightscreen.DataManager;

import java.util.ArrayList;
import java.util.List;

public class RightPackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        final UserHandle user = UserHandle.getUserHandleForUid(
                intent.getIntExtra(Intent.EXTRA_UID, -1));

        // Without a data URI there is no package name to act on, so the broadcast is dropped.
        if (intent.getData() == null) return;
        String packageName = (intent.getData() != null)
                ? intent.getData().getSchemeSpecificPart()
                : "";

        Log.e("devtag", "packageName:" + packageName + ",action:"+action);

        if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            // The replacing flag is passed through unchanged, so the update case can be told apart
            // downstream.
            DataManager.getInstance().newInstall(packageName, user, replacing);

        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // A reinstall (replacing) keeps the app: its PACKAGE_ADDED follows. deleteApp takes a
            // list, so the single name is wrapped.
            List<String> packageNames = new ArrayList<>();
            packageNames.add(packageName);
            DataManager.getInstance().deleteApp(packageNames, user);
        }
    }
}
