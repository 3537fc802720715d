/*
 * An open folder's apps as GridLayout pages of 3 x 3 in a launcher PagedView that scrolls between
 * them. bindItems rebuilds every page; an icon's tap launches through ItemClickHandler and a long
 * press goes to the drag listener. onMeasure makes the view as tall as its tallest page.
 */
package com.tallalix.launcher.rightscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.PagedView;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.android.launcher3.touch.ItemClickHandler;
import com.tallalix.launcher.rightscreen.callback.RightContentDragListener;

import java.util.List;

/**
 * The pages of an open right-screen folder: its apps in grids of COLUMNS x ROWS, one page beside
 * the next. A tap launches the app; a long press hands it to the drag listener (popup, then drag
 * out to the workspace).
 */
public class RightFolderPagedView extends PagedView<PageIndicatorDots> {
    public static final int COLUMNS = 3;
    public static final int ROWS = 3;

    public RightFolderPagedView(Context context) {
        this(context, null);
    }

    public RightFolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The marker count reflects the pages present now; RightFolder attaches the indicator before
     * binding.
     */
    public void setPageIndicator(PageIndicatorDots indicator) {
        mPageIndicator = indicator;
        indicator.setMarkersCount(getPageCount());
        indicator.setActiveMarker(getCurrentPage());
    }

    public void bindItems(List<WorkspaceItemInfo> items, Launcher launcher,
            RightContentDragListener dragListener) {
        // Drops earlier pages so a rebind does not add to them; an empty list leaves no pages.
        removeAllViews();
        int perPage = COLUMNS * ROWS;
        GridLayout page = null;
        for (int i = 0; i < items.size(); i++) {
            // A new page every nine items: 20 items open pages at 0, 9 and 18, holding 9, 9 and 2
            // icons.
            if (i % perPage == 0) {
                page = new GridLayout(getContext());
                page.setColumnCount(COLUMNS);
                addView(page);
            }
            page.addView(createIcon(items.get(i), launcher, dragListener), cellParams(i % perPage));
        }
    }

    /**
     * Row is index / 3 and column index % 3, both with weight 1: index 7 goes to row 2, column 1.
     * Zero width lets the weights share the width equally between the columns.
     */
    private GridLayout.LayoutParams cellParams(int index) {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(index / COLUMNS, 1f), GridLayout.spec(index % COLUMNS, 1f));
        lp.width = 0;
        return lp;
    }

    private View createIcon(WorkspaceItemInfo info, Launcher launcher,
            RightContentDragListener dragListener) {
        BubbleTextView icon = new BubbleTextView(getContext());
        icon.applyFromWorkspaceItem(info);
        icon.setOnClickListener(v -> ItemClickHandler.onClickAppShortcut(v, info, launcher));
        icon.setOnLongClickListener(v -> {
            if (dragListener != null) {
                dragListener.beginDrag(v, info);
            }
            // The long press is consumed even with no listener, so no click follows it.
            return true;
        });
        return icon;
    }

    /** As tall as its tallest page; as wide as it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each page is measured at the exact inner width with unspecified height, so a grid takes
        // its natural height; pages of 600 and 400 px with no padding give 600.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int pageWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, page.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        // An exact height, so a WRAP_CONTENT parent gets the tallest page's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
