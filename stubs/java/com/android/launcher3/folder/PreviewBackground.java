// Stand-in for the launcher framework's com.android.launcher3.folder.PreviewBackground: the shape
// drawn behind a folder icon's previews.
package com.android.launcher3.folder;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class PreviewBackground {
    public int previewSize;
    public int basePreviewOffsetX;
    public int basePreviewOffsetY;

    /** The area of the folder icon that the background covers. */
    public void getFolderBounds(Rect bounds) {
        bounds.set(basePreviewOffsetX, basePreviewOffsetY,
                basePreviewOffsetX + previewSize, basePreviewOffsetY + previewSize);
    }

    private Drawable mBackgroundDrawable;

    /** The art drawn behind the previews instead of the plain plate. */
    public void setBackgroundDrawable(Drawable drawable) {
        mBackgroundDrawable = drawable;
    }

    public Drawable getBackgroundDrawable() {
        return mBackgroundDrawable;
    }
}
