// Stand-in for the launcher framework's com.android.quickstep.views.FloatingWidgetView: a widget floating while its app opens. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingWidgetView extends FrameLayout {
    public FloatingWidgetView(Context context) {
        super(context);
    }

    public FloatingWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
