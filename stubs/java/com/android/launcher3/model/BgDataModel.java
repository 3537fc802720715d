// Stand-in for the launcher framework's com.android.launcher3.model.BgDataModel: the loaded home
// screen items, kept on the model thread, and the callbacks that bind them to the UI.
package com.android.launcher3.model;

import android.content.Context;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.LauncherAppWidgetInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.util.IntArray;
import com.android.launcher3.util.IntSet;
import com.android.launcher3.util.IntSparseArrayMap;
import com.android.launcher3.util.RunnableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * Deep shortcuts are not counted or pinned when added or removed here, unlike the launcher's own
 * BgDataModel, which keeps a count for each pinned shortcut key and pins a new one with the
 * system.
 */
public class BgDataModel {
    /** Every item on the home screen, folder contents included, by id. */
    public final IntSparseArrayMap<ItemInfo> itemsIdMap = new IntSparseArrayMap<>();
    /** Items placed directly on the workspace or hotseat (apps, shortcuts, folders). */
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    public final ArrayList<LauncherAppWidgetInfo> appWidgets = new ArrayList<>();
    public final IntSparseArrayMap<FolderInfo> folders = new IntSparseArrayMap<>();

    public synchronized void clear() {
        workspaceItems.clear();
        appWidgets.clear();
        folders.clear();
        itemsIdMap.clear();
    }

    /** The ids of the workspace pages that hold items, in order; page 0 always. */
    public synchronized IntArray collectWorkspaceScreens() {
        IntSet screenSet = new IntSet();
        for (ItemInfo item : itemsIdMap) {
            if (item.container == Favorites.CONTAINER_DESKTOP) {
                screenSet.add(item.screenId);
            }
        }
        screenSet.add(0);
        IntArray result = new IntArray();
        result.addAll(screenSet.getArray());
        return result;
    }

    /**
     * A folder item joins its folder's contents whether or not newItem is set, and only when that
     * folder is already in the map. The launcher's own addItem uses findOrMakeFolder for a loaded
     * child, which creates a missing folder, and leaves a new item's folder untouched.
     */
    public synchronized void addItem(Context context, ItemInfo item, boolean newItem) {
        itemsIdMap.put(item.id, item);
        switch (item.itemType) {
            case Favorites.ITEM_TYPE_FOLDER:
                folders.put(item.id, (FolderInfo) item);
                workspaceItems.add(item);
                break;
            case Favorites.ITEM_TYPE_APPLICATION:
            case Favorites.ITEM_TYPE_SHORTCUT:
            case Favorites.ITEM_TYPE_DEEP_SHORTCUT:
                if (item.container == Favorites.CONTAINER_DESKTOP
                        || item.container == Favorites.CONTAINER_HOTSEAT) {
                    workspaceItems.add(item);
                } else {
                    FolderInfo folder = folders.get(item.container);
                    if (folder != null && !folder.contents.contains(item)) {
                        folder.add((WorkspaceItemInfo) item, false);
                    }
                }
                break;
            case Favorites.ITEM_TYPE_APPWIDGET:
            case Favorites.ITEM_TYPE_CUSTOM_APPWIDGET:
                appWidgets.add((LauncherAppWidgetInfo) item);
                break;
        }
    }

    public synchronized void removeItem(Context context, ItemInfo... items) {
        removeItem(context, List.of(items));
    }

    /**
     * An app or shortcut here also leaves its folder's contents, while the launcher's own
     * removeItem only takes it out of workspaceItems.
     */
    public synchronized void removeItem(Context context, Collection<? extends ItemInfo> items) {
        for (ItemInfo item : items) {
            switch (item.itemType) {
                case Favorites.ITEM_TYPE_FOLDER:
                    folders.remove(item.id);
                    workspaceItems.remove(item);
                    break;
                case Favorites.ITEM_TYPE_APPWIDGET:
                case Favorites.ITEM_TYPE_CUSTOM_APPWIDGET:
                    appWidgets.remove(item);
                    break;
                default:
                    workspaceItems.remove(item);
                    FolderInfo folder = folders.get(item.container);
                    if (folder != null) folder.contents.remove(item);
                    break;
            }
            itemsIdMap.remove(item.id);
        }
    }

    /** What the model binds to (the launcher, the power-saver home). */
    public interface Callbacks {
        default void startBinding() { }

        default void bindScreens(IntArray orderedScreenIds) { }

        default void bindItems(List<ItemInfo> shortcuts, boolean forceAnimateIcons) { }

        default void finishBindingItems(IntSet pagesBoundFirst) { }

        default void onInitialBindComplete(IntSet boundPages, RunnableList pendingTasks) {
            pendingTasks.executeAllAndDestroy();
        }

        default void preAddApps() { }

        default void bindAppsAdded(IntArray newScreens, ArrayList<ItemInfo> addNotAnimated,
                ArrayList<ItemInfo> addAnimated) { }

        default void bindWorkspaceItemsChanged(List<WorkspaceItemInfo> updated) { }

        default void bindWorkspaceComponentsRemoved(Predicate<ItemInfo> matcher) { }

        default void bindAllApplications(AppInfo[] apps, int flags) { }

        default void clearPendingBinds() { }
    }
}
