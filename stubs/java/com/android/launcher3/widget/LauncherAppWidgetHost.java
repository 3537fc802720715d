// Stand-in for the launcher framework's com.android.launcher3.widget.LauncherAppWidgetHost: the
// launcher's AppWidgetHost; its views are LauncherAppWidgetHostViews. A custom widget's view is
// filled by the launcher's custom widget manager.
package com.android.launcher3.widget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import com.android.launcher3.Launcher;

public class LauncherAppWidgetHost extends AppWidgetHost {
    public static final int APPWIDGET_HOST_ID = 1024;

    public LauncherAppWidgetHost(Context context) {
        super(context, APPWIDGET_HOST_ID);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId,
            AppWidgetProviderInfo appWidget) {
        LauncherAppWidgetHostView view = new LauncherAppWidgetHostView(context);
        if (appWidget instanceof LauncherAppWidgetProviderInfo
                && ((LauncherAppWidgetProviderInfo) appWidget).isCustomWidget()) {
            view.setAppWidget(appWidgetId, appWidget);
            Launcher.getLauncher(context).getCustomWidgetManager().onViewCreated(view);
        }
        return view;
    }
}
