// Stand-in for the launcher framework's com.android.quickstep.views.LauncherRecentsView: the recents list as shown in the launcher. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;

public class LauncherRecentsView extends RecentsView {
    public LauncherRecentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
