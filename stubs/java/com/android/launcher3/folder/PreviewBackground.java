// Stand-in for the launcher framework's com.android.launcher3.folder.PreviewBackground: the shape
// drawn behind a folder icon's previews.
package com.android.launcher3.folder;

import android.graphics.Rect;

public class PreviewBackground {
    public int previewSize;
    public int basePreviewOffsetX;
    public int basePreviewOffsetY;

    /** The area of the folder icon that the background covers. */
    public void getFolderBounds(Rect bounds) {
        bounds.set(basePreviewOffsetX, basePreviewOffsetY,
                basePreviewOffsetX + previewSize, basePreviewOffsetY + previewSize);
    }
}
