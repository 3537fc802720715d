/*
 * Folder that keeps apps disabled while they sit inside it. Adding an item marks it as freezing,
 * records its package and user through FreezerUtils and disables the app; removing an item clears
 * the record and enables the app again. Thawing starts from the thaw button, which opens
 * FolderListFloatingView with FLAG_FREEZER_THAW, and onThaw moves the item back to the workspace
 * around the add placeholder. Opening the folder shows a one-time add guide or else a one-time
 * thaw guide, and switchUI swaps the folder icon background between its empty and filled states.
 */
package com.tallalix.launcher.freezer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.DDU.launcher.R;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.popup.SystemShortcut;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.common.util.DisplayUtil;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.folder.AddWorkspaceItemInfo;
import com.tallalix.launcher.folder.FolderListFloatingView;
import com.tallalix.launcher.folder.FolderListUtils;
import com.tallalix.launcher.folder.GridFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 冻结冰箱文件夹
 */
public class FreezerFolder extends GridFolder implements FolderInfo.FolderListener, OnPopMenuClick {
    /**
     * Each flag is set to true just before its guide is shown, so each guide appears at most once
     * while the preferences persist.
     */
    public static final String GUIDE_ADD_KEY = "freezer_guide_add";
    public static final String GUIDE_THAW_KEY = "freezer_guide_thaw";
    // 冻结
    public static final int FLAG_FREEZER_FREEZE = 1;
    // 解冻
    public static final int FLAG_FREEZER_THAW = 1 << 4;
    public static final String MENU_NO_FIRST = "menu_first";
    public final String TAG = "FreezerFolder";

    public View contentWrapper;
    public ImageView thawImage;
    public View tipView;

    /**
     * Latest guide built by showAddGuide or showThawGuide; it is dismissed when the folder returns
     * to its small state.
     */
    public Guide guide = null;

    public FreezerFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(FolderInfo info) {
        // A folder whose info lacks option 128 is not bound at all, and switchUI is skipped as
        // well.
        if (!info.hasOption(128)) {
            return;
        }
        super.bind(info);
        //更新界面
        ArrayList<WorkspaceItemInfo> contents = info.contents;
        int size = contents == null ? 0 : contents.size();
        switchUI(size);
    }

    @Override
    public void animateOpen() {
        // The thaw button is visible only while the folder is open; handleClose hides it again,
        // and switchUI uses its visibility to tell whether the folder is closed.
        thawImage.setVisibility(View.VISIBLE);
        DebugUtil.debugFreezeD(TAG, "animateOpen:getContent =  " + getContent());
        // 内容为空时先创建一页
        if (getContent() == null || getContent().getChildCount() == 0) {
            getContent().createAndAddNewPage();
        }
        super.animateOpen();
    }

    @Override
    public void handleClose(boolean wasAnimated) {
        super.handleClose(wasAnimated);
        thawImage.setVisibility(View.GONE);
        if (tipView.getVisibility() != View.GONE) {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdd(WorkspaceItemInfo item, int rank) {
        // The flag is set before the superclass adds the item, so the item is already marked when
        // the superclass handles it.
        item.mIsFreezing = true;
        super.onAdd(item, rank);

        DebugUtil.debugFreezeD(TAG, "onAdd:" + item);
        DebugUtil.debugFreezeD(TAG, ">>>>onAdd onAdd item: " + item.user);

        // The add placeholder enters the grid like any other item but has no app to freeze, so
        // none of the steps below run for it.
        if (item instanceof AddWorkspaceItemInfo) {
            return;
        }
        //获取PkgName 执行操作
        FreezerAppBean appBean = new FreezerAppBean(item.getTargetComponent().getPackageName(), item.user);

        //更新图标UI
        switchUI(0);
        //保存冻结列表到本地文件
        boolean saved = FreezerUtils.isFreezingApp(getContext(), appBean);
        // Checking first keeps the same package and user pair from being stored twice.
        if (!saved) {
            FreezerUtils.saveFreezerList(getContext(), appBean);
        }
        //禁用组件 App
        DebugUtil.debugFreezeD(TAG, "FolderFreezingRootLayout onAdd item: " + item + ",enable : false");
        // Passing false disables the app; onRemove makes the matching call with true.
        FreezerUtils.operateApp(getContext(), false, appBean);
    }

    @Override
    public void onClick(View v) {
        // With any other host context every click is ignored, including clicks the superclass
        // would handle.
        if (!(mActivityContext instanceof Launcher)) {
            return;
        }
        Launcher launcher = (Launcher) mActivityContext;
        if (v == thawImage) {
            FolderListFloatingView.showFolderListView(launcher, mInfo, FLAG_FREEZER_THAW);
        }
        super.onClick(v);
    }

    @Override
    public void onFinishInflate() {
        // These views and the folder name are looked up before super.onFinishInflate runs, so they
        // are already set when the superclass does its own inflation work.
        contentWrapper = findViewById(R.id.folder_content_wrapper);
        thawImage = findViewById(R.id.folder_freezer_thaw);
        tipView = findViewById(R.id.freezer_tip_tv);
        mFolderName = findViewById(R.id.folder_name);
        thawImage.setOnClickListener(this);
        super.onFinishInflate();
    }

    @Override
    public void onFolderStateChanged(int newState) {
        super.onFolderStateChanged(newState);
        DebugUtil.debugFreezeD(TAG, "initGuide state : " + newState);
        if (newState == STATE_OPEN) {
            showAddGuide();
        } else if (newState == STATE_SMALL) {
            DebugUtil.debugFreezeD(TAG, "initGuide mGuide : " + guide);
            if (guide != null) {
                guide.dismiss();
            }
            if (getContent() != null) {
                getContent().unbindItems();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The outer freezer layout takes the full folder size, while the footer and the content
        // wrapper are held to the content area; the grid's fixed size is set before they are
        // measured. setMeasuredDimension takes the place of super.onMeasure, and View requires
        // onMeasure to set a measured size.
        int contentAreaWidth = getContentAreaWidth();
        int contentAreaHeight = getContentAreaHeight();
        int contentAreaWidthSpec = MeasureSpec.makeMeasureSpec(contentAreaWidth, MeasureSpec.EXACTLY);
        int contentAreaHeightSpec = MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.EXACTLY);

        int width = getFolderWidth();
        int height = getFolderHeight();
        final View freezerLayout = findViewById(R.id.folder_freezer_layout);
        int layoutWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int layoutHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        freezerLayout.measure(layoutWidthSpec, layoutHeightSpec);
        getContent().setFixedSize(contentAreaWidth, contentAreaHeight);
        mFooter.measure(contentAreaWidthSpec, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        contentWrapper.measure(contentAreaWidthSpec, contentAreaHeightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onRemove(List<WorkspaceItemInfo> arr) {
        DebugUtil.debugFreezeD(TAG, "OnRemove:" + arr.size());
        // Each removed app has its record cleared and is enabled again before the superclass
        // handles the removal; the add placeholder is skipped because it was never frozen.
        for (WorkspaceItemInfo item : arr) {
            if (item instanceof AddWorkspaceItemInfo) {
                continue;
            }
            item.mIsFreezing = false;
            DebugUtil.debugFreezeD(TAG, "OnRemove:" + item);
            //获取PkgName 匹配固定包名
            FreezerAppBean appBean = new FreezerAppBean(item.getTargetComponent().getPackageName(), item.user);

            switchUI(0);
            //更新本地文件冻结列表
            FreezerUtils.removeFreezerList(getContext(), appBean);
            //启用组件 App
            FreezerUtils.operateApp(getContext(), true, appBean);
        }
        super.onRemove(arr);
    }

    @Override
    public void onTemporaryThaw(WorkspaceItemInfo info, View view) {
    }

    /**
     * 冰箱解冻匹配Icon点击
     */
    @Override
    public void onThaw(final WorkspaceItemInfo info, View view) {
        // The add placeholder is taken out before moving info and added back after the move.
        mInfo.remove(getAddInfo(), false);
        if (!(mActivityContext instanceof TallalixLauncher)) {
            return;
        }
        Launcher homeLauncher = (TallalixLauncher) mActivityContext;
        info.mIsFreezing = false;
        mInfo.remove(info, true);
        // The item is unmarked and removed with animation, then moved out as a one-element list,
        // and the placeholder is added back only after the move. The view argument is never read,
        // so syncNetworkFreezer passes null.
        ArrayList<WorkspaceItemInfo> items = new ArrayList<>();
        items.add(info);
        FolderListUtils.moveOutOfFolder(homeLauncher, mInfo, items);
        mInfo.add(getAddInfo(), false);
        //解冻之后 跳转到对应 当前view 的某一页
        DebugUtil.debugFreezeD(TAG, "run: info.screenId = " + info.screenId);
        // Jumps to the workspace page whose id is in info.screenId after the move.
        homeLauncher.getWorkspace().snapToPageImmediately(
                homeLauncher.getWorkspace().getPageIndexForScreenId(info.screenId));
    }

    /**
     * 首次打开时显示添加引导，否则尝试显示解冻引导
     */
    public final void showAddGuide() {
        CommonPreferences defaultSP = CommonPreferences.get();
        boolean add = !defaultSP.getBoolean(GUIDE_ADD_KEY);
        DebugUtil.debugFreezeD(TAG, "initGuide add : " + add + ", " + mInfo.contents);
        // The add guide is meant for a folder that holds at most one entry, the add placeholder;
        // with three items, for example, or once the add guide has already been shown, control
        // passes to the thaw guide.
        if (!add || (mInfo.contents != null && mInfo.contents.size() > 1)) {
            showThawGuide();
            return;
        }

        if (mContent.getChildCount() <= 0) {
            return;
        }
        // The guide targets cell (0, 0) of the first page, and only when that cell holds the add
        // placeholder; any other layout skips the guide without setting its flag.
        CellLayout parent = (CellLayout) mContent.getChildAt(0);
        final View addView = parent.getChildAt(0, 0);
        if (addView == null) {
            return;
        }
        DebugUtil.debugFreezeD(TAG, "initGuide view getTag = " + addView.getTag());
        if (!(addView.getTag() instanceof AddWorkspaceItemInfo)) {
            return;
        }

        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder.setTargetView(addView)
                .setHighTargetPaddingTop(DisplayUtil.px2dip(getContext(),
                        getResources().getDimensionPixelOffset(R.dimen.freezer_guide_add_target_padding_top)))
                .setAlpha(204)
                .setHighTargetCorner(DisplayUtil.px2dip(getContext(),
                        getResources().getDimensionPixelOffset(R.dimen.freezer_guide_target_corner)))
                .setHighTargetGraphStyle(0);
        guideBuilder.addComponent(new AddImageComponent(getContext()));
        guide = guideBuilder.createGuide();
        tipView.setVisibility(View.VISIBLE);
        // The flag is stored before show runs, so the guide counts as shown even if showing it
        // fails.
        defaultSP.put(GUIDE_ADD_KEY, true);
        guide.show((Activity) mActivityContext);
    }

    public final void showThawGuide() {
        CommonPreferences defaultSP = CommonPreferences.get();
        boolean thaw = !defaultSP.getBoolean(GUIDE_THAW_KEY);
        DebugUtil.debugFreezeD(TAG, "initGuide thaw : " + thaw + ", " + mInfo.contents);
        if (!thaw) {
            return;
        }

        // The thaw guide needs at least one item in the folder and highlights the thaw button
        // instead of a grid cell.
        if (mInfo.contents == null || mInfo.contents.size() <= 0) {
            return;
        }
        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder.setTargetView(thawImage)
                .setHighTargetPadding(DisplayUtil.px2dip(getContext(),
                        getResources().getDimensionPixelOffset(R.dimen.freezer_guide_thaw_target_padding)))
                .setAlpha(204)
                .setHighTargetCorner(DisplayUtil.px2dip(getContext(),
                        getResources().getDimensionPixelOffset(R.dimen.freezer_guide_target_corner)))
                .setHighTargetGraphStyle(0);
        guideBuilder.addComponent(new ThawImageComponent(getContext()));
        guide = guideBuilder.createGuide();
        tipView.setVisibility(View.VISIBLE);
        defaultSP.put(GUIDE_THAW_KEY, true);
        guide.show((Activity) mActivityContext);
    }

    @Override
    public void replaceFolderWithFinalItem() {
    }

    public final void switchUI(int size) {
        DebugUtil.debugFreezeD(TAG, "switchUI  contents: " + mInfo.contents);
        // A non-empty folder whose thaw button is hidden, meaning the folder is closed, still gets
        // one attempt at the thaw guide unless that guide was already shown.
        if (mInfo.contents != null && mInfo.contents.size() > 0) {
            DebugUtil.debugFreezeD(TAG, "switchUI  mFolderThaw: " + thawImage.getVisibility());
            if (thawImage.getVisibility() != View.VISIBLE) {
                if (!CommonPreferences.get().getBoolean(GUIDE_THAW_KEY)) {
                    showThawGuide();
                }
            }
        }
        // The argument is only a fallback for a null contents list; otherwise the real count
        // decides, so two items select the filled background and zero items the empty one.
        if (mInfo.contents != null) {
            size = mInfo.contents.size();
        }
        if (getFolderIcon() == null) {
            return;
        }
        Drawable bg = FreezerUtils.readFreezerFolderDrawable(getContext(), size == 0);
        getFolderIcon().getFolderBackground().setBackgroundDrawable(bg);
        getFolderIcon().invalidate();
    }

    /**
     * 冰箱内图标长按弹出的菜单
     */
    public PopupContainerWithArrow showForFreezerIcon(BubbleTextView v, ItemInfo item) {
        Launcher mActivity = Launcher.getLauncher(v.getContext());
        final PopupContainerWithArrow existingContainer = PopupContainerWithArrow.getOpen(mActivity);

        // Only one popup may be open at a time; when one exists this clears focus from the pressed
        // icon and returns null.
        if (existingContainer != null) {
            // There is already an items container open, so don't open this one, just clear the focus
            // from the current one.
            v.clearFocus();
            return null;
        }
        List<SystemShortcut> shortCuts = new ArrayList<>();
        // The menu holds a single entry, the thaw shortcut, and is populated with zero app
        // shortcuts and an empty notification list.
        shortCuts.add(new FreezerThawItem(mActivity, item, v));

        PopupContainerWithArrow popup = (PopupContainerWithArrow) mActivity.getLayoutInflater()
                .inflate(R.layout.popup_container, mActivity.getDragLayer(), false);
        popup.setVisibility(GONE);
        popup.populateAndShow(v, 0, Collections.emptyList(), shortCuts);
        return popup;
    }

    /**
     * 网络同步数据至内存后 反向检查
     */
    public void syncNetworkFreezer() {
        if (mInfo == null || mInfo.contents == null || mInfo.contents.size() <= 0) {
            return;
        }
        // Iterates over a copy because onThaw removes items from mInfo.contents, which would break
        // iteration over the live list.
        ArrayList<WorkspaceItemInfo> list = new ArrayList<>(mInfo.contents);
        for (WorkspaceItemInfo appInfo : list) {
            // Every app that FreezerUtils.canBeFrozenApp rejects is thawed out of the folder back
            // to the workspace.
            if (!FreezerUtils.canBeFrozenApp(getContext(), appInfo, false)) {
                onThaw(appInfo,  null);
            }
        }
    }
}
