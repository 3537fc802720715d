// Stand-in for the launcher framework's com.android.launcher3.notification.NotificationMainView: one notification shown in a popup. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NotificationMainView extends LinearLayout {
    public NotificationMainView(Context context) {
        super(context);
    }

    public NotificationMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
