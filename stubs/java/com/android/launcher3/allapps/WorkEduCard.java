// Stand-in for the launcher framework's com.android.launcher3.allapps.WorkEduCard: the work-profile tip card in all apps. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WorkEduCard extends FrameLayout {
    public WorkEduCard(Context context) {
        super(context);
    }

    public WorkEduCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
