// Stand-in for the launcher framework's com.android.launcher3.widget.dragndrop.AppWidgetHostViewDragListener:
// follows the drag of a widget that began with a long press; the widget's view stays hidden (its drag
// view is shown instead) until the drag ends.
package com.android.launcher3.widget.dragndrop;

import android.view.View;

import com.android.launcher3.DropTarget;
import com.android.launcher3.Launcher;
import com.android.launcher3.dragndrop.DragController;
import com.android.launcher3.dragndrop.DragOptions;

public class AppWidgetHostViewDragListener implements DragController.DragListener {
    private final Launcher mLauncher;
    private final View mAppWidgetHostView;
    private boolean mListening;

    public AppWidgetHostViewDragListener(Launcher launcher, View appWidgetHostView) {
        mLauncher = launcher;
        mAppWidgetHostView = appWidgetHostView;
    }

    @Override
    public void onDragStart(DropTarget.DragObject dragObject, DragOptions options) {
        mAppWidgetHostView.setVisibility(View.INVISIBLE);
        if (!mListening) {
            mListening = true;
            mLauncher.getDragController().addDragListener(this);
        }
    }

    @Override
    public void onDragEnd() {
        if (mAppWidgetHostView.getParent() != null) {
            mAppWidgetHostView.setVisibility(View.VISIBLE);
        }
    }
}
