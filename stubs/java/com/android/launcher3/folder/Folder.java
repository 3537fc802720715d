// Stand-in for the launcher framework's com.android.launcher3.folder.Folder: an open folder shown
// over the home screen, its items launchable; a touch outside closes it. It follows its FolderInfo:
// items added or removed show or leave at once, and their place is written to the database.
package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.dragndrop.DragController;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.android.launcher3.touch.ItemClickHandler;
import com.android.launcher3.views.ActivityContext;

import java.util.ArrayList;
import java.util.List;

public class Folder extends AbstractFloatingView implements FolderInfo.FolderListener,
        View.OnClickListener, View.OnLongClickListener {
    /** Floating view type of an open folder. */
    public static final int TYPE_FOLDER = 1;
    /** Folder states, as onFolderStateChanged reports them. */
    public static final int STATE_NONE = -1;
    public static final int STATE_SMALL = 0;
    public static final int STATE_ANIMATING = 1;
    public static final int STATE_OPEN = 2;

    protected final Launcher mLauncher;
    public FolderInfo mInfo;
    protected FolderIcon mFolderIcon;
    protected FolderPagedView mContent;
    protected FolderNameEditText mFolderName;
    protected PageIndicatorDots mPageIndicator;
    protected final ActivityContext mActivityContext;
    protected final LauncherDelegate mLauncherDelegate;
    public DragController mDragController;
    protected View mFooter;
    protected int mFooterHeight;
    protected int mState = STATE_NONE;
    /** Set while the folder is being deleted by its caller, so closing does not delete it again. */
    public boolean mSuppressFolderDeletion = false;
    protected boolean mRearrangeOnClose = false;
    protected boolean mItemsInvalidated = false;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        mActivityContext = mLauncher;
        mLauncherDelegate = new LauncherDelegate(mLauncher);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.launcher_folder_background);
    }

    public static Folder fromXml(Launcher launcher) {
        return (Folder) launcher.getLayoutInflater().inflate(R.layout.user_folder_icon_normalized,
                launcher.getDragLayer(), false);
    }

    /** The folder open on the screen, if any. */
    public static Folder getOpen(ActivityContext activity) {
        return getOpenView(activity, TYPE_FOLDER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.folder_content);
        mFolderName = findViewById(R.id.folder_name);
        mPageIndicator = findViewById(R.id.folder_page_indicator);
        mFooter = findViewById(R.id.folder_footer);
        mFooterHeight = getResources().getDimensionPixelSize(R.dimen.folder_footer_height);
        mContent.initParentViews(this);
        mContent.setFolder(this);
        mDragController = mLauncher.getDragController();
    }

    public void bind(FolderInfo info) {
        mInfo = info;
        mFolderName.setText(info.title);
        mInfo.addListener(this);
        mItemsInvalidated = true;
    }

    public void setFolderIcon(FolderIcon icon) {
        mFolderIcon = icon;
    }

    public FolderIcon getFolderIcon() {
        return mFolderIcon;
    }

    public FolderPagedView getContent() {
        return mContent;
    }

    public FolderInfo getInfo() {
        return mInfo;
    }

    /** The view of an item of this folder: the one its FolderPagedView shows for it. */
    public View createItemView(WorkspaceItemInfo item) {
        View view = mLauncher.createShortcut(mContent, item);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return view;
    }

    /** Shows the folder in the middle of the drag layer with its items. */
    public void animateOpen() {
        animateOpen(mInfo.contents, 0);
    }

    public void animateOpen(List<WorkspaceItemInfo> items, int pageNo) {
        Folder open = getOpen(mLauncher);
        if (open != null && open != this) {
            open.close(true);
        }
        setState(STATE_ANIMATING);
        if (mItemsInvalidated || !mContent.areViewsBound()) {
            mContent.bindItems(new ArrayList<>(items));
            mItemsInvalidated = false;
        }
        int width = getContentAreaWidth();
        int height = getContentAreaHeight();
        mContent.getLayoutParams().width = width;
        mContent.getLayoutParams().height = height;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
        if (getParent() == null) {
            mLauncher.getDragLayer().addView(this, lp);
        }
        mIsOpen = true;
        mInfo.opened = true;
        mContent.snapToPageImmediately(Math.max(0, Math.min(pageNo, mContent.getPageCount() - 1)));
        setState(STATE_OPEN);
    }

    private void setState(int state) {
        mState = state;
        onFolderStateChanged(state);
    }

    /** Called as the folder opens (animating, then open) and once it is closed (small). */
    protected void onFolderStateChanged(int newState) {
    }

    @Override
    protected void handleClose(boolean animate) {
        mInfo.opened = false;
        mLauncher.getDragLayer().removeView(this);
        if (mRearrangeOnClose) {
            rearrangeChildren();
            mRearrangeOnClose = false;
        }
        setState(STATE_SMALL);
        if (getItemCount() <= 1 && !mSuppressFolderDeletion) {
            replaceFolderWithFinalItem();
        }
        mSuppressFolderDeletion = false;
    }

    /** A folder left with one item or none gives way to that item on the workspace. */
    public void replaceFolderWithFinalItem() {
    }

    /** Replaces the folder by its last item when the given items leave it at most one. */
    public void closeOrReplace(List<WorkspaceItemInfo> items) {
        if (items.size() <= 1 && getItemCount() <= 1) {
            replaceFolderWithFinalItem();
        }
    }

    @Override
    protected boolean isOfType(int type) {
        return (type & TYPE_FOLDER) != 0;
    }

    @Override
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && !mLauncher.getDragLayer().isEventOverView(this, ev)) {
            close(true);
            return true;
        }
        return false;
    }

    public int getItemCount() {
        return mInfo.contents.size();
    }

    /** The item views, page by page, row by row. */
    public ArrayList<View> getIconsInReadingOrder() {
        return mContent.getItemsInReadingOrder();
    }

    public View getViewForInfo(WorkspaceItemInfo item) {
        for (View v : getIconsInReadingOrder()) {
            if (v.getTag() == item) return v;
        }
        return null;
    }

    /** Lays the views out again by their order, closing gaps. */
    public void rearrangeChildren() {
        mContent.arrangeChildren(getIconsInReadingOrder());
        updateItemLocationsInDatabaseBatch(false);
    }

    /** Writes each item's rank and cell, as the views show them, to the database. */
    public void updateItemLocationsInDatabaseBatch(boolean isBind) {
        FolderGridOrganizer organizer = new FolderGridOrganizer(mLauncher.getDeviceProfile().inv);
        ArrayList<View> views = getIconsInReadingOrder();
        for (int rank = 0; rank < views.size(); rank++) {
            Object tag = views.get(rank).getTag();
            if (tag instanceof WorkspaceItemInfo && ((WorkspaceItemInfo) tag).id != WorkspaceItemInfo.NO_ID) {
                WorkspaceItemInfo item = (WorkspaceItemInfo) tag;
                organizer.updateRankAndPos(item, rank);
                mLauncherDelegate.getModelWriter().moveItemInDatabase(item, mInfo.id, 0,
                        item.cellX, item.cellY);
            }
        }
    }

    public int getContentAreaWidth() {
        return mLauncher.getDeviceProfile().cellWidthPx * FolderPagedView.COLUMNS;
    }

    public int getContentAreaHeight() {
        return mLauncher.getDeviceProfile().cellHeightPx * FolderPagedView.ROWS;
    }

    public int getFolderWidth() {
        return getPaddingLeft() + getPaddingRight() + getContentAreaWidth();
    }

    public int getFolderHeight() {
        return getPaddingTop() + getPaddingBottom() + getContentAreaHeight() + mFooterHeight;
    }

    @Override
    public void onAdd(WorkspaceItemInfo item, int rank) {
        FolderGridOrganizer organizer = new FolderGridOrganizer(mLauncher.getDeviceProfile().inv);
        organizer.updateRankAndPos(item, rank);
        mLauncherDelegate.getModelWriter().addOrMoveItemInDatabase(item, mInfo.id, 0,
                item.cellX, item.cellY);
        if (mContent.areViewsBound()) {
            mContent.createAndAddViewForRank(item, rank);
        }
        mItemsInvalidated = true;
    }

    @Override
    public void onRemove(List<WorkspaceItemInfo> items) {
        mItemsInvalidated = true;
        for (WorkspaceItemInfo item : items) {
            View v = getViewForInfo(item);
            if (v != null) mContent.removeItem(v);
        }
        if (mState == STATE_ANIMATING) {
            mRearrangeOnClose = true;
        } else {
            rearrangeChildren();
        }
    }

    /** A click on an item of the folder launches it. */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof WorkspaceItemInfo) {
            ItemClickHandler.onClick(v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
