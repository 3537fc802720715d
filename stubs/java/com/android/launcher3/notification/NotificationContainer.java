// Stand-in for the launcher framework's com.android.launcher3.notification.NotificationContainer: the notification area of a long-press popup. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NotificationContainer extends FrameLayout {
    public NotificationContainer(Context context) {
        super(context);
    }

    public NotificationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
