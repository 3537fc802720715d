// Stand-in for the launcher framework's com.android.launcher3.dragndrop.LauncherDragView: the
// launcher's drag view.
package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Bitmap;

public class LauncherDragView extends DragView {
    public LauncherDragView(Context context, Bitmap bitmap, int registrationX, int registrationY) {
        super(context, bitmap, registrationX, registrationY);
    }
}
