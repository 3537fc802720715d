// Stand-in for the WM Shell's split-screen binder interface (SystemUI, system only: no registry
// serves it). The calls com.tallalix.quickstep.SplitScreenCompat forwards; the shell implements it.
package com.android.wm.shell.splitscreen;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.UserHandle;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.window.RemoteTransition;

import com.android.internal.logging.InstanceId;

/**
 * Unlike the AIDL-generated WM Shell interface, this stub declares no nested Stub or Default
 * class, so it offers no asInterface to wrap a binder and no proxy that sends these calls across
 * processes; any implementation must be written and handed over directly.
 */
public interface ISplitScreen extends IInterface {
    String DESCRIPTOR = "com.android.wm.shell.splitscreen.ISplitScreen";

    void registerSplitScreenListener(ISplitScreenListener listener) throws RemoteException;

    void unregisterSplitScreenListener(ISplitScreenListener listener) throws RemoteException;

    void exitSplitScreen(int toTopTaskId) throws RemoteException;

    void exitSplitScreenOnHide(boolean exitSplitScreenOnHide) throws RemoteException;

    void removeFromSideStage(int taskId) throws RemoteException;

    void startTask(int taskId, int position, Bundle options) throws RemoteException;

    void startShortcut(String packageName, String shortcutId, int position, Bundle options,
            UserHandle user, InstanceId instanceId) throws RemoteException;

    void startIntent(PendingIntent intent, Intent fillInIntent, int position, Bundle options,
            InstanceId instanceId) throws RemoteException;

    void startTasks(int mainTaskId, Bundle mainOptions, int sideTaskId, Bundle sideOptions,
            int sidePosition, float splitRatio, RemoteTransition remoteTransition,
            InstanceId instanceId) throws RemoteException;

    void startTasksWithLegacyTransition(int mainTaskId, Bundle mainOptions, int sideTaskId,
            Bundle sideOptions, int sidePosition, float splitRatio, RemoteAnimationAdapter adapter,
            InstanceId instanceId) throws RemoteException;

    void startIntentAndTaskWithLegacyTransition(PendingIntent pendingIntent, Intent fillInIntent,
            int taskId, Bundle mainOptions, Bundle sideOptions, int sidePosition, float splitRatio,
            RemoteAnimationAdapter adapter, InstanceId instanceId) throws RemoteException;

    void startShortcutAndTaskWithLegacyTransition(ShortcutInfo shortcutInfo, int taskId,
            Bundle mainOptions, Bundle sideOptions, int sidePosition, float splitRatio,
            RemoteAnimationAdapter adapter, InstanceId instanceId) throws RemoteException;

    RemoteAnimationTarget[] onGoingToRecentsLegacy(RemoteAnimationTarget[] apps)
            throws RemoteException;

    RemoteAnimationTarget[] onStartingSplitLegacy(RemoteAnimationTarget[] appTargets)
            throws RemoteException;
}
