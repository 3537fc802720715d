/*
 * Shows a launcher folder whose items are recommended apps loaded through a RecommendVm view
 * model, not chosen by the user. When the folder reaches STATE_OPEN, refreshData asks the view
 * model for data. The view model answers through the overridden callbacks startLoading,
 * loadSuccess, loadEmpty and loadFail, which do nothing while the folder is closed and post their
 * view changes to the UI thread. On success, the current items are deleted from the database and
 * replaced with the new ones, and an analytics event lists what is shown. A click decodes a JSON
 * CloudApp from the item's intent and opens a store page, and package add or remove notifications
 * rebind the matching icons. The view model callback is set on attach and cleared on detach, and
 * the status views are looked up in onFinishInflate.
 */
package com.tallalix.launcher.folder.cloudfolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.DDU.launcher.R;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderGridOrganizer;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.icons.BaseIconFactory;
import com.android.launcher3.icons.FastBitmapDrawable;
import com.android.launcher3.icons.LauncherIcons;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.CommonUtilities;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.config.LauncherConfig;
import com.tallalix.launcher.folder.GridFolder;
import com.tallalix.launcher.icons.theme.ThemeManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFolder extends GridFolder implements RecommendCallBack, CloudPackageCallback{
    /**
     * Measured in onMeasure to exactly the content-area size before the superclass measures.
     */
    public View contentWrapper;
    /**
     * Status panel used with commonText and commonImage for the loading, empty and offline states;
     * close, resetViews and each load hide it again.
     */
    public View errorView;
    public TextView commonText;
    public ImageView commonImage;
    public View infoButton;
    public View settingButton;
    /**
     * Obtained only if a launcher exists when the folder is built; otherwise it stays unassigned.
     */
    public RecommendVm viewModel;
    public final String logTag = "RecommendFolder";
    /**
     * Registered in onAttachedToWindow, when a launcher is available, so onPackageAdded and
     * onPackageRemoved reach this folder.
     */
    public final PackageSubject packageSubject = new PackageSubject();
    public RecommendFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mLauncherDelegate.getLauncher() != null) {
            // Scoped to the launcher activity, so every folder built under that launcher gets the
            // same RecommendVm for the launcher's lifetime.
            viewModel = new ViewModelProvider(mLauncherDelegate.getLauncher()).get(RecommendVm.class);
        }
    }

    private void showLoading() {
        DebugUtil.e(logTag, "onLoading");
        commonText.setText(R.string.all_apps_loading_message);
        errorView.setVisibility(VISIBLE);
        commonImage.setVisibility(GONE);
    }

    private void showOnlyIconLoading() {
        DebugUtil.e(logTag, "startLoadingOnlyIcon");
    }


    /**
     * When items are already visible they stay, and only a toast reports the empty result; the
     * full empty panel with its image is used only when there is nothing to show.
     */
    private void showEmptyState() {
        if (mInfo.contents != null && mInfo.contents.size() != 0) {
            ToastUtil.show(getContext(), R.string.common_net_no_wash_packges);
        } else {
            DebugUtil.e(logTag, "loadEmpty");
            commonImage.setImageResource(R.drawable.cloudfolder_empty);
            commonImage.setVisibility(VISIBLE);
            errorView.setVisibility(VISIBLE);
            commonText.setText(R.string.common_net_no_wash_packges);
        }
    }

    /**
     * As with the empty state, a folder that has items keeps them and gets a toast; the error
     * image and text replace the content only when the folder is empty.
     */
    private void showErrorState() {
        if (mInfo.contents != null && mInfo.contents.size() != 0) {
            ToastUtil.show(getContext(), R.string.common_net_error_text);
        } else {
            DebugUtil.e(logTag, "loadFail");
            commonImage.setImageResource(R.drawable.cloudfolder_error);
            commonImage.setVisibility(VISIBLE);
            commonText.setText(getResources().getString(R.string.common_net_error_text));
        }
    }


    @Override
    public void animateOpen() {
        AbstractFloatingView abstractFloatingView = Folder.getOpen(mActivityContext);
        if (abstractFloatingView!=null&&abstractFloatingView!= this){
            abstractFloatingView.close(true);
        }
        if (getContent()==null||getContent().getChildCount()==0){
            DebugUtil.e(logTag, "animateOpen  mInfo.contents="+mInfo.contents);
            getContent().createAndAddNewPage();
            mPageIndicator.setVisibility(GONE);
        }
        AnalyticsDelegate.onEvent(getContext(), "cloud_folder_click");
        reportItemsShown();
        super.animateOpen();
    }



    @Override
    public void animateOpen(List<WorkspaceItemInfo> items, int pageNo) {
        if (!TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.e(logTag, "animateOpen , showAgree");
            showAgree();
        }
        super.animateOpen(items, pageNo);
    }




    @Override
    public void bind(FolderInfo info) {
        super.bind(info);
        mFolderName.setText(R.string.cloudfolder_title);
    }

    @Override
    public void closeOrReplace(List<WorkspaceItemInfo> items) {
        int itemSize = items.size();
        if (itemSize > 1) {
            return;
        }
        if (getItemCount() < 1) {
            replaceFolderWithFinalItem();
        }
    }

    @Override
    public void handleClose(boolean animate) {
        errorView.setVisibility(GONE);
        infoButton.setVisibility(GONE);
        settingButton.setVisibility(GONE);
        commonText.setText("");
        super.handleClose(animate);
    }

    @Override
    public void loadEmpty() {
        if (!isOpen()){
            DebugUtil.e(logTag, ">>>>>>>>>> loadEmpty isOpen false , return");
            return;
        }
        post(this::showEmptyState);
    }

    @Override
    public void loadFail() {
        if (!isOpen()){
            DebugUtil.e(logTag, ">>>>>>>>>> loadFail isOpen false , return");
            return;
        }
        post(this::showErrorState);
    }

    /**
     * Passes true to loadData, like the refresh button, while refreshData passes false.
     */
    public void loadFromLauncher() {
        DebugUtil.e(logTag, ">>>>>>>>>> loadFromLauncher");
        errorView.setVisibility(GONE);
        viewModel.loadData(true, mInfo);
    }

    public void resetViews(){
        errorView.setVisibility(GONE);
        commonImage.setVisibility(GONE);
        commonText.setText("");
    }

    @Override
    public void loadSuccess(List<WorkspaceItemInfo> workspaceItemInfos, List<CloudApp> cloudApps) {
        if (!isOpen()){
            DebugUtil.e(logTag, ">>>>>>>>>> loadSuccess isOpen false , return");
            return;
        }
        DebugUtil.e(logTag, ">>>>>>>>>> loadSuccess mState="+(Folder.getOpen(mActivityContext)!=null));
        if (Folder.getOpen(mActivityContext)==null){
            return;
        }
        if (workspaceItemInfos!=null&&workspaceItemInfos.size()>0){
            resetViews();
            List<WorkspaceItemInfo> delList = new ArrayList<>();
            delList.addAll(mInfo.contents);
            mLauncherDelegate.getModelWriter().deleteItemsFromDatabase(delList, null);
            mInfo.removeAll(delList,false);
            for (WorkspaceItemInfo info : workspaceItemInfos){
                mInfo.add(info, false);
            }
            reportItemsShown();
        }else{
            loadEmpty();
        }
    }

    @Override
    public void onAdd(WorkspaceItemInfo item, int rank) {
        new FolderGridOrganizer(mActivityContext.getDeviceProfile()
                .inv)
                .setFolderInfo(mInfo).updateRankAndPos(item, rank);

        mLauncherDelegate.getModelWriter().addOrMoveItemInDatabase(item, mInfo.id, 0, item.cellX, item.cellY);
        updateItemLocationsInDatabaseBatch(false);

        if(item.itemType == 11)  {
            Drawable d =  new FastBitmapDrawable(item.bitmap);
            Context context = getContext();
            d = ThemeManager.getInstance(context).getThemeIconFactory().mackThemeIconDrawable(d);
            item.bitmap = LauncherIcons.obtain(context)
                    .createBadgedIconBitmap(d, new BaseIconFactory.IconOptions().setShrinkNonAdaptiveIcons(false));
        }
        if (mContent.areViewsBound()) {
            if (getIconsInReadingOrder().size() < rank) {
                mInfo.remove(item, false);
            } else {
                mContent.createAndAddViewForRank(item, rank);
            }
        }
        mItemsInvalidated = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e(logTag,"onAttachedToWindow");
        viewModel.setCallBack(this);
        if (mLauncherDelegate.getLauncher()!=null){
            packageSubject.register(mLauncherDelegate.getLauncher(), this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(logTag,"onDetachedFromWindow");
        viewModel.clearCallBack();
    }

    @Override
    public void onClick(View view) {
        if (!isOpen()){
            return;
        }
        Object object = view.getTag();
        if (object instanceof WorkspaceItemInfo){
            try {
                WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo)object;
                String dataStr = workspaceItemInfo.getIntent().getStringExtra("recommend_app");
                DebugUtil.e(logTag,"onClick dataStr:" + dataStr);
                Gson gson = new Gson();
                CloudApp cloudApp = gson.fromJson(dataStr, CloudApp.class);
                startDDUMarket(cloudApp);
                Map<String, String> reportMap = new HashMap<>();
                reportMap.put("name", cloudApp.name);
                reportMap.put("pkg", cloudApp.pName);
                AnalyticsDelegate.onEvent(getContext(), "cloud_item_click", reportMap);
            }catch (Exception e){
                DebugUtil.e(logTag, "onClick error");
            }
        }
        super.onClick(view);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        contentWrapper = findViewById(R.id.folder_content_wrapper);
        errorView = findViewById(R.id.folder_page_error);
        commonText = findViewById(R.id.folder_common_tv);
        commonImage = findViewById(R.id.folder_common_img);
        infoButton = findViewById(R.id.folder_info);
        settingButton = findViewById(R.id.folder_setting);
        infoButton.setOnClickListener(view -> {
            AnalyticsDelegate.onEvent(LauncherConfig.context, "cloud_refresh_click");
            viewModel.loadData(true, mInfo);
        });
        settingButton.setOnClickListener(RecommendFolder::openSetting);
    }

    /**
     * Static so it can be passed as a method reference; it opens settings through
     * LauncherConfig.context rather than the clicked view's context.
     */
    private static void openSetting(View view) {
        RecommendUtils.startSetting(LauncherConfig.context);
    }

    @Override
    public void onFolderStateChanged(int newState) {
        super.onFolderStateChanged(newState);
        if (newState == STATE_SMALL) {
            clearContent();
        } else if(newState == STATE_OPEN){
            refreshData();
            infoButton.setVisibility(VISIBLE);
            settingButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public final void clearContent() {
        getContent().unbindItems();
        errorView.setVisibility(GONE);
        commonText.setText("");
    }

    /**
     * Nothing loads without protocol agreement. When offline with no items, the network error
     * panel is shown and loading is skipped; when offline with existing items, loadData is still
     * called and the items stay visible.
     */
    public final void refreshData() {
        if (!TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.e(logTag, "onFolderOpenEnd , showAgree");
            return;
        }


        if (!CommonUtilities.isNetworkAvailable(getContext())){
            if (mInfo.contents==null||mInfo.contents.size()<=0){
                commonText.setText(getResources().getString(R.string.common_net_error_text));
                errorView.setVisibility(VISIBLE);
                return;
            }
        }
        errorView.setVisibility(GONE);
        viewModel.loadData(false, mInfo);
    }

    /**
     * Builds one entry per item, keyed by position (pos_0, pos_1 and so on). Each value is the
     * JSON of the name and package parsed from that item's recommend_app extra; an empty folder
     * sends nothing.
     */
    public final void reportItemsShown(){
        if (mInfo==null||mInfo.contents==null||mInfo.contents.size()==0){
            return;
        }
        Gson gson = new Gson();
        Map<String, String> reportMap = new HashMap<>();
        for (int i=0;i<mInfo.contents.size();i++){
            WorkspaceItemInfo workspaceItemInfo = mInfo.contents.get(i);
            String data = workspaceItemInfo.getIntent().getStringExtra("recommend_app");
            CloudApp cloudApp = gson.fromJson(data, CloudApp.class);
            ReportShowApp reportShowApp = new ReportShowApp(cloudApp.name,cloudApp.pName);
            reportMap.put("pos_" + i, gson.toJson(reportShowApp));
        }
        AnalyticsDelegate.onEvent(getContext(), "cloud_items_show", reportMap);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = getContentAreaWidth();
        int availableHeight = getContentAreaHeight();
        int widthSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY);
        contentWrapper.measure(widthSpec, heightSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void replaceFolderWithFinalItem() {}

    @Override
    public void setFolderIcon(FolderIcon icon) {
        super.setFolderIcon(icon);
        icon.mFolderName.setText(R.string.cloudfolder_title);
    }

    @Override
    public void showAgree() {
        DebugUtil.e(logTag, ">>>>>>>>>> showAgree");
        // The cast requires the launcher to be a TallalixLauncher.
        TallalixLauncher launcher = (TallalixLauncher) mLauncherDelegate.getLauncher();
        launcher.showAgree();
    }



    /**
     * Opens the package's page through a custom-scheme URI with id and trace parameters. If
     * starting fails, for example because no activity handles the scheme, it falls back to
     * startGp. NEW_TASK is needed when LauncherConfig.context is not an activity.
     */
    public void startDDUMarket(CloudApp cloudApp) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ddumarket://details?id=" + cloudApp.pName + "&trace=" + cloudApp.trackData);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LauncherConfig.context.startActivity(intent);
        } catch (Exception e) {
            DebugUtil.e(logTag, "startDDUMarket error");
            startGp(cloudApp);
        }
    }

    public void startGp(CloudApp cloudApp) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("market://details?id=" + cloudApp.pName);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LauncherConfig.context.startActivity(intent);
        } catch (Exception e) {
            DebugUtil.e(logTag, "startGp error");
        }
    }



    @Override
    public void startLoading() {
        if (!isOpen()){
            DebugUtil.e(logTag, ">>>>>>>>>> startLoading isOpen false , return");
            return;
        }
        post(this::showLoading);
    }

    @Override
    public void startLoadingOnlyIcon() {
        if (!isOpen()){
            DebugUtil.e(logTag, ">>>>>>>>>> startLoadingOnlyIcon isOpen false , return");
            return;
        }
        post(this::showOnlyIconLoading);
    }

    @Override
    public String toString() {
        if (mInfo != null) {
            return super.toString() + ":" + mInfo.title;
        }

        return super.toString();
    }


    @Override
    public void onRemove(List<WorkspaceItemInfo> items) {
        mItemsInvalidated = true;
        items.stream().map(this::getViewForItem)
                .forEach(mContent::removeItem);
        if (mState == STATE_ANIMATING) {
            mRearrangeOnClose = true;
        } else {
            rearrangeChildren();
        }
        if (getContent()==null||getContent().getChildCount()==0){
            getContent().createAndAddNewPage();
        }
    }

    @Override
    public void onPackageAdded(String packageName) {
        DebugUtil.e(logTag, ">>>>>>>>>> onPackageAdded:" + packageName);
        updateTagForPackage(packageName);
    }

    @Override
    public void onPackageRemoved(String packageName) {
        DebugUtil.e(logTag, ">>>>>>>>>> onPackageRemoved:" + packageName);
        updateTagForPackage(packageName);
    }

    /**
     * Does nothing while the folder is closed. Each item whose intent package matches the changed
     * package is rebound, so its icon reflects the install or removal. TextUtils.equals also
     * treats two nulls as equal.
     */
    public final void updateTagForPackage(String packageName) {
        if (!isOpen()){
            DebugUtil.e(logTag, ">>>>>>>>>> updateTag isOpen false , return");
            return;
        }
        for (WorkspaceItemInfo workspaceItemInfo : mInfo.contents){
            if (TextUtils.equals(packageName, workspaceItemInfo.intent.getPackage())){
                View itemView = getViewForInfo(workspaceItemInfo);
                if (itemView instanceof BubbleTextView){
                    BubbleTextView bubbleTextView = (BubbleTextView)itemView;
                    bubbleTextView.applyFromWorkspaceItem(workspaceItemInfo);
                }
            }
        }
    }

    /**
     * Private wrapper so getViewForInfo can be used as a method reference in onRemove.
     */
    private View getViewForItem(WorkspaceItemInfo workspaceItemInfo) {
        return getViewForInfo(workspaceItemInfo);
    }
}
