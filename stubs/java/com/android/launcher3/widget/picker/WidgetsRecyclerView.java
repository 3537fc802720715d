// Stand-in for the launcher framework's com.android.launcher3.widget.picker.WidgetsRecyclerView: the widget picker's list. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class WidgetsRecyclerView extends RecyclerView {
    public WidgetsRecyclerView(Context context) {
        super(context);
    }

    public WidgetsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
