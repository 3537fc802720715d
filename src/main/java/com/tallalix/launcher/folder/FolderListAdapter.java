/*
 * RecyclerView adapter for a chooser that shows app icons with a tick badge and is used to edit a
 * folder's contents. One of three setup methods fills appHolders: setFolderInfo lists the folder's
 * apps first, pre-selected, and then the desktop shortcuts, unselected; the freezer variants list
 * either desktop shortcuts to freeze or the folder's frozen apps to thaw. onClick flips each row's
 * selection and, for folders with option 128, counts selections and reports them to the listener.
 * clickOk applies the result to the open GridFolder, so a setup call must come first.
 */
package com.tallalix.launcher.folder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.DDU.launcher.R;
import com.android.launcher3.CellLayout;
import com.android.launcher3.DropTarget;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.util.IntSet;
import com.android.launcher3.util.ItemInfoMatcher;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.launcher.freezer.FreezerFolder;
import com.tallalix.launcher.freezer.FreezerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * adapter list of app holders
 */
public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.ViewHolder>
        implements View.OnClickListener {
    public static final String TAG = "FolderListAdapter";
    /**
     * Kept only for folders with option 128; reset by both freezer setup methods.
     */
    public int selectedCount = 0;
    /**
     * When true, badges shrink to 80% and every bound icon view is scaled to 0.8.
     */
    public boolean isLandscape = false;
    /**
     * All rows share these two instances; their bounds are set once, in the constructor.
     */
    public Drawable selectedDrawable;
    public Drawable unselectedDrawable;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
        }
    }

    public Launcher launcher;
    public LayoutInflater inflater;
    /**
     * Row models in display order; after setFolderInfo, the leading entries are the folder's apps,
     * an order that clickOk relies on.
     */
    public ArrayList<AppHolder> appHolders = new ArrayList<>();
    public OnCheckedState checkedStateListener;
    public FolderInfo mFolderInfo;

    /**
     * Callbacks to the hosting UI. onClick calls onSelected and onShow with no null check, so a
     * listener must be set before taps in a folder with option 128.
     */
    public interface OnCheckedState{
        void onChecked(boolean all);
        void onSelected(int num);
        void onEmpty(boolean show, int type);
        void onShow(boolean show);
    }

    /**
     * Loads both badges and sizes them square, for example 45px from the dimension, or 36px in
     * landscape after the 0.8 factor is truncated.
     */
    public FolderListAdapter(Launcher launcher, boolean isLandscape){
        this.launcher = launcher;
        inflater = LayoutInflater.from(launcher);
        this.isLandscape = isLandscape;
        selectedDrawable = ContextCompat.getDrawable(launcher, R.drawable.selected);
        unselectedDrawable = ContextCompat.getDrawable(launcher, R.drawable.unselected);
        int size = launcher.getResources().getDimensionPixelSize(R.dimen.folder_select_icon_size);
        if (isLandscape) {
            size = (int) (size * 0.8);
        }
        selectedDrawable.setBounds(0, 0, size, size);
        unselectedDrawable.setBounds(0, 0, size, size);
    }

    /**
     * Applies the edit for a normal folder. The open GridFolder's add placeholder is taken out
     * first so that the counts cover only real apps, and it is put back afterwards. Rows before
     * mFolderSize were folder apps, and the unchecked ones become removes; later rows are desktop
     * shortcuts, and the checked ones become adds.
     */
    public void clickOk(){
        DebugUtil.debugLaunch(TAG, "clickOk: mFolderInfo  options = "+ mFolderInfo.options);
        // option 128 marks the freezer folder
        if (mFolderInfo.hasOption(128)) {
            clickOkForFreezer();
            return;
        }
        ArrayList<WorkspaceItemInfo> adds = new ArrayList<>();
        List<WorkspaceItemInfo> removes = new ArrayList<>();
        int num = appHolders.size();

        Folder currentOpenFolder = Folder.getOpen(launcher);
        if (currentOpenFolder instanceof GridFolder){
            GridFolder folder = (GridFolder)currentOpenFolder;
            folder.mInfo.remove(folder.getAddInfo(),false);
            // Recomputed after the placeholder is removed, so that the index split below matches
            // the leading rows listed by setFolderInfo.
            mFolderSize = folder.mInfo.contents.size();
            DebugUtil.debugLaunch(TAG, "clickOk: mFolderSize = " + mFolderSize);
            DebugUtil.debugLaunch(TAG, "clickOk: num = " + num);
            DebugUtil.debugLaunch(TAG, "clickOk: mApps = " + appHolders.size());
            for (int i = mFolderSize; i < num; ++i) {
                AppHolder holder = appHolders.get(i);
                if (holder.mSelected) {
                    adds.add(holder.mInfo);
                }
            }
            for (int i = 0; i < mFolderSize; ++i) {
                final AppHolder holder = appHolders.get(i);
                if (!holder.mSelected) {
                    removes.add(holder.mInfo);
                }
            }
            DebugUtil.debugLaunch(TAG, "clickOk: adds = " + adds.size());
            DebugUtil.debugLaunch(TAG, "clickOk: removes = " + removes.size());
            // The folder is dissolved when at most one app would remain. Example: a folder of 3
            // with 2 unchecked and none added gives 2 == 3-1 and 0 adds, so the kept app takes the
            // folder's cell. If every app is dropped and nothing is added, only the folder is
            // deleted.
            if (((removes.size() == mFolderSize  && adds.size() <= 1)
                    || (removes.size() == mFolderSize - 1 && adds.size()  == 0))){
                folder.mSuppressFolderDeletion = true;
                folder.close(false);
                launcher.getModelWriter().deleteItemFromDatabase(mFolderInfo,null);
                // remove the icon from the layout.
                CellLayout cellLayout = launcher.getCellLayout(mFolderInfo.container, mFolderInfo.screenId);
                // Returning here skips both re-adding the placeholder and moveOutOfFolder.
                if (cellLayout == null) {
                    DebugUtil.debugLaunch(TAG, "clickOk: cellLayout is null ");
                    return;
                }
                cellLayout.removeView(folder.getFolderIcon());
                if (folder.mDragController != null && folder.getFolderIcon() instanceof DropTarget) {
                    folder.mDragController.removeDropTarget((DropTarget) folder.getFolderIcon());
                }
                // Removing the unchecked apps leaves the kept one at contents index 0; it then
                // gets a shortcut in the folder's cell, and its database row is moved there.
                if ((removes.size() == mFolderSize - 1 && adds.size()  == 0)) {
                    for (final WorkspaceItemInfo holder : removes) {
                        mFolderInfo.remove(holder,true);
                    }
                    // the one app kept takes the folder's place
                    WorkspaceItemInfo kept = mFolderInfo.contents.get(0);
                    launcher.getWorkspace().addInScreenFromBind(launcher.createShortcut(cellLayout, kept), mFolderInfo);
                    launcher.getModelWriter().addOrMoveItemInDatabase(kept,
                            mFolderInfo.container, mFolderInfo.screenId, mFolderInfo.cellX, mFolderInfo.cellY);
                }else if ((removes.size() == mFolderSize  && adds.size() == 1)){
                    WorkspaceItemInfo info = adds.get(0);
                    // The chosen shortcut's current desktop icon is removed before it is recreated
                    // at the folder's position, so it does not appear twice.
                    final Predicate<ItemInfo> matcher = ItemInfoMatcher.ofItemIds(IntSet.wrap(info.id));
                    launcher.getWorkspace().removeItemsByMatcher(matcher);
                    View icon = launcher.createShortcut(cellLayout,info);
                    launcher.getWorkspace().addInScreenFromBind(icon, mFolderInfo);
                    launcher.getModelWriter().addOrMoveItemInDatabase(info,
                            mFolderInfo.container, mFolderInfo.screenId, mFolderInfo.cellX, mFolderInfo.cellY);
                }
            } else {
                // The folder stays: each added shortcut loses its desktop icon and joins the
                // folder info, and each unchecked app is dropped from it.
                for (final WorkspaceItemInfo holder : adds) {
                    final Predicate<ItemInfo> matcher = ItemInfoMatcher.ofItemIds(IntSet.wrap(holder.id));
                    launcher.getWorkspace().removeItemsByMatcher(matcher);
                    mFolderInfo.add(holder,false);
                }
                for (final WorkspaceItemInfo holder : removes) {
                    mFolderInfo.remove(holder, false);
                }
            }
            folder.mInfo.add(folder.getAddInfo(),false);
        }else {
            DebugUtil.debugLaunch(TAG, "clickOk: currentFolder is null ");
            return;
        }
        // Reached after either branch unless the cell layout lookup failed; hands the unchecked
        // apps to moveOutOfFolder.
        FolderListUtils.moveOutOfFolder(launcher,mFolderInfo, removes);
    }

    /**
     * Freezer variant: rows are not split by position, and the mFrozen flag decides the direction.
     * Checked unfrozen rows from the freeze setup join the folder. Checked frozen rows from the
     * thaw setup leave it and go to moveOutOfFolder. Unchecked rows are ignored.
     */
    public void clickOkForFreezer() {
        ArrayList<WorkspaceItemInfo> adds = new ArrayList<>();
        ArrayList<WorkspaceItemInfo> removes = new ArrayList<>();
        int num = appHolders.size();

        Folder currentOpenFolder = Folder.getOpen(launcher);
        if (currentOpenFolder instanceof GridFolder){
            GridFolder folder = (GridFolder)currentOpenFolder;
            folder.mInfo.remove(folder.getAddInfo(),false);
            for (int i = 0; i < num; ++i) {
                AppHolder holder = appHolders.get(i);
                if (holder.mSelected) {
                    if (!holder.mFrozen) {
                        adds.add(holder.mInfo);
                    } else {
                        removes.add(holder.mInfo);
                    }
                }
            }

            for (final WorkspaceItemInfo holder : adds) {
                mFolderInfo.add(holder,true);
            }
            for (final WorkspaceItemInfo holder : removes) {
                mFolderInfo.remove(holder,true);
            }
            folder.mInfo.add(folder.getAddInfo(),false);
            FolderListUtils.moveOutOfFolder(launcher,mFolderInfo, removes);
        }else {
            DebugUtil.debugLaunch(TAG, "clickOk: currentFolder is null ");
        }
    }

    @Override
    public int getItemCount() {
        return appHolders.size();
    }

    @Override
    public void onClick(View v) {
        // The holder comes from the tag set in onBindViewHolder; views without it are ignored.
        Object tag = v.getTag(R.id.tag_folder_list_app_holder);
        if (tag instanceof AppHolder) {
            AppHolder holder = (AppHolder) tag;
            // Folders with option 128 cap selection at 8. At the cap, a tap can only deselect; a
            // tap on an unchecked row shows a toast and changes nothing.
            if (selectedCount >= 8 && mFolderInfo.hasOption(128)) {
                if (holder.mSelected) {
                    --selectedCount;
                    holder.mSelected = false;
                    ((FolderBubbleTextView) v).setSelectIcon(unselectedDrawable);
                    checkedStateListener.onSelected(selectedCount);
                } else {
                    ToastUtil.show(launcher, launcher.getResources().getString(R.string.freezer_tip_toast_text));
                }
                return;
            }
            // In normal folders the tap only toggles the row; the count and the listener track
            // selections only for option-128 folders.
            holder.mSelected = !holder.mSelected;
            ((FolderBubbleTextView) v).setSelectIcon(holder.mSelected ? selectedDrawable : unselectedDrawable);

            if (mFolderInfo.hasOption(128)) {
                if (holder.mSelected) {
                    ++selectedCount;

                } else {
                    --selectedCount;
                }
                checkedStateListener.onSelected(selectedCount);
                // Reports whether anything is selected; for example, dropping from 1 to 0 reports
                // false.
                if (selectedCount > 0) {
                    checkedStateListener.onShow(true);
                } else {
                    checkedStateListener.onShow(false);
                }
            }
            // Redraws so that the new badge shows without a rebind.
            v.invalidate();
        }
    }

    /**
     * Folder content size at setup; clickOk recomputes it before using it as the split index.
     */
    public int mFolderSize;

    /**
     * Lists the folder's apps as checked rows, skipping placeholders, and then the shortcuts from
     * FolderListUtils as unchecked rows. Example: 3 folder apps and 5 shortcuts give 8 rows, with
     * rows 0-2 checked.
     */
    public void setFolderInfo(FolderInfo folderInfo) {
        appHolders.clear();
        this.mFolderInfo = folderInfo;
        mFolderSize = folderInfo.contents.size();

        for(WorkspaceItemInfo myInfo : folderInfo.contents){
            if (myInfo instanceof AddWorkspaceItemInfo) {
                continue;
            }
            AppHolder holder = new AppHolder(myInfo, true);
            appHolders.add(holder);
        }

        Workspace workspace = launcher.getWorkspace();
        ArrayList<WorkspaceItemInfo> items = FolderListUtils.getShortcutItemInfos(workspace);

        for (WorkspaceItemInfo item : items) {
            final AppHolder holder = new AppHolder(item, false);
            appHolders.add(holder);
        }
        notifyDataSetChanged();
    }

    /**
     * Reset to false by both freezer setup methods.
     */
    public boolean freezerSelectionPending = false;
    /**
     * Freeze mode: rows are the desktop shortcuts from FreezerUtils, unchecked and unfrozen. A
     * null or empty result reports onEmpty with the freeze flag instead of onShow.
     */
    public void setFolderInfoForFreezerAdd(FolderInfo folderInfo) {
        appHolders.clear();
        freezerSelectionPending = false;
        selectedCount = 0;

        this.mFolderInfo = folderInfo;
        mFolderSize = folderInfo.contents.size();

        ArrayList<WorkspaceItemInfo> items = FreezerUtils.getAllShortcutInfoOnDesk(launcher, true);
        if (items != null && items.size() > 0) {
            for (WorkspaceItemInfo item : items) {
                if (item instanceof AddWorkspaceItemInfo) {
                    continue;
                }
                AppHolder holder = new AppHolder(item, false, false);
                appHolders.add(holder);
            }
            if (checkedStateListener != null) {
                checkedStateListener.onShow(false);
            }
        } else {
            if (checkedStateListener != null) {
                checkedStateListener.onEmpty(true, FreezerFolder.FLAG_FREEZER_FREEZE);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Thaw mode: rows are the folder's own apps, unchecked and marked frozen, so clickOkForFreezer
     * treats the checked ones as removals.
     */
    public void setFolderInfoForFreezerThaw(FolderInfo folderInfo) {
        appHolders.clear();
        freezerSelectionPending = false;
        selectedCount = 0;

        this.mFolderInfo = folderInfo;
        mFolderSize = folderInfo.contents.size();

        for(WorkspaceItemInfo myInfo : folderInfo.contents){
            if (myInfo instanceof AddWorkspaceItemInfo) {
                continue;
            }
            AppHolder holder = new AppHolder(myInfo, false, true);
            appHolders.add(holder);
        }
        if (checkedStateListener != null) {
            checkedStateListener.onShow(false);
        }
        notifyDataSetChanged();
    }

    public void setOnCheckedState(OnCheckedState listener){
        checkedStateListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder inflates the folder_all_apps_icon layout into
        // this type.
        FolderBubbleTextView textView = (FolderBubbleTextView) holder.mView;
        if (isLandscape) {
            textView.setScaleX(0.8f);
            textView.setScaleY(0.8f);
        }
        AppHolder appHolder = appHolders.get(position);
        textView.applyFromItemInfoWithIcon(appHolder.mInfo);
        textView.setTextColor(Color.BLACK);
        // The badge is set on every bind because views are recycled across rows.
        textView.setSelectIcon(appHolder.mSelected ? selectedDrawable : unselectedDrawable);
        // Links the view to its holder so that onClick can find the row.
        textView.setTag(R.id.tag_folder_list_app_holder, appHolder);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FolderBubbleTextView view = (FolderBubbleTextView) inflater.inflate(R.layout.folder_all_apps_icon, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }
}
