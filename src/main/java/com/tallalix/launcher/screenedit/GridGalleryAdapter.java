/*
 * Data source for GridGallery. Subclasses supply the item count and the cell views. They may
 * override the grid size (one row of four columns by default), item lookup (null by default) and
 * back handling (false by default).
 */
package com.tallalix.launcher.screenedit;

import android.view.View;
import android.view.ViewGroup;

public abstract class GridGalleryAdapter {

    public static final int GRID_ROWS_SIZE_ONE = 1;
    public static final int GRID_COLUMNS_SIZE_THREE = 4;
    public static final int GRID_COLUMNS_SIZE_FOUR = 4;

    public abstract int getCount();

    public int getGridColumns() {
        return GRID_COLUMNS_SIZE_FOUR;
    }

    public int getGridRows() {
        return GRID_ROWS_SIZE_ONE;
    }

    public Object getItem(int position) {
        return null;
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);

    public boolean onBackPressed() {
        return false;
    }
}
