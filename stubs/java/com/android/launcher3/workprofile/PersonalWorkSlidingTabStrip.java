// Stand-in for the launcher framework's com.android.launcher3.workprofile.PersonalWorkSlidingTabStrip: the personal/work tab strip. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.workprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PersonalWorkSlidingTabStrip extends LinearLayout {
    public PersonalWorkSlidingTabStrip(Context context) {
        super(context);
    }

    public PersonalWorkSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
