// Stand-in for the launcher framework's com.android.launcher3.model.data.ItemInfoWithIcon: an
// item drawn with an icon bitmap.
package com.android.launcher3.model.data;

import android.content.Context;

import com.android.launcher3.icons.BitmapInfo;
import com.android.launcher3.icons.FastBitmapDrawable;

public abstract class ItemInfoWithIcon extends ItemInfo {
    public BitmapInfo bitmap = BitmapInfo.LOW_RES_INFO;
    public int runtimeStatusFlags = 0;

    protected ItemInfoWithIcon() {
    }

    protected ItemInfoWithIcon(ItemInfoWithIcon info) {
        super(info);
        bitmap = info.bitmap;
        runtimeStatusFlags = info.runtimeStatusFlags;
    }

    public boolean usingLowResIcon() {
        return bitmap.isLowRes();
    }

    /**
     * Unlike the launcher's class, this stub does not mark the new icon as disabled for a disabled
     * item.
     */
    public FastBitmapDrawable newIcon(Context context) {
        return bitmap.newIcon(context);
    }
}
