// Stand-in for the launcher framework's com.android.launcher3.widget.picker.WidgetsRecommendationTableLayout: the table of recommended widgets. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

public class WidgetsRecommendationTableLayout extends TableLayout {
    public WidgetsRecommendationTableLayout(Context context) {
        super(context);
    }

    public WidgetsRecommendationTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
