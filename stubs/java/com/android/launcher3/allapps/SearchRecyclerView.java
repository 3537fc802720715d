// Stand-in for the launcher framework's com.android.launcher3.allapps.SearchRecyclerView: the all-apps search results list. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class SearchRecyclerView extends RecyclerView {
    public SearchRecyclerView(Context context) {
        super(context);
    }

    public SearchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
