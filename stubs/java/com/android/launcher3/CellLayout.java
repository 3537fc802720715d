// Stand-in for the launcher framework's com.android.launcher3.CellLayout: one grid of cells (a
// workspace page or the hotseat) and which cells are taken.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CellLayout extends ViewGroup {
    public int mCountX;
    public int mCountY;
    public final GridOccupancy mOccupied;
    protected final ShortcutAndWidgetContainer mShortcutsAndWidgets;
    protected final Launcher mLauncher;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        InvariantDeviceProfile idp = mLauncher.getDeviceProfile().inv;
        mCountX = idp.numColumns;
        mCountY = idp.numRows;
        mOccupied = new GridOccupancy(mCountX, mCountY);
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(mShortcutsAndWidgets);
    }

    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        mOccupied.resize(x, y);
        requestLayout();
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    public View getChildAt(int cellX, int cellY) {
        return mShortcutsAndWidgets.getChildAt(cellX, cellY);
    }

    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params,
            boolean markCells) {
        // This stub refuses a view whose span runs past the grid; the real CellLayout checks only
        // that the start cell lies inside the grid, and turns a negative span into the full column
        // or row count.
        if (params.cellX < 0 || params.cellX + params.cellHSpan > mCountX
                || params.cellY < 0 || params.cellY + params.cellVSpan > mCountY) {
            return false;
        }
        if (childId >= 0) child.setId(childId);
        mShortcutsAndWidgets.addView(child, index, params);
        if (markCells) markCellsAsOccupiedForView(child, true);
        return true;
    }

    public void markCellsAsOccupiedForView(View view, boolean occupied) {
        if (view == null || view.getParent() != mShortcutsAndWidgets) return;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        mOccupied.markCells(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, occupied);
    }

    public void removeViewInLayout(View view) {
        markCellsAsOccupiedForView(view, false);
        mShortcutsAndWidgets.removeView(view);
    }

    /** An item's view is removed from the container that holds the items. */
    @Override
    public void removeView(View view) {
        removeViewInLayout(view);
    }

    public void removeAllViewsInLayout() {
        mOccupied.clear();
        mShortcutsAndWidgets.removeAllViews();
    }

    /** The first free area of the span, row by row, into cellXY; false when there is none. */
    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY) {
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (mOccupied.isRegionVacant(x, y, spanX, spanY)) {
                    if (cellXY != null) {
                        cellXY[0] = x;
                        cellXY[1] = y;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        // Here each cell is just the padded size divided by the count (at least one), with no
        // space between cells; the real CellLayout sizes cells from the device profile, including
        // border spacing.
        mShortcutsAndWidgets.setCellDimensions(innerWidth / Math.max(1, mCountX),
                innerHeight / Math.max(1, mCountY), mCountX);
        mShortcutsAndWidgets.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mShortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(),
                r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    /** Which cells of the grid hold a view. */
    public static class GridOccupancy {
        public boolean[][] cells;
        private int mCountX;
        private int mCountY;

        public GridOccupancy(int countX, int countY) {
            resize(countX, countY);
        }

        void resize(int countX, int countY) {
            mCountX = countX;
            mCountY = countY;
            cells = new boolean[countX][countY];
        }

        public void markCells(int cellX, int cellY, int spanX, int spanY, boolean value) {
            for (int x = cellX; x < cellX + spanX && x < mCountX; x++) {
                for (int y = cellY; y < cellY + spanY && y < mCountY; y++) {
                    if (x >= 0 && y >= 0) cells[x][y] = value;
                }
            }
        }

        public boolean isRegionVacant(int x, int y, int spanX, int spanY) {
            for (int i = x; i < x + spanX; i++) {
                for (int j = y; j < y + spanY; j++) {
                    if (i >= mCountX || j >= mCountY || cells[i][j]) return false;
                }
            }
            return true;
        }

        public void clear() {
            cells = new boolean[mCountX][mCountY];
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }
    }
}
