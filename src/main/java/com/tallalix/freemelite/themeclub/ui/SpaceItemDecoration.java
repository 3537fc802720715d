/*
 * Item decoration that sets only the left offset of each RecyclerView item to spaceSize, giving a
 * gap between neighbours. It clears that gap for items that start a row or column. Grids decide
 * this by position modulo span count, staggered grids by span index or full span, and any other
 * layout manager only for the first item.
 */
package com.tallalix.freemelite.themeclub.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spaceSize;
    public SpaceItemDecoration(int spaceSize) {
        this.spaceSize = spaceSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            outRect.left = spaceSize;
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int itemPosition = parent.getChildLayoutPosition(view);
            // Example with spanCount 3: positions 0, 3 and 6 get 0, and positions 1, 2, 4 and 5
            // get spaceSize. The adapter must be non-null here.
            if (itemPosition == parent.getAdapter().getItemCount() || itemPosition == 0 || itemPosition % spanCount == 0) {
                outRect.left = 0;
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {

            outRect.left = spaceSize;
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full-span items and items in the first column get no left gap.
            if (lp.isFullSpan() || lp.getSpanIndex() == 0) {
                outRect.left = 0;
            }

        } else {
            outRect.left = spaceSize;
            // In a linear list, only position 0 loses the gap.
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() || parent.getChildLayoutPosition(view) == 0) {
                outRect.left = 0;
            }
        }
    }
}
