// Stand-in for the launcher framework's com.android.launcher3.taskbar.StashedHandleView: the stashed taskbar's handle. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.taskbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StashedHandleView extends View {
    public StashedHandleView(Context context) {
        super(context);
    }

    public StashedHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
