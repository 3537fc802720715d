// Stand-in for the launcher framework's com.android.launcher3.Hotseat: the one-row CellLayout of
// docked apps under the workspace.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;

public class Hotseat extends CellLayout {
    public Hotseat(Context context) {
        this(context, null);
    }

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGridSize(mLauncher.getDeviceProfile().inv.numShownHotseatIcons, 1);
    }

    /** The hotseat keeps its items in a row: the cell is the item's rank. */
    public int getCellXFromOrder(int rank) {
        return rank;
    }

    public void resetLayout() {
        removeAllViewsInLayout();
    }
}
