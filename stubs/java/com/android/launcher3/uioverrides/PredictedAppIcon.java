// Stand-in for the launcher framework's com.android.launcher3.uioverrides.PredictedAppIcon: an icon of a predicted app in the hotseat or taskbar. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.uioverrides;

import android.content.Context;
import android.util.AttributeSet;
import com.android.launcher3.views.DoubleShadowBubbleTextView;

public class PredictedAppIcon extends DoubleShadowBubbleTextView {
    public PredictedAppIcon(Context context) {
        super(context);
    }

    public PredictedAppIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
