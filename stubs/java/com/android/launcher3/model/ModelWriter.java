// Stand-in for the launcher framework's com.android.launcher3.model.ModelWriter: changes to home
// screen items, applied to the data model at once and to the favorites table on the model thread.
package com.android.launcher3.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.util.Executors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ModelWriter {
    private final Context mContext;
    private final BgDataModel mBgDataModel;

    public ModelWriter(Context context, BgDataModel dataModel) {
        mContext = context;
        mBgDataModel = dataModel;
    }

    private ContentResolver cr() {
        return mContext.getContentResolver();
    }

    private void updateItemInfoProps(ItemInfo item, int container, int screenId, int cellX, int cellY) {
        item.container = container;
        item.cellX = cellX;
        item.cellY = cellY;
        item.screenId = container == Favorites.CONTAINER_HOTSEAT ? cellX : screenId;
    }

    public void addItemToDatabase(ItemInfo item, int container, int screenId, int cellX, int cellY) {
        updateItemInfoProps(item, container, screenId, cellX, cellY);
        ContentValues values = new ContentValues();
        values.put(Favorites.PROFILE_ID, com.android.launcher3.pm.UserCache.INSTANCE.get(mContext)
                .getSerialNumberForUser(item.user));
        // the new id is taken and the item added to the model under one lock: items added at the same
        // time on the main and the model thread (a cloud folder's apps, a new folder) get different ids
        synchronized (mBgDataModel) {
            if (item.id == ItemInfo.NO_ID) {
                item.id = newItemId();
            }
            item.onAddToDatabase(values);
            values.put(Favorites._ID, item.id);
            mBgDataModel.addItem(mContext, item, true);
        }
        Executors.MODEL_EXECUTOR.execute(() -> cr().insert(Favorites.CONTENT_URI, values));
    }

    public void addOrMoveItemInDatabase(ItemInfo item, int container, int screenId, int cellX, int cellY) {
        if (item.id == ItemInfo.NO_ID) {
            addItemToDatabase(item, container, screenId, cellX, cellY);
        } else {
            moveItemInDatabase(item, container, screenId, cellX, cellY);
        }
    }

    public void moveItemInDatabase(ItemInfo item, int container, int screenId, int cellX, int cellY) {
        boolean moved = item.container != container;
        synchronized (mBgDataModel) {
            // leave the old place (folder or workspace) while item.container still names it
            if (moved) mBgDataModel.removeItem(mContext, item);
            updateItemInfoProps(item, container, screenId, cellX, cellY);
            // join the new one; a folder the caller has already added the item to keeps it once
            if (moved) mBgDataModel.addItem(mContext, item, false);
        }
        updateItemInDatabase(item);
    }

    public void updateItemInDatabase(ItemInfo item) {
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        String[] args = {String.valueOf(item.id)};
        Executors.MODEL_EXECUTOR.execute(() ->
                cr().update(Favorites.CONTENT_URI, values, Favorites._ID + "=?", args));
    }

    public void deleteItemFromDatabase(ItemInfo item, String reason) {
        deleteItemsFromDatabase(List.of(item), reason);
    }

    public void deleteItemsFromDatabase(Collection<? extends ItemInfo> items, String reason) {
        List<ItemInfo> copy = new ArrayList<>(items);
        mBgDataModel.removeItem(mContext, copy);
        Executors.MODEL_EXECUTOR.execute(() -> {
            for (ItemInfo item : copy) {
                cr().delete(Favorites.CONTENT_URI, Favorites._ID + "=?",
                        new String[]{String.valueOf(item.id)});
            }
        });
    }

    public void deleteFolderAndContentsFromDatabase(FolderInfo info) {
        List<ItemInfo> items = new ArrayList<>(info.contents);
        items.add(info);
        deleteItemsFromDatabase(items, "folder removed");
    }

    /** Deletes here are written at once, so none is left pending to commit. */
    public void commitDelete() {
    }

    private int newItemId() {
        synchronized (mBgDataModel) {
            int max = 0;
            for (ItemInfo info : mBgDataModel.itemsIdMap) max = Math.max(max, info.id);
            return max + 1;
        }
    }

}
