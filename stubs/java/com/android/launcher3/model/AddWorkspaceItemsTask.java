// Stand-in for the launcher framework's com.android.launcher3.model.AddWorkspaceItemsTask: puts
// new items in the first free cells and binds them.
package com.android.launcher3.model;

import android.content.Intent;
import android.os.UserHandle;
import android.util.Pair;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.util.IntArray;

import java.util.ArrayList;
import java.util.List;

public class AddWorkspaceItemsTask extends BaseModelUpdateTask {
    private final List<Pair<ItemInfo, Object>> mItemList;
    private final boolean mAnimated;
    private final boolean mUsingAppInfos;
    protected final WorkspaceItemSpaceFinder mItemSpaceFinder = new WorkspaceItemSpaceFinder();

    public AddWorkspaceItemsTask(List<Pair<ItemInfo, Object>> itemList) {
        this(itemList, true, true);
    }

    /**
     * @param animated       whether the added icons are bound with an animation
     * @param usingAppInfos  whether AppInfos of the list are placed as workspace copies of them
     */
    public AddWorkspaceItemsTask(List<Pair<ItemInfo, Object>> itemList, boolean animated,
            boolean usingAppInfos) {
        mItemList = itemList;
        mAnimated = animated;
        mUsingAppInfos = usingAppInfos;
    }

    @Override
    public void execute(LauncherAppState app, BgDataModel dataModel, AllAppsList apps) {
        if (mItemList.isEmpty()) return;
        ArrayList<ItemInfo> added = new ArrayList<>();
        IntArray addedScreens = new IntArray();
        IntArray screens = dataModel.collectWorkspaceScreens();
        for (Pair<ItemInfo, Object> entry : mItemList) {
            ItemInfo item = entry.first;
            if (item instanceof AppInfo || item instanceof WorkspaceItemInfo) {
                if (shortcutExists(dataModel, item.getIntent(), item.user)) continue;
            }
            if (item instanceof AppInfo && mUsingAppInfos) {
                item = ((AppInfo) item).makeWorkspaceItem(app.getContext());
            }
            int[] coords = mItemSpaceFinder.findSpaceForItem(app, dataModel, screens, addedScreens,
                    item.spanX, item.spanY);
            getModelWriter().addItemToDatabase(item, Favorites.CONTAINER_DESKTOP, coords[0],
                    coords[1], coords[2]);
            added.add(item);
        }
        if (added.isEmpty()) return;
        ArrayList<ItemInfo> animated = mAnimated ? added : new ArrayList<>();
        ArrayList<ItemInfo> notAnimated = mAnimated ? new ArrayList<>() : added;
        scheduleCallbackTask(c -> {
            c.preAddApps();
            c.bindAppsAdded(addedScreens, notAnimated, animated);
        });
    }

    /**
     * Whether an item launching the same component for the user is on the home screen. An item
     * without an intent (nothing to launch, such as a folder's add tile) counts as present: it is
     * never added.
     */
    protected boolean shortcutExists(BgDataModel dataModel, Intent intent, UserHandle user) {
        if (intent == null) return true;
        if (intent.getComponent() == null) return false;
        synchronized (dataModel) {
            for (ItemInfo item : dataModel.itemsIdMap) {
                if (item instanceof FolderInfo || !user.equals(item.user)) continue;
                Intent other = item.getIntent();
                if (other != null && intent.getComponent().equals(other.getComponent())) {
                    return true;
                }
            }
        }
        return false;
    }
}
