// Stand-in for the launcher framework's com.android.quickstep.views.FloatingTaskThumbnailView: the thumbnail of a task being dragged to split. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FloatingTaskThumbnailView extends View {
    public FloatingTaskThumbnailView(Context context) {
        super(context);
    }

    public FloatingTaskThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
