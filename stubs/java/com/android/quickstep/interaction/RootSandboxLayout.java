// Stand-in for the launcher framework's com.android.quickstep.interaction.RootSandboxLayout: the root of the gesture tutorial. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.interaction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RootSandboxLayout extends RelativeLayout {
    public RootSandboxLayout(Context context) {
        super(context);
    }

    public RootSandboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
