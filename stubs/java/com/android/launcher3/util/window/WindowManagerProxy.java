// Stand-in for the launcher framework's com.android.launcher3.util.window.WindowManagerProxy.
package com.android.launcher3.util.window;

import android.content.Context;

import com.android.launcher3.util.DisplayController;
import com.android.launcher3.util.MainThreadInitializedObject;

public class WindowManagerProxy {
    public static final MainThreadInitializedObject<WindowManagerProxy> INSTANCE =
            new MainThreadInitializedObject<>(c -> new WindowManagerProxy());

    public DisplayController.NavigationMode getNavigationMode(Context context) {
        return DisplayController.getNavigationMode(context);
    }
}
