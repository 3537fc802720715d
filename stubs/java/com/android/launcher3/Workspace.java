// Stand-in for the launcher framework's com.android.launcher3.Workspace: the home screen pages,
// one CellLayout per screen id, holding the bound items.
package com.android.launcher3;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.dragndrop.DragOptions;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.android.launcher3.util.IntArray;
import com.android.launcher3.util.IntSet;
import com.android.launcher3.util.IntSparseArrayMap;
import com.android.systemui.plugins.shared.LauncherOverlayManager.LauncherOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Workspace extends PagedView<PageIndicatorDots> implements DropTarget, DragSource {
    /** The id of the page added while dragging, for a drop on a new page. */
    public static final int EXTRA_EMPTY_SCREEN_ID = -201;
    /** The page shown on start and on home; this fork makes it a setting. */
    public static int DEFAULT_PAGE = 0;

    private final Launcher mLauncher;
    private final IntSparseArrayMap<CellLayout> mWorkspaceScreens = new IntSparseArrayMap<>();
    private final IntArray mScreenOrder = new IntArray();
    /** The right overlay reports its progress shifted by this much. */
    private static final int RIGHT_OVERLAY_OFFSET = 2;
    private LauncherOverlay mLauncherOverlay;
    private LauncherOverlay mRightLauncherOverlay;
    private LauncherOverlay mScrollingOverlay;
    private View mDragChild;
    private DragSource mDragSource;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
    }

    public CellLayout insertNewWorkspaceScreen(int screenId) {
        CellLayout page = new CellLayout(getContext());
        DeviceProfile dp = mLauncher.getDeviceProfile();
        page.setPadding(dp.workspacePadding.left, dp.workspacePadding.top, dp.workspacePadding.right,
                dp.workspacePadding.bottom);
        int index = 0;
        while (index < mScreenOrder.size() && mScreenOrder.get(index) < screenId) index++;
        mWorkspaceScreens.put(screenId, page);
        mScreenOrder.add(screenId);
        mScreenOrder.sort();
        addView(page, index);
        return page;
    }

    public void removeAllWorkspaceScreens() {
        removeAllViews();
        mWorkspaceScreens.clear();
        mScreenOrder.clear();
    }

    public CellLayout getScreenWithId(int screenId) {
        return mWorkspaceScreens.get(screenId);
    }

    public int getIdForScreen(CellLayout layout) {
        int index = mWorkspaceScreens.indexOfValue(layout);
        return index >= 0 ? mWorkspaceScreens.keyAt(index) : -1;
    }

    public int getPageIndexForScreenId(int screenId) {
        return indexOfChild(mWorkspaceScreens.get(screenId));
    }

    public int getScreenIdForPageIndex(int index) {
        return index >= 0 && index < mScreenOrder.size() ? mScreenOrder.get(index) : -1;
    }

    public int getCurrentScreenId() {
        return getScreenIdForPageIndex(getCurrentPage());
    }

    /** The pages, then the hotseat. */
    public CellLayout[] getWorkspaceAndHotseatCellLayouts() {
        List<CellLayout> layouts = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) layouts.add((CellLayout) getChildAt(i));
        if (mLauncher.getHotseat() != null) layouts.add(mLauncher.getHotseat());
        return layouts.toArray(new CellLayout[0]);
    }

    public void addInScreenFromBind(View child, ItemInfo info) {
        int x = info.cellX;
        int y = info.cellY;
        if (info.container == Favorites.CONTAINER_HOTSEAT) {
            x = mLauncher.getHotseat().getCellXFromOrder(info.screenId);
            // AOSP Launcher3 takes the row from the hotseat's order as well (getCellYFromOrder),
            // so a vertical hotseat places items down a column; this stub always puts them on row
            // 0.
            y = 0;
        }
        addInScreen(child, info.container, info.screenId, x, y, info.spanX, info.spanY);
    }

    public void addInScreen(View child, int container, int screenId, int x, int y, int spanX,
            int spanY) {
        CellLayout layout = container == Favorites.CONTAINER_HOTSEAT
                ? mLauncher.getHotseat() : mWorkspaceScreens.get(screenId);
        if (layout == null) {
            // AOSP Launcher3 logs an error and skips a child whose screen id has no page; this
            // stub creates the page instead.
            layout = insertNewWorkspaceScreen(screenId);
        }
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        if (child.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) child.getParent()).removeView(child);
        }
        // the item's view is found by its id (ItemInfo.getViewId)
        int childId = child.getTag() instanceof ItemInfo ? ((ItemInfo) child.getTag()).getViewId() : View.NO_ID;
        layout.addViewToCellLayout(child, -1, childId, lp, true);
        if (child instanceof BubbleTextView) {
            ((BubbleTextView) child).setTextVisibility(container != Favorites.CONTAINER_HOTSEAT);
        }
    }

    /**
     * The overlays beside the pages: pulling the first page right opens the left one, pulling the
     * last page left the right one.
     */
    public void setLauncherOverlays(LauncherOverlay left, LauncherOverlay right) {
        mLauncherOverlay = left;
        mRightLauncherOverlay = right;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width == 0) return;
        int maxScroll = Math.max(0, (getPageCount() - 1) * width);
        boolean rtl = Utilities.isRtl(getResources());
        if (l < 0 && mLauncherOverlay != null) {
            scrollOverlay(mLauncherOverlay, -l / (float) width, rtl);
        } else if (l > maxScroll && mRightLauncherOverlay != null) {
            scrollOverlay(mRightLauncherOverlay, (l - maxScroll) / (float) width, rtl);
        } else if (mScrollingOverlay != null) {
            mScrollingOverlay.onScrollChange(0, rtl);
            mScrollingOverlay.onScrollInteractionEnd();
            mScrollingOverlay = null;
        }
    }

    private void scrollOverlay(LauncherOverlay overlay, float progress, boolean rtl) {
        if (mScrollingOverlay != overlay) {
            if (mScrollingOverlay != null) mScrollingOverlay.onScrollInteractionEnd();
            mScrollingOverlay = overlay;
            overlay.onScrollInteractionBegin();
        }
        overlay.onScrollChange(Math.min(1f, progress), rtl);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        boolean result = super.onTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mScrollingOverlay != null) {
            mScrollingOverlay.onScrollInteractionEnd();
            mScrollingOverlay = null;
        }
        return result;
    }

    /**
     * The overlay's own progress moves the pages aside: 0..1 for the left overlay, from
     * RIGHT_OVERLAY_OFFSET on for the right one.
     */
    public void onOverlayScrollChanged(float progress) {
        if (progress >= RIGHT_OVERLAY_OFFSET) {
            setTranslationX(-(progress - RIGHT_OVERLAY_OFFSET) * getWidth());
        } else {
            setTranslationX(progress * getWidth());
        }
    }

    /** Removes the views of matching items from the pages and the hotseat. */
    public void removeItemsByMatcher(Predicate<ItemInfo> matcher) {
        for (CellLayout layout : getWorkspaceAndHotseatCellLayouts()) {
            ShortcutAndWidgetContainer container = layout.getShortcutsAndWidgets();
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                // Only direct children of the pages and hotseat are tested; AOSP Launcher3 also
                // removes matching items from inside folders.
                if (child.getTag() instanceof ItemInfo && matcher.test((ItemInfo) child.getTag())) {
                    layout.removeViewInLayout(child);
                }
            }
        }
    }

    // ---- drag and drop

    /** Drags a child of a page or the hotseat; it is hidden until the drop completes. */
    public void beginDragShared(View child, DragSource source, DragOptions options) {
        Object tag = child.getTag();
        if (!(tag instanceof ItemInfo)) return;
        mDragSource = source;
        mDragChild = child.getParent() instanceof ShortcutAndWidgetContainer ? child : null;
        addExtraEmptyScreen();
        Point touch = mLauncher.getDragLayer().getLastTouch();
        mLauncher.getDragController().startDrag(child, (ItemInfo) tag, this, options, touch.x, touch.y);
        if (mDragChild != null) mDragChild.setVisibility(INVISIBLE);
    }

    public void addExtraEmptyScreen() {
        if (mWorkspaceScreens.get(EXTRA_EMPTY_SCREEN_ID) == null) {
            CellLayout page = new CellLayout(getContext());
            DeviceProfile dp = mLauncher.getDeviceProfile();
            page.setPadding(dp.workspacePadding.left, dp.workspacePadding.top,
                    dp.workspacePadding.right, dp.workspacePadding.bottom);
            mWorkspaceScreens.put(EXTRA_EMPTY_SCREEN_ID, page);
            addView(page);
        }
    }

    public void addExtraEmptyScreens() {
        addExtraEmptyScreen();
    }

    /** Makes the extra page a real one; returns the new page ids. */
    public IntSet commitExtraEmptyScreens() {
        IntSet committed = new IntSet();
        CellLayout extra = mWorkspaceScreens.get(EXTRA_EMPTY_SCREEN_ID);
        if (extra != null) {
            int newId = 0;
            for (int i = 0; i < mScreenOrder.size(); i++) newId = Math.max(newId, mScreenOrder.get(i) + 1);
            mWorkspaceScreens.remove(EXTRA_EMPTY_SCREEN_ID);
            mWorkspaceScreens.put(newId, extra);
            mScreenOrder.add(newId);
            mScreenOrder.sort();
            committed.add(newId);
        }
        return committed;
    }

    public void removeExtraEmptyScreen(boolean animate) {
        CellLayout extra = mWorkspaceScreens.get(EXTRA_EMPTY_SCREEN_ID);
        if (extra != null && extra.getShortcutsAndWidgets().getChildCount() == 0) {
            mWorkspaceScreens.remove(EXTRA_EMPTY_SCREEN_ID);
            removeView(extra);
        }
    }

    @Override
    public boolean isDropEnabled() {
        return true;
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        outRect.set(0, 0, mLauncher.getDragLayer().getWidth(), mLauncher.getDragLayer().getHeight());
    }

    /** The layout under the point (hotseat or current page) and its cell there, into cell. */
    private CellLayout findDropLayout(DragObject d, int[] cell) {
        Hotseat hotseat = mLauncher.getHotseat();
        CellLayout layout = d.y >= hotseat.getTop() ? hotseat : (CellLayout) getPageAt(getCurrentPage());
        if (layout == null || layout.getWidth() == 0) return null;
        int x;
        int y;
        if (layout == hotseat) {
            x = d.x - hotseat.getLeft() - hotseat.getPaddingLeft();
            y = d.y - hotseat.getTop() - hotseat.getPaddingTop();
        } else {
            x = d.x - getLeft() - (layout.getLeft() - getScrollX()) - layout.getPaddingLeft();
            y = d.y - getTop() - layout.getTop() - layout.getPaddingTop();
        }
        int w = layout.getWidth() - layout.getPaddingLeft() - layout.getPaddingRight();
        int h = layout.getHeight() - layout.getPaddingTop() - layout.getPaddingBottom();
        cell[0] = Math.max(0, Math.min(layout.getCountX() - 1, x * layout.getCountX() / Math.max(1, w)));
        cell[1] = Math.max(0, Math.min(layout.getCountY() - 1, y * layout.getCountY() / Math.max(1, h)));
        return layout;
    }

    @Override
    public boolean acceptDrop(DragObject d) {
        int[] cell = new int[2];
        CellLayout layout = findDropLayout(d, cell);
        if (layout == null) return false;
        View occupant = layout.getChildAt(cell[0], cell[1]);
        // Only the one cell under the touch point is checked, whatever the item's span; AOSP
        // Launcher3 searches for the nearest vacant area that fits the span and also accepts drops
        // that create or join a folder.
        return occupant == null || occupant == mDragChild;
    }

    @Override
    public void onDrop(DragObject d, DragOptions options) {
        int[] cell = new int[2];
        CellLayout layout = findDropLayout(d, cell);
        boolean toHotseat = layout == mLauncher.getHotseat();
        int container = toHotseat ? Favorites.CONTAINER_HOTSEAT : Favorites.CONTAINER_DESKTOP;
        int screenId = toHotseat ? cell[0] : getIdForScreen(layout);
        ItemInfo info = d.dragInfo;
        View view = mDragChild;
        if (view != null) {
            ((CellLayout) view.getParent().getParent()).removeViewInLayout(view);
        } else if (info instanceof WorkspaceItemInfo) {
            view = mLauncher.createShortcut(layout, (WorkspaceItemInfo) info);
        }
        if (screenId == EXTRA_EMPTY_SCREEN_ID) {
            layout.addViewToCellLayout(view, -1, View.NO_ID,
                    new CellLayout.LayoutParams(cell[0], cell[1], 1, 1), true);
            screenId = commitExtraEmptyScreens().getArray().get(0);
            layout.removeViewInLayout(view);
        }
        if (info.id == ItemInfo.NO_ID) {
            mLauncher.getModelWriter().addItemToDatabase(info, container, screenId, cell[0], cell[1]);
        } else {
            mLauncher.getModelWriter().moveItemInDatabase(info, container, screenId, cell[0], cell[1]);
        }
        if (view != null) {
            view.setVisibility(VISIBLE);
            addInScreenFromBind(view, info);
        }
    }

    @Override
    public void onDropCompleted(View target, DragObject d, boolean success) {
        if (!success && mDragChild != null) {
            mDragChild.setVisibility(VISIBLE);
        }
        mDragChild = null;
        removeExtraEmptyScreen(false);
        stripEmptyScreens();
        if (mDragSource != null && mDragSource != this) {
            mDragSource.onDropCompleted(target, d, success);
        }
        mDragSource = null;
    }

    /** Drops pages with no items, keeping at least one. */
    public void stripEmptyScreens() {
        // AOSP Launcher3 never strips the first screen id and defers while the workspace loads or
        // a page is moving; this stub drops any empty page, from the last one back, while more
        // than one remains.
        for (int i = mScreenOrder.size() - 1; i >= 0 && mScreenOrder.size() > 1; i--) {
            int id = mScreenOrder.get(i);
            CellLayout layout = mWorkspaceScreens.get(id);
            if (layout.getShortcutsAndWidgets().getChildCount() == 0) {
                mWorkspaceScreens.remove(id);
                mScreenOrder.removeIndex(i);
                removeView(layout);
            }
        }
    }

    /** A long press on a page's free space (not on an item) opens the edit mode. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnLongClickListener(v -> mLauncher.onWorkspaceLongPress());
    }

    /** In edit mode the panel's home-page button follows the page shown. */
    @Override
    protected void onPageChanged() {
        super.onPageChanged();
        if (mLauncher != null && mLauncher.getDragLayer() != null
                && mLauncher.isInState(LauncherState.SPRING_EDIT) && mLauncher.getEditPanel() != null) {
            mLauncher.getEditPanel().notifyPageSwitch(getCurrentPage());
        }
    }
}
