// Stand-in for the launcher framework's com.android.launcher3.model.data.LauncherAppWidgetInfo: a
// widget placed on the workspace.
package com.android.launcher3.model.data;

import android.content.ComponentName;
import android.content.ContentValues;

import com.android.launcher3.LauncherSettings;

public class LauncherAppWidgetInfo extends ItemInfo {
    /** Widgets of the custom widget manager have this id or lower (-100 - provider id). */
    public static final int CUSTOM_WIDGET_ID = -100;

    public int appWidgetId;
    public ComponentName providerName;

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET;
    }

    public boolean isCustomWidget() {
        return appWidgetId <= CUSTOM_WIDGET_ID;
    }

    @Override
    public ComponentName getTargetComponent() {
        return providerName;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.APPWIDGET_ID, appWidgetId);
        values.put(LauncherSettings.Favorites.APPWIDGET_PROVIDER, providerName.flattenToString());
    }
}
