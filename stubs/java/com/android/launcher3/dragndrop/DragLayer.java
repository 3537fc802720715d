// Stand-in for the launcher framework's com.android.launcher3.dragndrop.DragLayer: the
// launcher's root layer, holding the workspace, the hotseat and the page indicator.
package com.android.launcher3.dragndrop;

import android.content.Context;
import android.util.AttributeSet;

import com.android.launcher3.Launcher;
import com.android.launcher3.views.BaseDragLayer;

public class DragLayer extends BaseDragLayer<Launcher> {
    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
