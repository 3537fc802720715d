// Stand-in for the launcher framework's com.android.systemui.shared.rotation.FloatingRotationButtonView: the floating rotate-screen suggestion button. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.systemui.shared.rotation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FloatingRotationButtonView extends ImageView {
    public FloatingRotationButtonView(Context context) {
        super(context);
    }

    public FloatingRotationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
