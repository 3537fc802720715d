// Stand-in for the launcher framework's com.android.quickstep.views.SplitPlaceholderView: the placeholder of the split-screen side being chosen. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SplitPlaceholderView extends FrameLayout {
    public SplitPlaceholderView(Context context) {
        super(context);
    }

    public SplitPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
