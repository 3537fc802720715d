// Stand-in for the launcher framework's com.android.quickstep.views.ClearAllButton: the recents' clear-all button. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ClearAllButton extends Button {
    public ClearAllButton(Context context) {
        super(context);
    }

    public ClearAllButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
