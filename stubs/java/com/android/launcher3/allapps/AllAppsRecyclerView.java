// Stand-in for the launcher framework's com.android.launcher3.allapps.AllAppsRecyclerView: the all-apps list. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class AllAppsRecyclerView extends RecyclerView {
    public AllAppsRecyclerView(Context context) {
        super(context);
    }

    public AllAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
