// Stand-in for the launcher framework's com.android.launcher3.folder.Folder: an open folder shown
// over the home screen, its items launchable; a touch outside closes it.
package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.android.launcher3.views.ActivityContext;

import java.util.ArrayList;
import java.util.List;

public class Folder extends AbstractFloatingView {
    /** Floating view type of an open folder. */
    public static final int TYPE_FOLDER = 1;

    protected final Launcher mLauncher;
    protected FolderInfo mInfo;
    protected FolderIcon mFolderIcon;
    protected FolderPagedView mContent;
    protected FolderNameEditText mFolderName;
    protected PageIndicatorDots mPageIndicator;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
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
        mContent.initParentViews(this);
    }

    public void bind(FolderInfo info) {
        mInfo = info;
        mFolderName.setText(info.title);
    }

    public void setFolderIcon(FolderIcon icon) {
        mFolderIcon = icon;
    }

    public FolderIcon getFolderIcon() {
        return mFolderIcon;
    }

    /** Shows the folder in the middle of the drag layer with its items. */
    public void animateOpen() {
        List<View> views = new ArrayList<>();
        for (WorkspaceItemInfo item : mInfo.contents) {
            views.add(mLauncher.createShortcut(mContent, item));
        }
        mContent.bindItems(views);
        int width = mLauncher.getDeviceProfile().cellWidthPx * FolderPagedView.COLUMNS;
        int height = mLauncher.getDeviceProfile().cellHeightPx * FolderPagedView.ROWS;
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
    }

    @Override
    protected void handleClose(boolean animate) {
        mInfo.opened = false;
        mLauncher.getDragLayer().removeView(this);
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
}
