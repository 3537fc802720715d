// Stand-in for the launcher framework's com.android.launcher3.qsb.QsbContainerView: the search bar widget container. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.qsb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QsbContainerView extends FrameLayout {
    public QsbContainerView(Context context) {
        super(context);
    }

    public QsbContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
