// Stand-in for the launcher framework's com.android.launcher3.DeviceProfile: pixel sizes of the
// workspace, its cells, icons and hotseat on this display.
package com.android.launcher3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class DeviceProfile {
    public final InvariantDeviceProfile inv;
    public final int widthPx;
    public final int heightPx;
    public final boolean isLandscape;
    public final boolean isTablet;
    public boolean isMultiWindowMode;

    public int iconSizePx;
    public int iconTextSizePx;
    public int iconDrawablePaddingPx;
    public int cellWidthPx;
    public int cellHeightPx;
    public int workspaceCellPaddingXPx;
    public int hotseatBarSizePx;
    public int dropTargetBarSizePx;
    public final Rect workspacePadding = new Rect();

    public DeviceProfile(Context context, InvariantDeviceProfile inv) {
        this.inv = inv;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration config = context.getResources().getConfiguration();
        widthPx = dm.widthPixels;
        heightPx = dm.heightPixels;
        isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        isTablet = config.smallestScreenWidthDp >= 600;
        iconTextSizePx = Utilities.pxFromSp(inv.iconTextSize, dm);
        iconDrawablePaddingPx = Utilities.pxFromDp(6, dm);
        workspaceCellPaddingXPx = Utilities.pxFromDp(8, dm);
        dropTargetBarSizePx = Utilities.pxFromDp(48, dm);
        int pageIndicatorHeight = Utilities.pxFromDp(40, dm);
        int iconTopPadding = Utilities.pxFromDp(8, dm);
        int labelHeight = Math.round(iconTextSizePx * 1.4f);
        int hotseatExtra = Utilities.pxFromDp(32, dm);
        // the grid's icon size, smaller where the cells of this display have no room for it
        int available = heightPx - dropTargetBarSizePx - pageIndicatorHeight - hotseatExtra;
        int maxIcon = available / (inv.numRows + 1) - labelHeight - iconDrawablePaddingPx - iconTopPadding;
        iconSizePx = Math.max(1, Math.min(Utilities.pxFromDp(inv.iconSize, dm), maxIcon));
        hotseatBarSizePx = iconSizePx + hotseatExtra;
        workspacePadding.set(workspaceCellPaddingXPx, dropTargetBarSizePx,
                workspaceCellPaddingXPx, hotseatBarSizePx + pageIndicatorHeight);
        cellWidthPx = (widthPx - workspacePadding.left - workspacePadding.right) / inv.numColumns;
        cellHeightPx = (heightPx - workspacePadding.top - workspacePadding.bottom) / inv.numRows;
    }

    public boolean isVerticalBarLayout() {
        return isLandscape && !isTablet;
    }

    public Rect getHotseatLayoutPadding(Context context) {
        // Only the sides are padded, matched to the workspace, with zero above and below, and the
        // context is ignored; the launcher framework's profile also pads the hotseat above and
        // below its icons.
        return new Rect(workspacePadding.left, 0, workspacePadding.right, 0);
    }
}
