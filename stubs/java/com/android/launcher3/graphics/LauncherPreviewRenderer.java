// Stand-in for the launcher framework's com.android.launcher3.graphics.LauncherPreviewRenderer: only its
// root view of the home-screen preview (wallpaper picker's grid preview), a plain insettable layout.
package com.android.launcher3.graphics;

import android.content.Context;
import android.util.AttributeSet;

import com.android.launcher3.InsettableFrameLayout;

public class LauncherPreviewRenderer {

    /** The root of the home-screen preview layouts. */
    public static class LauncherPreviewLayout extends InsettableFrameLayout {
        public LauncherPreviewLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
