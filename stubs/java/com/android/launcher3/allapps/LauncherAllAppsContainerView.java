// Stand-in for the launcher framework's com.android.launcher3.allapps.LauncherAllAppsContainerView: the launcher's all-apps panel. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import com.android.launcher3.views.SpringRelativeLayout;

public class LauncherAllAppsContainerView extends SpringRelativeLayout {
    public LauncherAllAppsContainerView(Context context) {
        super(context);
    }

    public LauncherAllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
