// Stand-in for the launcher framework's com.android.launcher3.allapps.search.AppsSearchContainerLayout: the all-apps search box. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.allapps.search;

import android.content.Context;
import android.util.AttributeSet;
import com.android.launcher3.ExtendedEditText;

public class AppsSearchContainerLayout extends ExtendedEditText {
    public AppsSearchContainerLayout(Context context) {
        super(context);
    }

    public AppsSearchContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
