// Stand-in for the WM Shell's picture-in-picture binder interface (SystemUI, system only: no
// registry serves it). The calls com.tallalix.quickstep.IPipCompat forwards.
package com.android.wm.shell.pip;

import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.SurfaceControl;

/**
 * Unlike the AIDL-generated WM Shell interface, this stub declares no nested Stub or Default
 * class, so it has no asInterface.
 */
public interface IPip extends IInterface {
    String DESCRIPTOR = "com.android.wm.shell.pip.IPip";

    Rect startSwipePipToHome(ComponentName componentName, ActivityInfo activityInfo,
            PictureInPictureParams pictureInPictureParams, int launcherRotation,
            Rect hotseatKeepClearArea) throws RemoteException;

    void stopSwipePipToHome(int taskId, ComponentName componentName, Rect destinationBounds,
            SurfaceControl overlay) throws RemoteException;

    void setShelfHeight(boolean visible, int height) throws RemoteException;

    void setPinnedStackAnimationListener(IPipAnimationListener listener) throws RemoteException;
}
