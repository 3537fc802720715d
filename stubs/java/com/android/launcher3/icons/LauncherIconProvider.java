// Stand-in for the launcher framework's com.android.launcher3.icons.LauncherIconProvider: the
// launcher's IconProvider.
package com.android.launcher3.icons;

import android.content.Context;

public class LauncherIconProvider extends IconProvider {
    public LauncherIconProvider(Context context) {
        super(context);
    }
}
