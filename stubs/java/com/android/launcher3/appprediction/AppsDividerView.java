// Stand-in for the launcher framework's com.android.launcher3.appprediction.AppsDividerView: the divider under the predicted apps. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.appprediction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AppsDividerView extends View {
    public AppsDividerView(Context context) {
        super(context);
    }

    public AppsDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
