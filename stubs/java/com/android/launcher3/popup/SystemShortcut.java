// Stand-in for the launcher framework's com.android.launcher3.popup.SystemShortcut: one action of
// an item's long-press menu (icon, label, what a click does).
package com.android.launcher3.popup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.R;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.views.ActivityContext;

public abstract class SystemShortcut<T extends Context & ActivityContext>
        implements View.OnClickListener {
    /** Floating view type of the recents task menu. */
    private static final int TYPE_TASK_MENU = 0x80000;

    private final int mIconResId;
    protected final int mLabelResId;
    protected final T mTarget;
    protected final ItemInfo mItemInfo;
    protected final View mOriginalView;

    public SystemShortcut(int iconResId, int labelResId, T target, ItemInfo itemInfo,
            View originalView) {
        mIconResId = iconResId;
        mLabelResId = labelResId;
        mTarget = target;
        mItemInfo = itemInfo;
        mOriginalView = originalView;
    }

    public void setIconAndLabelFor(View iconView, TextView labelView) {
        iconView.setBackgroundResource(mIconResId);
        labelView.setText(mLabelResId);
    }

    public void setIconAndContentDescriptionFor(ImageView view) {
        view.setImageResource(mIconResId);
        view.setContentDescription(view.getContext().getText(mLabelResId));
    }

    /** Closes the recents task menu the shortcut was picked from. */
    public static <T extends Context & ActivityContext> void dismissTaskMenuView(T activity) {
        AbstractFloatingView.closeOpenViews(activity, true, TYPE_TASK_MENU);
    }

    /** "App info": the system's details page of the item's app. */
    public static final Factory<BaseDraggingActivity> APP_INFO = (activity, itemInfo, originalView) ->
            itemInfo.getTargetComponent() == null ? null : new AppInfo(activity, itemInfo, originalView);

    public static class AppInfo extends SystemShortcut<BaseDraggingActivity> {
        public AppInfo(BaseDraggingActivity target, ItemInfo itemInfo, View originalView) {
            super(R.drawable.ic_info_no_shadow, R.string.app_info_drop_target_label, target, itemInfo,
                    originalView);
        }

        @Override
        public void onClick(View view) {
            // This stub closes every open floating view and starts the system's app details
            // settings intent through startActivitySafely. The launcher's own AppInfo instead
            // dismisses the task menu and opens the details page through
            // PackageManagerHelper.startDetailsActivityForInfo, passing the clicked view's bounds.
            AbstractFloatingView.closeAllOpenViews(mTarget);
            ComponentName cn = mItemInfo.getTargetComponent();
            mTarget.startActivitySafely(view, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", cn.getPackageName(), null)), mItemInfo);
        }
    }

    public interface Factory<T extends Context & ActivityContext> {
        SystemShortcut<T> getShortcut(T activity, ItemInfo itemInfo, View originalView);
    }
}
