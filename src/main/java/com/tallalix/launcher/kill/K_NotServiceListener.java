/*
 * Listens for screen on/off broadcasts and for two custom kill-app broadcasts, and forwards them
 * to a K_Screen_Off_Kill created with the application. Registration waits for the user to unlock.
 * The constructor either registers the receivers at once or registers UserUnlockedReceiver, which
 * registers them when the unlock broadcast arrives. Receivers check the unlock state again and
 * hand their work to a fixed thread pool, so K_Screen_Off_Kill calls run off the main thread.
 * Screen events pass through the synchronized onScreenIntent, so no two of them run on
 * K_Screen_Off_Kill at once.
 */
package com.tallalix.launcher.kill;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.os.UserManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.kill.K_Screen_Off_Kill;
import com.tallalix.freemelite.common.util.ThreadManager;

public class K_NotServiceListener {

    public final Application application;
    public final K_Screen_Off_Kill screenOffKill;
    public final ScreenStateReceiver connectivityReceiver = new ScreenStateReceiver();
    public final KillAppReceiver screenOnKillReceiver = new KillAppReceiver();
    public final UserUnlockedReceiver userUnlockedReceiver = new UserUnlockedReceiver();
    /**
     * Shared instance, created lazily by getInstance; the constructor itself does not set it.
     */
    public static K_NotServiceListener instance;

    public K_NotServiceListener(Application app) {
        this.application = app;
        screenOffKill = new K_Screen_Off_Kill(app);
        UserManager userManager = app.getSystemService(UserManager.class);
        // While the user is still locked, only the unlock listener is registered.
        boolean mIsUserUnlocked = userManager.isUserUnlocked(Process.myUserHandle());
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "K_NotServiceListener mIsUserUnlocked:" + mIsUserUnlocked);
        if (!mIsUserUnlocked) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_USER_UNLOCKED);
            app.registerReceiver(this.userUnlockedReceiver,intentFilter);
        } else {
            registerReceivers();
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; once it exists, the
     * application passed in is ignored.
     */
    public static synchronized K_NotServiceListener getInstance(Application app) {
        if (instance == null) {
            instance = new K_NotServiceListener(app);
        }
        return instance;
    }

    /**
     * Synchronized on this object, so screen events submitted to the pool are handled one at a
     * time. Screen-off returns early, while screen-on and any other action fall through. An
     * exception from K_Screen_Off_Kill is logged and not rethrown into the pool.
     */
    public synchronized void onScreenIntent(Intent intent) {
        if (intent == null)
            return;
        String actionName = intent.getAction();
        try {
            if (Intent.ACTION_SCREEN_OFF.equals(actionName)) {
                if (screenOffKill != null) {
                    screenOffKill.ACTION_SCREEN_OFF();
                }
                return;
            }

            if (Intent.ACTION_SCREEN_ON.equals(actionName)) {
                if (screenOffKill != null)
                    screenOffKill.ACTION_SCREEN_ON();
            }
        } catch (Exception ex) {
            DebugUtil.debugLaunch(K_Screen_Off_Kill.tag,"K_NotServiceListener OnOff err:"+ex);
        }
    }

    public final boolean isScreenOffSwitchOn() {
        boolean status = false;
        try {
            // Read on every screen broadcast, so a change to the system setting takes effect
            // without re-registering. Only the value 1 counts as on; a missing setting or any read
            // error counts as off.
            status = Settings.System.getInt(application.getContentResolver(), "open_screenoff_function", 0) == 1;
        } catch (Exception e) {
            status = false;
        }
        return status;
    }

    public final void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.setPriority(Integer.MAX_VALUE);
        // Screen on/off broadcasts reach only receivers registered at runtime, so this receiver
        // has to be registered here and cannot be declared statically.
        application.registerReceiver(connectivityReceiver, filter);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.android.action.Intent_KILL_APP");
        filter2.addAction("com.android.action.Intent_KILL_APP_FOR_SECURITY");
        filter2.setPriority(Integer.MAX_VALUE);
        // Registered as not exported, so broadcasts sent by other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(application, screenOnKillReceiver,filter2, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Each unregister is guarded because unregisterReceiver throws IllegalArgumentException for a
     * receiver that was never registered. UserUnlockedReceiver is one such case when the user was
     * already unlocked at construction.
     */
    public final void unregisterReceivers() {
        if (connectivityReceiver != null) {
            try {
                application.unregisterReceiver(connectivityReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (screenOnKillReceiver != null) {
            try {
                application.unregisterReceiver(screenOnKillReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if(userUnlockedReceiver != null) {
            try {
                application.unregisterReceiver(userUnlockedReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public void onDestroy() {
        unregisterReceivers();
    }

    public class ScreenStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }
            Context appContext = context.getApplicationContext();
            UserManager userManager = appContext.getSystemService(UserManager.class);
            // The unlock state is checked again on each broadcast, and nothing is dispatched while
            // the user is locked.
            boolean userUnlocked = userManager.isUserUnlocked(Process.myUserHandle());
            if (!userUnlocked) {
                Log.e("K_Screen_Off_Kill ConnectivityReceiver", "userUnlocked return");
                return;
            }
            if (!isScreenOffSwitchOn()) {
                Log.e("K_Screen_Off_Kill ConnectivityReceiver", "SCREEN OFF KILL SWITCH IS CLOSE");
                return;
            }
            // The screen-off switch is checked before queuing, so events arriving while it is off
            // never reach the pool.
            ThreadManager.getThreadManager().getFixedThreadPool().submit(()->{
                dispatchScreenEvent(intent);
            });
        }

        private void dispatchScreenEvent(Intent intent) {
            onScreenIntent(intent);
        }
    }

    public class KillAppReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }
            Context appContext = context.getApplicationContext();
            UserManager userManager = appContext.getSystemService(UserManager.class);
            boolean userUnlocked = userManager.isUserUnlocked(Process.myUserHandle());
            if (!userUnlocked) {
                Log.e("K_Screen_Off_Kill ScreenOnKillReceiver", "userUnlocked return");
                return;
            }
            // The plain kill action passes the intent to willDoKill, while the security variant
            // calls manualKillApp without the intent.
            if ("com.android.action.Intent_KILL_APP".equals(intent.getAction())) {
                ThreadManager.getThreadManager().getFixedThreadPool().submit(()->{
                    handleKillIntent(intent);
                });

            } else if ("com.android.action.Intent_KILL_APP_FOR_SECURITY".equals(intent.getAction())) {
                ThreadManager.getThreadManager().getFixedThreadPool().submit(screenOffKill::manualKillApp);
            }
        }

        private void handleKillIntent(Intent intent) {
            screenOffKill.willDoKill(application,intent);
        }
    }

    public class UserUnlockedReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registers the screen and kill receivers once the user unlocks; this receiver itself
            // stays registered until unregisterReceivers runs.
            registerReceivers();
        }
    }
}
