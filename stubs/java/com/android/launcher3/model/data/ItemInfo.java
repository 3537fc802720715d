// Stand-in for the launcher framework's com.android.launcher3.model.data.ItemInfo: one item of the
// home screen (app, shortcut, folder or widget) and its place.
package com.android.launcher3.model.data;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

import com.android.launcher3.LauncherSettings.Favorites;

public class ItemInfo {
    public static final int NO_ID = -1;

    public int id = NO_ID;
    public int itemType;
    public int container = NO_ID;
    public int screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int rank = 0;
    public CharSequence title;
    public CharSequence contentDescription;
    public UserHandle user;
    /** This fork: the app is frozen (disabled) by the app freezer. */
    public boolean mIsFreezing;

    public ItemInfo() {
        user = Process.myUserHandle();
    }

    protected ItemInfo(ItemInfo info) {
        copyFrom(info);
    }

    public void copyFrom(ItemInfo info) {
        id = info.id;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        rank = info.rank;
        screenId = info.screenId;
        itemType = info.itemType;
        container = info.container;
        user = info.user;
        title = info.title;
        contentDescription = info.contentDescription;
        mIsFreezing = info.mIsFreezing;
    }

    public Intent getIntent() {
        return null;
    }

    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        if (intent == null) return null;
        ComponentName cn = intent.getComponent();
        if (cn == null && intent.getPackage() != null) {
            return new ComponentName(intent.getPackage(), ".");
        }
        return cn;
    }

    public String getTargetPackage() {
        ComponentName cn = getTargetComponent();
        return cn == null ? null : cn.getPackageName();
    }

    /**
     * The id of the item's view: above the ids View.generateViewId hands out (under 0x01000000,
     * used by the screens beside the home screen) and below aapt's (0x7f......).
     */
    public int getViewId() {
        return 0x01000000 | id;
    }

    /** The columns this item writes to the favorites table. */
    public void onAddToDatabase(ContentValues values) {
        values.put(Favorites.ITEM_TYPE, itemType);
        values.put(Favorites.CONTAINER, container);
        values.put(Favorites.SCREEN, screenId);
        values.put(Favorites.CELLX, cellX);
        values.put(Favorites.CELLY, cellY);
        values.put(Favorites.SPANX, spanX);
        values.put(Favorites.SPANY, spanY);
        values.put(Favorites.RANK, rank);
        values.put(Favorites.TITLE, title == null ? null : title.toString());
        Intent intent = getIntent();
        values.put(Favorites.INTENT, intent == null ? null : intent.toUri(0));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + Favorites.itemTypeToString(itemType)
                + " container=" + container + " targetComponent=" + getTargetComponent()
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") span(" + spanX + ","
                + spanY + ") user=" + user + " title=" + title + ")";
    }
}
