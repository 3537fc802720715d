/*
 * Watches ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and calls the listener's onHomePressed when the
 * broadcast's reason extra equals the home-key value. setOnHomePressedListener must run before
 * startWatch because it creates the receiver; until then both startWatch and stopWatch do nothing.
 */
package com.tallalix.launcher.rightscreen.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.tallalix.freemelite.common.debug.DebugUtil;

public class HomeWatcher {
    public Context context;
    public IntentFilter filter;
    public OnHomePressedListener listener;
    public InnerRecevier receiver;

    public HomeWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
        receiver = new InnerRecevier();
    }


    public void startWatch() {
        if (receiver != null) {
            // Later releases use the three-argument overload with an explicit exported flag.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }

    public void stopWatch() {
        if (receiver != null) {
            // unregisterReceiver throws when the receiver is not registered, for example when
            // stopWatch runs without a matching startWatch; that case is only logged.
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                DebugUtil.e("HomeWatcher", "not registerReceiver InnerRecevier when stopWatch");
            }
        }
    }

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    public class InnerRecevier extends BroadcastReceiver {
        public final String reasonKey = "reason";
        public final String globalActionsValue = "globalactions";
        public final String recentAppsValue = "recentapps";
        public final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                // Broadcasts with no reason extra, or arriving while no listener is set, are
                // ignored, and reasons other than the home key never reach the listener.
                if (reason != null && listener != null) {
                    if (reason.equals(homeKeyValue)) {
                    listener.onHomePressed();
                    }
                }
            }
        }
    }
}
