// Stand-in for the launcher framework's com.android.launcher3.views.SpringRelativeLayout: a relative layout with spring-effect edges. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SpringRelativeLayout extends RelativeLayout {
    public SpringRelativeLayout(Context context) {
        super(context);
    }

    public SpringRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
