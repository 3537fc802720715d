// Stand-in for the launcher framework's com.android.launcher3.widget.LauncherAppWidgetProviderInfo:
// a widget provider with its size in workspace cells.
package com.android.launcher3.widget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Parcel;

import com.android.launcher3.DeviceProfile;
import com.android.launcher3.InvariantDeviceProfile;

public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {
    public int spanX;
    public int spanY;
    public int minSpanX;
    public int minSpanY;

    public LauncherAppWidgetProviderInfo() {
    }

    private LauncherAppWidgetProviderInfo(Parcel in) {
        super(in);
    }

    /** A widget service provider with its spans on the launcher's grid. */
    public static LauncherAppWidgetProviderInfo fromProviderInfo(Context context, AppWidgetProviderInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LauncherAppWidgetProviderInfo launcherInfo = new LauncherAppWidgetProviderInfo(parcel);
        parcel.recycle();
        launcherInfo.initSpans(context, InvariantDeviceProfile.INSTANCE.get(context));
        return launcherInfo;
    }

    public boolean isCustomWidget() {
        // Always false in this stub, so no provider counts as custom, unlike the launcher, which
        // checks whether the provider's class name starts with its custom-widget prefix.
        return false;
    }

    /** The cells the widget's minimum and default sizes take on this grid. */
    public void initSpans(Context context, InvariantDeviceProfile idp) {
        DeviceProfile dp = idp.getDeviceProfile(context);
        int cellWidth = Math.max(1, dp.cellWidthPx);
        int cellHeight = Math.max(1, dp.cellHeightPx);
        minSpanX = clamp((int) Math.ceil(minResizeWidth / (float) cellWidth), idp.numColumns);
        minSpanY = clamp((int) Math.ceil(minResizeHeight / (float) cellHeight), idp.numRows);
        spanX = Math.max(minSpanX, clamp((int) Math.ceil(minWidth / (float) cellWidth), idp.numColumns));
        spanY = Math.max(minSpanY, clamp((int) Math.ceil(minHeight / (float) cellHeight), idp.numRows));
    }

    private static int clamp(int span, int max) {
        return Math.max(1, Math.min(span, max));
    }
}
