// Stand-in for the launcher framework's com.android.launcher3.widget.LauncherAppWidgetHostView: the
// view a widget is shown in on the workspace.
package com.android.launcher3.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

public class LauncherAppWidgetHostView extends AppWidgetHostView {
    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }
}
