// Stand-in for the launcher framework's com.android.launcher3.folder.FolderPagedView: the pages of
// an open folder, its items in a grid by rank.
package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.PagedView;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.pageindicators.PageIndicatorDots;

import java.util.ArrayList;
import java.util.List;

public class FolderPagedView extends PagedView<PageIndicatorDots> {
    /** Columns and rows of a folder page. */
    static final int COLUMNS = 3;
    static final int ROWS = 3;

    private Folder mFolder;
    private boolean mViewsBound = false;

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFolder(Folder folder) {
        mFolder = folder;
    }

    /** Creates a view for each item, the folder's own kind, laid out by rank. */
    public void bindItems(List<WorkspaceItemInfo> items) {
        List<View> views = new ArrayList<>();
        for (WorkspaceItemInfo item : items) {
            views.add(mFolder.createItemView(item));
        }
        arrangeChildren(views);
        mViewsBound = true;
    }

    /** Drops the item views; the next open binds them again. */
    public void unbindItems() {
        removeAllViews();
        mViewsBound = false;
    }

    public boolean areViewsBound() {
        return mViewsBound;
    }

    /** Lays the views out by their order, COLUMNS x ROWS a page. */
    public void arrangeChildren(List<View> views) {
        for (View v : views) {
            if (v.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) v.getParent()).removeView(v);
            }
        }
        removeAllViews();
        CellLayout page = null;
        for (int rank = 0; rank < views.size(); rank++) {
            int onPage = rank % (COLUMNS * ROWS);
            if (onPage == 0) {
                page = createAndAddNewPage();
            }
            page.addViewToCellLayout(views.get(rank), -1, View.NO_ID,
                    new CellLayout.LayoutParams(onPage % COLUMNS, onPage / COLUMNS, 1, 1), true);
        }
    }

    public CellLayout createAndAddNewPage() {
        CellLayout page = new CellLayout(getContext());
        page.setGridSize(COLUMNS, ROWS);
        addView(page);
        return page;
    }

    /** Shows the item at its rank, moving the views after it one place on. */
    public View createAndAddViewForRank(WorkspaceItemInfo item, int rank) {
        View view = mFolder.createItemView(item);
        ArrayList<View> views = getItemsInReadingOrder();
        views.add(Math.max(0, Math.min(rank, views.size())), view);
        arrangeChildren(views);
        return view;
    }

    public void removeItem(View v) {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            if (v.getParent() == page.getShortcutsAndWidgets()) {
                page.removeViewInLayout(v);
                return;
            }
        }
    }

    /** The item views, page by page, row by row. */
    public ArrayList<View> getItemsInReadingOrder() {
        ArrayList<View> result = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            for (int y = 0; y < page.getCountY(); y++) {
                for (int x = 0; x < page.getCountX(); x++) {
                    View v = page.getChildAt(x, y);
                    if (v != null) result.add(v);
                }
            }
        }
        return result;
    }

    /** Fixes the pages' size to the folder's content area. */
    public void setFixedSize(int width, int height) {
        getLayoutParams().width = width;
        getLayoutParams().height = height;
    }
}
