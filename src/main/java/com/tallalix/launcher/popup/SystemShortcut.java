/*
 * Builds the uninstall, remove, freezer-thaw and disband-folder entries for a launcher item's
 * long-press popup. Each public Factory either returns an entry for the given item or returns null
 * to leave it out. Each entry's onClick closes the floating views and then acts on the Launcher.
 * Remove deletes the item's view and database row, strips empty screens and, for an app with no
 * other icon left on the workspace or hotseat, records the app as hidden in DataManager. Disband
 * hands the folder's contents back to the model to be added to the workspace, and Uninstall starts
 * a delete-package intent built from a string resource.
 */
package com.tallalix.launcher.popup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.DDU.launcher.R;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.PendingAddItemInfo;
import com.android.launcher3.Workspace;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.logging.FileLog;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.ItemInfoWithIcon;
import com.android.launcher3.model.data.LauncherAppWidgetInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.pm.UserCache;
import com.android.launcher3.util.ItemInfoMatcher;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.launcher.config.TallalixFeatureFlags;
import com.tallalix.launcher.freezer.FreezerAppBean;
import com.tallalix.launcher.freezer.FreezerThawItem;
import com.tallalix.launcher.freezer.FreezerUtils;
import com.tallalix.launcher.rightscreen.DataManager;
import com.tallalix.launcher.rightscreen.db.HidenAppBean;
import com.tallalix.launcher.rightscreen.utils.RightUtils;
import com.tallalix.launcher.utils.UtilitiesExt;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class SystemShortcut {

    /**
     * Shows the uninstall entry only when supportsUninstall allows it.
     */
    public static final com.android.launcher3.popup.SystemShortcut.Factory<BaseDraggingActivity> UNINSTALL =
            new com.android.launcher3.popup.SystemShortcut.Factory<BaseDraggingActivity>() {
        @Nullable
        @Override
        public com.android.launcher3.popup.SystemShortcut<BaseDraggingActivity> getShortcut(
                BaseDraggingActivity launcher, ItemInfo itemInfo, View originalView) {
            if (UninstallShortcut.supportsUninstall(launcher, itemInfo)) {
                return new UninstallShortcut(launcher, itemInfo, originalView);
            }
           return null;
       }
    };

    public static final com.android.launcher3.popup.SystemShortcut.Factory<BaseDraggingActivity> REMOVE =
            new com.android.launcher3.popup.SystemShortcut.Factory<BaseDraggingActivity>() {
        // With SINGLE_LAYER on, && binds tighter than ||. A WorkspaceItemInfo qualifies if it is a
        // non-app item, an app while RightUtils.isOpenSwitch() is on, or an app that UtilitiesExt
        // does not report as a launcher app for its user. Widgets and pending-add items always
        // qualify. The freezer check then removes frozen apps.
        public final boolean canShowRemove(BaseDraggingActivity mLauncher, ItemInfo itemInfo) {
            if (TallalixFeatureFlags.SINGLE_LAYER.get()) {
                boolean shouldShow = (itemInfo instanceof WorkspaceItemInfo) &&
                        (itemInfo.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION && RightUtils.isOpenSwitch()
                                || itemInfo.itemType != LauncherSettings.Favorites.ITEM_TYPE_APPLICATION
                                || !UtilitiesExt.checkItemIsLauncherApp(mLauncher,
                                itemInfo.getTargetComponent(), itemInfo.user))
                        || itemInfo instanceof LauncherAppWidgetInfo
                        || itemInfo instanceof PendingAddItemInfo;
                return shouldShow && (!isItemInFreezerList(mLauncher, itemInfo));
            }

            if (itemInfo instanceof WorkspaceItemInfo) {
                // With SINGLE_LAYER off, a workspace item needs a database id, so an unsaved item
                // (NO_ID) gets no remove entry.
                return itemInfo.id != ItemInfo.NO_ID;
            } else {
                // Folders and widgets always get the entry on this path.
                return (itemInfo instanceof LauncherAppWidgetInfo
                    || itemInfo instanceof FolderInfo);
            }
        }

        public final boolean isItemInFreezerList(BaseDraggingActivity launcher, ItemInfo itemInfo) {
            // Only application items are looked up; other types always count as not frozen.
            if (itemInfo.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION) {
                List<FreezerAppBean> freezerList = FreezerUtils.getFreezerList(launcher);
                if (freezerList != null && !freezerList.isEmpty()) {
                    for (FreezerAppBean appBean : freezerList) {
                        // A null intent counts as a package mismatch.
                        boolean isEqualPkg = itemInfo.getIntent() == null ? false :
                                TextUtils.equals(appBean.getPackageName(),
                                        itemInfo.getIntent().getComponent().getPackageName());

                        // Users are compared by UserManager serial number, not by UserHandle
                        // objects.
                        boolean isEqualUser = UserCache.INSTANCE.get(launcher).getmUserManager()
                                .getSerialNumberForUser(itemInfo.user)
                                == UserCache.INSTANCE.get(launcher).getmUserManager()
                                .getSerialNumberForUser(appBean.getUser());

                        if (isEqualPkg && isEqualUser) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        @Nullable
        @Override
        public com.android.launcher3.popup.SystemShortcut<BaseDraggingActivity> getShortcut(
                BaseDraggingActivity launcher, ItemInfo itemInfo, View originalView) {
            if (canShowRemove(launcher, itemInfo)) {
                return new RemoveShortcut(launcher, itemInfo, originalView);
            }
            return null;
        }
    };

    /**
     * Returns a FreezerThawItem only while the item is marked as freezing.
     */
    public static final com.android.launcher3.popup.SystemShortcut.Factory<BaseDraggingActivity> FREEZER_THAW = (activity, itemInfo, originalView) ->
            createFreezerThawShortcut(activity, itemInfo, originalView);

    /**
     * Offers disbanding only for folder items.
     */
    public static final com.android.launcher3.popup.SystemShortcut.Factory<BaseDraggingActivity> DISBAND_FOLDER = (activity, itemInfo, originalView) ->
            createDisbandFolderShortcut(activity, itemInfo, originalView);

    public static com.android.launcher3.popup.SystemShortcut createFreezerThawShortcut(BaseDraggingActivity activity, ItemInfo itemInfo, View originalView) {
        if (itemInfo.mIsFreezing) {
            return new FreezerThawItem(activity, itemInfo, originalView);
        }
        return null;
    }

    public static com.android.launcher3.popup.SystemShortcut createDisbandFolderShortcut(BaseDraggingActivity activity, ItemInfo itemInfo, View originalView) {
        if (LauncherSettings.Favorites.ITEM_TYPE_FOLDER == itemInfo.itemType) {
            return new DisbandFolder(activity, itemInfo, originalView);
        }
        return null;
    }

    public static class UninstallShortcut extends com.android.launcher3.popup.SystemShortcut<BaseDraggingActivity> {

        public UninstallShortcut(BaseDraggingActivity target, ItemInfo itemInfo,
                                 View originalView) {
            super(R.drawable.ic_uninstall_no_shadow, R.string.uninstall_drop_target_label, target,
                    itemInfo, originalView);
        }

        /**
         * An ItemInfoWithIcon that is not an app never gets uninstall. For an app, if either bit
         * of mask 0xc0 is set, bit 0x80 alone decides: flags 0x40 gives false and 0x80 gives true.
         * With flags 0, and for items without an icon, the answer is whether a component can be
         * resolved.
         */
        public static boolean supportsUninstall(Context context, ItemInfo info) {
            if (info instanceof ItemInfoWithIcon) {
                if (info.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION) {
                    int flags = ((ItemInfoWithIcon) info).runtimeStatusFlags;
                    if ((flags & 0xc0) != 0) {
                        return (flags & 0x80) != 0;
                    }
                } else {
                    return false;
                }
            }
            return resolveUninstallComponent(context, info) != null;
        }

        /**
         * Only application items supply an intent and user. LauncherApps resolves the activity for
         * that user, and a resolved app without FLAG_SYSTEM returns its component. Every other
         * case returns the item's target component.
         */
        public static ComponentName resolveUninstallComponent(Context context, ItemInfo item) {
            UserHandle user = null;
            Intent intent = null;
            if (item != null && item.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION) {
                intent = item.getIntent();
                user = item.user;
            }
            if (intent != null) {
                LauncherActivityInfo info = context.getSystemService(LauncherApps.class)
                        .resolveActivity(intent, user);
                if (info != null && (info.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    return info.getComponentName();
                }
            }
            return item.getTargetComponent();
        }

        @Override
        public void onClick(View view) {
            AbstractFloatingView.closeAllOpenViews(mTarget);

            // Uninstall targets the same component that supportsUninstall checked.
            ComponentName componentName = resolveUninstallComponent(view.getContext(), mItemInfo);
            try {
                // The intent is parsed from a string resource. Its data becomes
                // "package:<pkg>#<class>", and EXTRA_USER makes the uninstall apply to the item's
                // own profile.
                Intent i = Intent.parseUri(view.getContext().getString(
                        R.string.delete_package_intent), 0)
                         .setData(Uri.fromParts("package", componentName.getPackageName(),
                                 componentName.getClassName()))
                         .putExtra(Intent.EXTRA_USER, mItemInfo.user);
                view.getContext().startActivity(i);
                FileLog.d("TAG","start uninstall activity " + componentName.getPackageName() );
            } catch (URISyntaxException e) {
                // A bad intent string is only logged; the popup is already closed.
                Log.e("TAG",
                        "Failed to parse intent to start uninstall activity for item=" + mItemInfo);
            }
        }
    }

    public static class RemoveShortcut extends com.android.launcher3.popup.SystemShortcut<BaseDraggingActivity> {

        public RemoveShortcut(BaseDraggingActivity target, ItemInfo itemInfo, View originalView) {
            super(R.drawable.ic_remove_no_shadow, R.string.remove_drop_target_label, target,
                    itemInfo, originalView);
        }

        @Override
        public void onClick(View view) {
            // For item type 11, only floating views matching the given mask are closed, with
            // animation, and the auto-cancel action mode is finished. Every other type closes all
            // floating views.
            if (mItemInfo.itemType == 11) {
                AbstractFloatingView.closeOpenViews(mTarget, true, 8388606);
                mTarget.finishAutoCancelActionMode();
            } else {
                AbstractFloatingView.closeAllOpenViews(mTarget);
            }

            Launcher launcher = Launcher.getLauncher(mTarget);
            // Removes the view found by the item's view id and deletes its database row.
            launcher.removeItem(
                    launcher.findViewById(mItemInfo.getViewId()), mItemInfo, true /* deleteFromDb */);
            // A view may carry a tag pointing to another view of the same item, which is removed
            // as well.
            Object tag = view.getTag(R.id.tag_key_custom_widget_original_view);
            if (tag instanceof View) {
                View originalView = (View) tag;
                launcher.removeItem(originalView, mItemInfo, true /* deleteFromDb */);
            }

            Workspace workspace = launcher.getWorkspace();
            // Called after the removal so that a page the item leaves empty is dropped.
            workspace.stripEmptyScreens();

            if (mItemInfo.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION) {
                DebugUtil.debugAppCenterD("wfh", "RemoveShortcut mItemInfo:" + mItemInfo);
                // A missing target component gives "", which skips the hidden-app bookkeeping.
                String pkgName = mItemInfo.getTargetComponent() == null ? "" : mItemInfo.getTargetComponent().getPackageName();
                if (!TextUtils.isEmpty(pkgName)) {
                    Predicate<ItemInfo> packageMatcher = ItemInfoMatcher.ofPackages(new HashSet<>(Arrays.asList(pkgName)), mItemInfo.user);
                    boolean workspaceHave = false;
                    // Scans every workspace and hotseat cell layout for a remaining item of the
                    // same package and user. The break ends only the inner loop, but once the flag
                    // is true it stays true.
                    CellLayout[] cellLayouts = workspace.getWorkspaceAndHotseatCellLayouts();
                    for (CellLayout cellLayout : cellLayouts) {
                        ViewGroup viewGroup = cellLayout.getShortcutsAndWidgets();
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            // Every child tag is cast to ItemInfo, so the cell layouts must hold
                            // only views tagged this way.
                            ItemInfo itemInfo = (ItemInfo) viewGroup.getChildAt(i).getTag();
                            if (packageMatcher.test(itemInfo)) {
                                workspaceHave = true;
                                DebugUtil.debugAppCenterD("wfh", "RemoveShortcut workspace has this item");
                                break;
                            }
                        }
                    }

                    // No other workspace item of this package is left, so record the app as hidden.
                    if (!workspaceHave) {
                        // The record stores the user's serial number, the package and the value 3,
                        // matching the serial-number comparison used for the freezer list.
                        DataManager.getInstance().addHidenAppSigle(new HidenAppBean(UserCache.INSTANCE.get(launcher).getmUserManager().getSerialNumberForUser(mItemInfo.user), pkgName, 3));
                    }
                }
            }
        }
    }

    public static class DisbandFolder extends com.android.launcher3.popup.SystemShortcut<BaseDraggingActivity> {
        public DisbandFolder(BaseDraggingActivity target, ItemInfo itemInfo, View originalView) {
            super(R.drawable.ic_remove_no_shadow, R.string.disband_folder_target_label, target, itemInfo, originalView);
        }

        @Override
        public void onClick(View view) {
            AbstractFloatingView.closeAllOpenViews(mTarget);

            // Acts only when the long-pressed view is a FolderIcon tagged with its FolderInfo;
            // otherwise the click just closes the popup.
            Object tag = mOriginalView.getTag();
            if (tag instanceof FolderInfo && mOriginalView instanceof FolderIcon) {
                FolderInfo fi = (FolderInfo) tag;
                List<Pair<ItemInfo, Object>> addedWorkspaceItems = new ArrayList<>();
                List<WorkspaceItemInfo> itemsToRemove = new ArrayList();
                Iterator<WorkspaceItemInfo> it = fi.contents.iterator();
                WorkspaceItemInfo wsi;
                while (it.hasNext()) {
                    wsi = it.next();
                    // Deep shortcuts are taken out of the folder, but every item, deep shortcuts
                    // included, goes into the list handed to the model.
                    if (wsi.itemType == LauncherSettings.Favorites.ITEM_TYPE_DEEP_SHORTCUT) {
                        itemsToRemove.add(wsi);
                    }
                    addedWorkspaceItems.add(Pair.create(wsi, null));
                }

                Launcher launcher = (Launcher) mTarget;
                // Deep shortcuts are removed from the folder contents, with false as the second
                // argument.
                fi.removeAll(itemsToRemove,false);

                // The folder view and its database row are removed only when the folder still has
                // contents after the deep shortcuts are taken out.
                if (fi.contents.size() > 0) {
                    launcher.removeItem(mOriginalView, fi, true /* deleteFromDb */);
                }

                // The model adds and binds every collected item to the workspace in one call.
                launcher.getModel().addAndBindAddedWorkspaceItems(addedWorkspaceItems, true, true);
            }
        }
    }
}
