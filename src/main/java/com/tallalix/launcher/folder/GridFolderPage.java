package com.tallalix.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The page area of a grid folder: it holds the folder's FolderPagedView (and, in the cloud folder,
 * the error page over it).
 */
public class GridFolderPage extends FrameLayout {
    public GridFolderPage(Context context) {
        super(context);
    }

    public GridFolderPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
