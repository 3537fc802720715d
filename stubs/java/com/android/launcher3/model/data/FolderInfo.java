// Stand-in for the launcher framework's com.android.launcher3.model.data.FolderInfo: a folder and
// the items it holds.
package com.android.launcher3.model.data;

import android.content.ContentValues;

import com.android.launcher3.LauncherSettings;

import java.util.ArrayList;
import java.util.List;

public class FolderInfo extends ItemInfo {
    /** This fork's folder kinds are option bits (16 cloud, 32 default, 64, 128 freezer). */
    public int options;
    /** This fork: whether the folder is open now. */
    public boolean opened;
    public final ArrayList<WorkspaceItemInfo> contents = new ArrayList<>();
    private final ArrayList<FolderListener> mListeners = new ArrayList<>();

    public FolderInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_FOLDER;
    }

    public boolean hasOption(int optionFlag) {
        return (options & optionFlag) != 0;
    }

    public void add(WorkspaceItemInfo item, boolean animate) {
        add(item, contents.size(), animate);
    }

    /**
     * The animate argument is ignored in this stub, while the launcher's FolderInfo also tells its
     * listeners that the items changed and passes it on to them.
     */
    public void add(WorkspaceItemInfo item, int rank, boolean animate) {
        rank = Math.max(0, Math.min(rank, contents.size()));
        contents.add(rank, item);
        for (FolderListener l : mListeners) l.onAdd(item, rank);
    }

    public void remove(WorkspaceItemInfo item, boolean animate) {
        removeAll(List.of(item), animate);
    }

    public void removeAll(List<WorkspaceItemInfo> items, boolean animate) {
        contents.removeAll(items);
        for (FolderListener l : mListeners) l.onRemove(items);
    }

    public void addListener(FolderListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(FolderListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.OPTIONS, options);
    }

    public interface FolderListener {
        void onAdd(WorkspaceItemInfo item, int rank);

        void onRemove(List<WorkspaceItemInfo> items);
    }
}
