// Stand-in for the launcher framework's com.android.launcher3.folder.FolderPagedView: the pages of
// an open folder, its items in a grid by rank.
package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.PagedView;
import com.android.launcher3.pageindicators.PageIndicatorDots;

import java.util.List;

public class FolderPagedView extends PagedView<PageIndicatorDots> {
    /** Columns and rows of a folder page. */
    static final int COLUMNS = 3;
    static final int ROWS = 3;

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the views out by rank, COLUMNS x ROWS a page. */
    public void bindItems(List<View> views) {
        removeAllViews();
        CellLayout page = null;
        for (int rank = 0; rank < views.size(); rank++) {
            int onPage = rank % (COLUMNS * ROWS);
            if (onPage == 0) {
                page = new CellLayout(getContext());
                page.setGridSize(COLUMNS, ROWS);
                addView(page);
            }
            page.addViewToCellLayout(views.get(rank), -1, View.NO_ID,
                    new CellLayout.LayoutParams(onPage % COLUMNS, onPage / COLUMNS, 1, 1), true);
        }
    }
}
