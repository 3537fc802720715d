// Stand-in for the launcher framework's com.android.launcher3.views.FloatingSurfaceView: the surface floating over the launcher during app transitions. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingSurfaceView extends FrameLayout {
    public FloatingSurfaceView(Context context) {
        super(context);
    }

    public FloatingSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
