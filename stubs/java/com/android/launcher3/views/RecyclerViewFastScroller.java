// Stand-in for the launcher framework's com.android.launcher3.views.RecyclerViewFastScroller: the fast-scroll bar of a list. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewFastScroller extends View {
    public RecyclerViewFastScroller(Context context) {
        super(context);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
