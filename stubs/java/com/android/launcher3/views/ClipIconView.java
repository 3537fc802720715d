// Stand-in for the launcher framework's com.android.launcher3.views.ClipIconView: the icon drawn while an app opens or closes. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ClipIconView extends View {
    public ClipIconView(Context context) {
        super(context);
    }

    public ClipIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
