package com.tallalix.launcher.folder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.DDU.launcher.R;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.icons.BaseIconFactory;
import com.android.launcher3.icons.LauncherIcons;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.tallalix.launcher.freezer.FreezerFolder;
import com.tallalix.launcher.freezer.FreezerUtils;

/**
 * A folder whose pages are a grid of its apps, ending with an "add" tile. The tile is kept in the
 * folder's contents (it is never written to the database); a click on it opens
 * FolderListFloatingView to pick the folder's apps, or, in the freezer folder, the apps to freeze.
 */
public class GridFolder extends Folder {
    private final AddWorkspaceItemInfo mAddInfo = new AddWorkspaceItemInfo();

    public GridFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAddInfo.title = context.getString(R.string.folder_add);
        Drawable add = ContextCompat.getDrawable(context, R.drawable.ic_super_battery_saver_add);
        mAddInfo.bitmap = LauncherIcons.obtain(context).createBadgedIconBitmap(add,
                new BaseIconFactory.IconOptions().setShrinkNonAdaptiveIcons(false));
    }

    public AddWorkspaceItemInfo getAddInfo() {
        return mAddInfo;
    }

    /** Cloud (wash) folders show what their source sends; the others end with the add tile. */
    @Override
    public void bind(FolderInfo info) {
        super.bind(info);
        if (!FolderUtils.isWashFolder(info) && !info.contents.contains(mAddInfo)) {
            info.add(mAddInfo, false);
        }
    }

    @Override
    public View createItemView(WorkspaceItemInfo item) {
        View view = mLauncher.getLayoutInflater().inflate(
                FolderUtils.getFolderChildLayoutId(item), mContent, false);
        BubbleTextView textView = view instanceof BubbleTextViewContainer
                ? ((BubbleTextViewContainer) view).getBubbleText() : (BubbleTextView) view;
        textView.applyFromWorkspaceItem(item);
        view.setTag(item);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return view;
    }

    /** The add tile takes its place among the views only; it is not an item of the database. */
    @Override
    public void onAdd(WorkspaceItemInfo item, int rank) {
        if (!(item instanceof AddWorkspaceItemInfo)) {
            super.onAdd(item, rank);
            return;
        }
        if (mContent.areViewsBound()) {
            mContent.createAndAddViewForRank(item, rank);
        }
        mItemsInvalidated = true;
    }

    /** In the freezer, a long press on a frozen app offers to thaw it. */
    @Override
    public boolean onLongClick(View v) {
        if (this instanceof FreezerFolder && v instanceof BubbleTextView
                && v.getTag() instanceof WorkspaceItemInfo && !(v.getTag() instanceof AddWorkspaceItemInfo)) {
            return ((FreezerFolder) this).showForFreezerIcon((BubbleTextView) v, (ItemInfo) v.getTag()) != null;
        }
        return super.onLongClick(v);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof AddWorkspaceItemInfo) {
            FolderListFloatingView.showFolderListView(mLauncher, mInfo,
                    FreezerUtils.isFreezerFolder(mInfo) ? FreezerFolder.FLAG_FREEZER_FREEZE
                            : FolderListFloatingView.FLAG_DEFAULT_FOLDER);
            return;
        }
        super.onClick(v);
    }
}
