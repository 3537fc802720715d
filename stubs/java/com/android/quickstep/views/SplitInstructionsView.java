// Stand-in for the launcher framework's com.android.quickstep.views.SplitInstructionsView: the split-screen instructions. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SplitInstructionsView extends FrameLayout {
    public SplitInstructionsView(Context context) {
        super(context);
    }

    public SplitInstructionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
