// Stand-in for the launcher framework's com.android.launcher3.appprediction.PredictionRowView: the row of predicted apps. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.appprediction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PredictionRowView extends LinearLayout {
    public PredictionRowView(Context context) {
        super(context);
    }

    public PredictionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
