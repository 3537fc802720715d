package com.tallalix.quickstepcompat.eleven;

import android.os.RemoteException;
import android.view.WindowManagerGlobal;

/**
 * Platform version : Android 11 (compiled against the API 30 platform).
 */
public class WindowManagerCompatVR {
    /** NAV_BAR_INVALID: the window manager could not tell. */
    public static final int NAV_BAR_INVALID = -1;

    /**
     * Where the navigation bar sits on the given display (NAV_BAR_LEFT, _RIGHT or _BOTTOM).
     */
    public static int getNavBarPosition(int displayId) {
        try {
            return WindowManagerGlobal.getWindowManagerService().getNavBarPosition(displayId);
        } catch (RemoteException e) {
            return NAV_BAR_INVALID;
        }
    }
}
