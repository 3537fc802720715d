package com.tallalix.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A page of a grid-style folder, placed by the folder layouts (grid_folder_icon_normalized,
 * grid_freezer_user_folder, user_folder_right) under the id grid_folder_page.
 */
public class GridFolderPage extends FrameLayout {

    public GridFolderPage(Context context) {
        super(context);
    }

    public GridFolderPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
