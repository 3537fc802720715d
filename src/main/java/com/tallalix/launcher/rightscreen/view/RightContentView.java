/*
 * Shows the launcher's right-side panel. It groups installed apps, shows two large fixed
 * containers and a two-column grid of folder icons, and lets an app be dragged out of the panel
 * onto the home screen. onAttachedToWindow finds the views, attaches this view to DataManager and
 * starts a query. DataManager then calls queryDataSuccess, which binds the results and starts
 * watching app-center data for later refreshes. Three atomic flags are shared by these paths:
 * rightContentShow (panel visible), showLoading (query running) and isAppCenterOpen (grid reorder
 * running). Queries are skipped while loading or reordering. Start timestamps for the panel and
 * for folders feed the usage-time analytics events.
 */
package com.tallalix.launcher.rightscreen.view;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.DDU.launcher.R;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.icons.IconCache;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.popup.PopupContainerWithArrow;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.searchbox.SearchBoxManager;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.googlead.GoogleAdUtils;
import com.tallalix.launcher.rightscreen.DataManager;
import com.tallalix.launcher.rightscreen.RightViewModel;
import com.tallalix.launcher.rightscreen.adapter.RightContentAdapter;
import com.tallalix.launcher.rightscreen.bean.RightFolderInfo;
import com.tallalix.launcher.rightscreen.callback.ContentToOverLayCallback;
import com.tallalix.launcher.rightscreen.callback.MyItemTouchHelperCallBack;
import com.tallalix.launcher.rightscreen.callback.RightContentDragListener;
import com.tallalix.launcher.rightscreen.db.AppCenterBean;
import com.tallalix.launcher.rightscreen.utils.HomeWatcher;
import com.tallalix.launcher.rightscreen.utils.RightSize;
import com.tallalix.launcher.rightscreen.utils.RightUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the single listener for adapter clicks and long presses, DataManager query results,
 * drag-layer folder touches, reorder start and finish, Home presses and launcher lifecycle events.
 */
public class RightContentView extends FrameLayout implements RightContentAdapter.ClickDragListener, DataManager.DataListener, RightDragLayer.FolderOverListener, RightContentDragListener, MyItemTouchHelperCallBack.ExChangeRankListener, HomeWatcher.OnHomePressedListener, DefaultLifecycleObserver {
    public TallalixLauncher launcher;
    public Context context;
    public IconCache iconCache;
    public RecyclerView recyclerView;
    public RightFolder mFolder;
    public RightDragLayer mDragLayer;
    public RightContentAdapter mAdapter;
    public RightLayout mRightLayout;
    public RightBigFolderLayout mPreInstallContainer;
    public RightBigFolderLayout mCommonContainer;
    public RelativeLayout mSearchLayout;
    public DataManager dataManager;
    public RightViewModel rightViewModel;
    /**
     * Where the current system drag entered this view. handleDragEvent measures the 20 px hand-off
     * threshold from here.
     */
    public float mSecondPoint_X;
    public float mSecondPoint_Y;
    public HomeWatcher mHomeWatcher;
    /**
     * Set false by the first observer delivery that passes the visibility and loading checks, so
     * that delivery causes no query.
     */
    public boolean isFirstInit = true;
    /**
     * True between exchangeRankStart and exchangeRankFinish. While set, neither rightContentShow
     * nor the observer starts a query.
     */
    public AtomicBoolean isAppCenterOpen = new AtomicBoolean(false);
    /**
     * True from queryStart (or loadData's first-init path) until queryDataSuccess or
     * queryDataFail. It blocks further queries in the meantime.
     */
    public AtomicBoolean showLoading = new AtomicBoolean(false);
    /**
     * Panel visibility. It gates accepting drags, back handling, observer refreshes and the time
     * reporting in onResume and onStop.
     */
    public AtomicBoolean rightContentShow = new AtomicBoolean(false);
    public Observer<List<AppCenterBean>> appCenterObserver;
    public LinearLayout mBigContainer;
    public NestedScrollView mNestedScrollView;
    public FrameLayout mFlContainer;
    public boolean isDarkTheme = false;
    /**
     * Start time in ms of the current visible session. 0 means there is nothing to report.
     */
    public long reportRsTime;
    /**
     * Start time in ms of a timed folder open. Only the typed onClickItem sets it, and
     * reportFolderUseTime zeroes it.
     */
    public long reportFdTime;
    public int reportFdType;// -1: new install folder, other non-zero: common folder
    public TextView mEmptyView;
    public LinearLayout mLlBottomRoot;
    /**
     * The last map that was bound. queryDataSuccess compares against it to skip rebinding
     * identical results, and rightContentShow clears it so the next result always rebinds.
     */
    public LinkedHashMap<Integer, List<AppInfo>> mCacheMap = new LinkedHashMap<>();
    public ContentToOverLayCallback mContentCallback;
    public LinearLayout mLlContent;
    public boolean isFromDrag = false;
    public PopupContainerWithArrow popupContainerWithArrow;
    /**
     * The long-pressed item view recorded by beginDrag. Every ACTION_DOWN clears it, so a drag can
     * only start in the gesture that armed it.
     */
    public View mCurrentView;
    public float mFirstPoint_X;
    public float mFirstPoint_Y;
    /**
     * Non-null once startDragAndDrop has run for the current gesture, so later moves do not start
     * a second drag.
     */
    public DragShadowBuilder mItemDragShadowBuilder;
    public WorkspaceItemInfo mWorkspaceItemInfo;
    public Configuration mOldConfig;
    public RightSize mRightSize;
    /**
     * Static weak handle to the drag layer. initViews sets it and onDetachedFromWindow clears it.
     */
    public static WeakReference rightDraglayerReference;

    public RightContentView(@NonNull Context context) {
        this(context, null);
    }

    public RightContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The context is (or wraps, as a themed inflater's does) the TallalixLauncher. The view
        // model is scoped to that activity.
        launcher = (TallalixLauncher) Launcher.getLauncher(getContext());
        dataManager = DataManager.getInstance();
        rightViewModel = new ViewModelProvider(launcher).get(RightViewModel.class);
        // A private copy of the configuration, kept so onConfigurationChanged can diff the new
        // configuration against the previous one.
        mOldConfig = new Configuration(context.getResources().getConfiguration());
        mRightSize = new RightSize(launcher);
    }

    /**
     * Needs the inflated children and a RightLayout parent, so onAttachedToWindow calls it rather
     * than the constructor.
     */
    public final void initViews() {
        mRightLayout = (RightLayout) getParent();
        iconCache = LauncherAppState.getInstance(launcher).getIconCache();
        recyclerView = findViewById(R.id.rv_list);
        mEmptyView = findViewById(R.id.empty_view);
        mSearchLayout = findViewById(R.id.search_layout);
        mLlBottomRoot = findViewById(R.id.bottom_root);
        mDragLayer = findViewById(R.id.drag_layer);
        mBigContainer = findViewById(R.id.big_container);
        mPreInstallContainer = findViewById(R.id.container1);
        mCommonContainer = findViewById(R.id.container2);
        mNestedScrollView = findViewById(R.id.nestscrollview);
        mFlContainer = findViewById(R.id.fl_container);
        mLlContent = findViewById(R.id.ll_content);
        // Status bar height plus 15 px. It is used both as the content's top padding and as the
        // drag layer's top inset, so folders opened in the drag layer line up with the grid.
        int statusBarHeight = RightUtils.getStatusHeight(launcher) + 15;
        int bottomHeight = RightUtils.getNavigationbarHeight(launcher);
        mLlContent.setPadding(0, statusBarHeight, 0, 0);
        Rect rect = mDragLayer.getInsets();
        rect.top = statusBarHeight;
        mDragLayer.setInsets(rect);

        mSearchLayout.setPadding(mRightSize.searchPadding, 0, mRightSize.searchPadding, 0);
        // Bottom padding equal to the navigation bar height keeps the last row clear of that bar.
        mLlBottomRoot.setPadding(mRightSize.padding / 2, 0, mRightSize.padding / 2, bottomHeight);
        setupRecyclerView();
        setupDragListener();
        mSearchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SearchBoxManager().justForSearchEditext(launcher);
            }
        });
        // The grid then scrolls as part of mNestedScrollView instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        rightDraglayerReference = new WeakReference<RightDragLayer>(mDragLayer);
    }

    public final void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty. queryDataSuccess fills it through setFolderInfo.
        mAdapter = new RightContentAdapter(new ArrayList<>());//传空容器,来占个位置
        recyclerView.setAdapter(mAdapter);
        mDragLayer.setFolderOverTouch(this);
        // The callback gets this view as its ExChangeRankListener, so dragging grid items to
        // reorder toggles isAppCenterOpen.
        ItemTouchHelper.Callback callback = new MyItemTouchHelperCallBack(dataManager, this, launcher);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

    }

    public final void setupDragListener() {
        setOnDragListener((v, event) -> handleDragEvent(v, event));
    }

    /**
     * Returning false at ACTION_DRAG_STARTED while the panel is hidden means Android sends this
     * view no more events for that drag. Every other action except DRAG_LOCATION also returns
     * false.
     */
    private boolean handleDragEvent(View v, DragEvent event) {
        final int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                if (!rightContentShow.get()) {
                    return false;
                }
                isFromDrag = true;
                mSecondPoint_X = event.getX();
                mSecondPoint_Y = event.getY();
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                float dragX = event.getX();
                float dragY = event.getY();

                // A move of 20 px or more on either axis closes the long-press popup, since the
                // gesture is now a drag.
                if (Math.abs(dragX - mSecondPoint_X) >= 20 || Math.abs(dragY - mSecondPoint_Y) >= 20) {
                    closePopup();
                }
                // The hand-off runs at most once per drag because isFromDrag is cleared first. It
                // happens over an open folder's area, or below when the pointer is left of x=100
                // or has moved 20 px or more. For example, starting at (300,500): (285,510) does
                // nothing, (300,530) hands off because dy is 30, and (90,500) hands off because x
                // is below 100.
                if (isFromDrag && isAnyFolderOpen() && mFolder.isOverFolderLoc(event.getX(), event.getY())) {
                    isFromDrag = false;
                    // After 200 ms, closes the folder and popup and gives the launcher the drag
                    // point captured at event time. It then scrolls the RightLayout by this view's
                    // full width and ends the scroll, so the drag can continue outside the panel.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeOpenFolder();
                            closePopup();
                            launcher.setRightViewDragPoint((int) dragX, (int) dragY);
                            mRightLayout.getScrollCallback().scroll(getMeasuredWidth());
                            mRightLayout.getScrollCallback().endScroll();
                        }
                    }, 200);
                } else if (isFromDrag && (event.getX() < 100 || Math.abs(dragX - mSecondPoint_X) >= 20 || Math.abs(dragY - mSecondPoint_Y) >= 20)) {
                    isFromDrag = false;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAnyFolderOpen()) {
                                closeOpenFolder();
                            }
                            closePopup();
                            launcher.setRightViewDragPoint((int) dragX, (int) dragY);
                            mRightLayout.getScrollCallback().scroll(getMeasuredWidth());
                            mRightLayout.getScrollCallback().endScroll();
                        }
                    }, 200);
                }
                return true;
        }
        return false;
    }

    @Override
    public void onClickItem(RightFolderInfo icon) {
        // Clicks are ignored while a folder animates. Otherwise a click closes the open folder and
        // opens nothing, so another click is needed to open a different folder.
        if (mFolder != null && mFolder.state == RightFolder.STATE_ANIMATING) {
            return;
        }
        if ((mFolder != null) && mFolder.getFolderInfo().opened && mFolder.state != RightFolder.STATE_CLOSED) {
            mFolder.animateClosed();
        } else {
            mFolder = icon.icon.getFolder();
            openFolder();
            // A type of 0 marks this open as untimed, so reportFolderUseTime reports nothing for
            // it.
            reportFdType = 0;
        }
    }

    /**
     * Same toggle as above, but without the animation guard. It also records the container type
     * and start time for the folder usage report.
     */
    public void onClickItem(RightFolderInfo icon, int type) {
        if ((mFolder != null) && mFolder.getFolderInfo().opened && mFolder.state != RightFolder.STATE_CLOSED) {
            mFolder.animateClosed();
        } else {
            mFolder = icon.icon.getFolder();
            openFolder();
            reportFdType = type;
            reportFdTime = System.currentTimeMillis();
        }
    }

    public final void openFolder() {
        // Marking opened before the delayed runnable makes repeat calls within the 200 ms delay
        // return here. isAnyFolderOpen already counts the folder as open during that delay.
        if (mFolder == null || mFolder.mInfo.opened) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The folder is added to the drag layer only the first time it opens. Later opens
                // reuse the attached view.
                if (mFolder.getParent() == null) {
                    mDragLayer.addView(mFolder);
                }
                mFolder.animateOpen();
            }
        };
        mFolder.mInfo.opened = true;
        mCommonContainer.postDelayed(runnable, 200);
    }

    @Override
    public void beginDrag(View v, WorkspaceItemInfo info) {
        // Shows the long-press popup inside the drag layer. It also arms a drag with the view and
        // a new WorkspaceItemInfo built from info, which dispatchTouchEvent uses on the next
        // moves.
        if (info != null) {
            if (v instanceof BubbleTextView) {
                popupContainerWithArrow = PopupContainerWithArrow.showForIconForRight(v, mDragLayer);
            } else {
                popupContainerWithArrow = PopupContainerWithArrow.showForIconForRight(v, mDragLayer);
            }
            mCurrentView = v;
            mWorkspaceItemInfo = new WorkspaceItemInfo(info);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the children see the event, and always passes it on to super, so item clicks
        // and scrolling still work.
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mCurrentView = null;
                mWorkspaceItemInfo = null;
                mItemDragShadowBuilder = null;
                mFirstPoint_X = ev.getX();
                mFirstPoint_Y = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dragX = ev.getX();
                float dragY = ev.getY();
                // A drag starts only if beginDrag armed an item, the finger moved more than 20 px
                // on either axis, and no drag has started yet in this gesture.
                if (mCurrentView != null && mWorkspaceItemInfo != null && (Math.abs(mFirstPoint_X - dragX) > 20 || Math.abs(mFirstPoint_Y - dragY) > 20) && mItemDragShadowBuilder == null) {
                    launcher.setRightViewDragAppinfo(mWorkspaceItemInfo);
                    ClipData.Item clipItem = new ClipData.Item(mWorkspaceItemInfo.intent.getComponent().getPackageName());
                    // The clip carries the app's package name as both label and plain-text item.
                    // The icon bitmap is the drag shadow.
                    ClipData dragData = new ClipData(mWorkspaceItemInfo.intent.getComponent().getPackageName(),
                            new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, clipItem);
                    mItemDragShadowBuilder = new MyDragShadowBuilder(launcher, mWorkspaceItemInfo.bitmap.icon);
                    // A global drag can leave this window, so another window can receive the drop.
                    // The drag also comes back to handleDragEvent through this view's drag
                    // listener.
                    int dragFlags = (View.DRAG_FLAG_GLOBAL | View.DRAG_FLAG_GLOBAL_URI_READ);
                    mCurrentView.startDragAndDrop(dragData, mItemDragShadowBuilder, null, dragFlags);
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * This returns true only when back was consumed by closing a folder or a popup. It returns
     * false while hidden or when mFolder.state is STATE_ANIMATING.
     */
    public boolean backPress() {
        if (!rightContentShow.get()) {
            return false;
        }
        if (mFolder != null) {
            if (mFolder.state == RightFolder.STATE_ANIMATING) {
                return false;
            }
        }
        // One back press closes both the folder and any popup over it.
        if (isAnyFolderOpen()) {
            closeOpenFolder();
            if (isPopupOpen()) {
                closePopup();
            }
            return true;
        }
        if (isPopupOpen()) {
            closePopup();
            return true;
        }
        return false;
    }

    /**
     * Unlike backPress, this closes whatever is open without reporting whether anything was
     * consumed.
     */
    public void launcherClick() {
        if (isAnyFolderOpen()) {
            closeOpenFolder();
        }
        if (isPopupOpen()) {
            closePopup();
        }
    }

    public final boolean isPopupOpen() {
        return popupContainerWithArrow != null && popupContainerWithArrow.isOpen();
    }

    public final void closePopup() {
        if (popupContainerWithArrow != null && popupContainerWithArrow.isOpen()) {
            popupContainerWithArrow.close(true);
        }
    }

    /**
     * This reads the opened flag, which openFolder sets before the open animation, so a folder
     * counts as open during the delay before it animates.
     */
    public boolean isAnyFolderOpen() {
        if (mFolder == null) return false;
        return (mFolder != null) && mFolder.getFolderInfo() != null && mFolder.getFolderInfo().opened;
    }

    public void setContentToOverLayCallback(ContentToOverLayCallback callback) {
        mContentCallback = callback;
    }

    @Override
    public void queryDataSuccess(LinkedHashMap<Integer, List<AppInfo>> map) {
        showLoading.set(false);
        // Results are compared by their string form, so a map that prints the same as the cached
        // one is not rebound. An empty first result prints as {} just like the initial cache, so
        // nothing is bound and observeAppCenterData is not reached.
        if (TextUtils.equals(map.toString(), mCacheMap.toString())) {
            return;
        }
        mCacheMap = map;
        List<RightFolderInfo> appList = new ArrayList<>();
        for (Map.Entry<Integer, List<AppInfo>> entry : map.entrySet()) {
            RightFolderInfo folderInfo = new RightFolderInfo();
            for (AppInfo appInfo : entry.getValue()) {
                // The title and category are overwritten on each pass, so the folder takes the
                // values of the last app in its list. An empty list leaves them unset here.
                folderInfo.contents.add(appInfo.makeWorkspaceItem(this.getContext()));
                folderInfo.title = appInfo.folderTitle;
                folderInfo.cateType = appInfo.categoryType;
            }
            folderInfo.folderCallBack = mRightLayout;
            // Key -2 fills mPreInstallContainer as COMMON_APP and key -1 fills mCommonContainer as
            // INSTALL_APP. Every other key becomes a folder icon in the grid, in the map's
            // insertion order.
            if (entry.getKey().intValue() == -2) {
                mPreInstallContainer.bindItems(RightBigFolderLayout.COMMON_APP, folderInfo.contents, launcher, mDragLayer, this, mRightLayout);
            } else if (entry.getKey().intValue() == -1) {
                mCommonContainer.bindItems(RightBigFolderLayout.INSTALL_APP, folderInfo.contents, launcher, mDragLayer, this, mRightLayout);
            } else {
                folderInfo.icon = RightFolderIcon.fromXml(R.layout.folder_icon_right, launcher, this, folderInfo, iconCache, mDragLayer, this, mRightSize);
                appList.add(folderInfo);
            }
        }
        mAdapter.setFolderInfo(appList);
        mAdapter.setListener(this);
        mEmptyView.setVisibility(GONE);
        mBigContainer.setVisibility(VISIBLE);
        // The app-center observer is registered only after a successful bind. The null check
        // inside makes repeat calls do nothing.
        observeAppCenterData();
    }

    @Override
    public void queryDataFail() {
        // Clearing the flag lets the next rightContentShow or observer delivery query again.
        showLoading.set(false);
    }

    @Override
    public void queryStart() {
        showLoading.set(true);
    }

    @Override
    public void firstInitSuccess() {

    }

    @Override
    public void firstInitFail() {

    }

    @Override
    public void exchangeRankStart() {
        // While the user reorders the grid, queries are held off so a refresh cannot replace the
        // list mid-move.
        isAppCenterOpen.set(true);
    }

    @Override
    public void exchangeRankFinish() {
        isAppCenterOpen.set(false);
    }

    @Override
    public void touchOverFolder() {
        // The drag layer reports a touch over the folder, and the folder closes after the same 200
        // ms delay used for opening.
        closeFolderDelayed(true);
    }

    @Override
    public void installApk(String packageName, boolean isUpdate) {
        // The folder contents may change after a package change, so any open folder and popup are
        // closed.
        closeOpenFolder();
        closePopup();
    }

    @Override
    public void uninstallApk() {
        closeOpenFolder();
        closePopup();
    }

    /**
     * Reports folder time even when nothing needed closing. reportFolderUseTime does nothing
     * unless a timed open is pending.
     */
    public final void closeOpenFolder() {
        if ((mFolder != null) && mFolder.getFolderInfo().opened && mFolder.state != RightFolder.STATE_CLOSED) {
            mFolder.animateClosed();
        }
        reportFolderUseTime();
    }

    /**
     * The state is checked again when the runnable runs, 200 ms later, so a folder that closed in
     * the meantime is not animated again.
     */
    public final void closeFolderDelayed(boolean toPreInstall) {
        if (mFolder != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (mFolder != null && mFolder.getFolderInfo().opened && mFolder.state != RightFolder.STATE_CLOSED) {
                        mFolder.animateClosed();
                    }
                    reportFolderUseTime();
                }
            };
            mCommonContainer.postDelayed(runnable, 200);
        }
    }

    public final void reportRightScreenUseTime() {
        // Zeroing the timestamp after sending stops onStop and rightContentHide from reporting the
        // same session twice. For example, shown at 10,000 ms and hidden at 25,500 ms sends
        // "15500".
        if (reportRsTime == 0) return;
        long useTime = System.currentTimeMillis() - reportRsTime;
        AnalyticsDelegate.onRightScreenUseEvent(launcher, "right_screen_use_time", String.valueOf(useTime));
        reportRsTime = 0;
    }

    public final void reportFolderUseTime() {
        // Needs both a start time and a non-zero type, which only the typed onClickItem sets.
        // INSTALL_APP uses the new-install event id, and any other type uses the common-folder id.
        if (reportFdTime == 0 || reportFdType == 0) return;
        long useTime = System.currentTimeMillis() - reportFdTime;
        String id = reportFdType == RightBigFolderLayout.INSTALL_APP ? "right_screen_new_install_folder_use_time" : "right_screen_common_use_folder_use_time";
        AnalyticsDelegate.onRightScreenUseEvent(launcher, id, String.valueOf(useTime));
        reportFdTime = 0;
        reportFdType = 0;
    }

    public void rightContentShow() {
        DebugUtil.debugAppCenterD("RightContent", "rightContentShow");
        rightContentShow.set(true);
        if (mHomeWatcher != null) {
            mHomeWatcher.startWatch();
        }
        // Clearing the cache forces the next query result to rebind, even if it matches what is
        // already shown.
        mCacheMap.clear();
        // No query starts while one is still loading or a reorder is in progress.
        if (!showLoading.get() && !isAppCenterOpen.get()) {
            dataManager.queryData();
        }
        reportRsTime = System.currentTimeMillis();
        GoogleAdUtils.addInterstitialAd(launcher, "right_screen_inst_adslot");//add ad
        // desaturate the view when theme icons are enabled
        boolean themeIcon = Utilities.themeIcon(getContext());
        // isDarkTheme starts false, so the filter is only touched when the theme-icon setting
        // differs from the last applied state.
        if (isDarkTheme != themeIcon) {
            setupThemeColor(themeIcon);
            isDarkTheme = themeIcon;
        }
    }

    public void rightContentHide() {
        // The visibility flag makes repeated hides do nothing, so the session is reported once.
        if (!rightContentShow.get()) return;
        DebugUtil.debugAppCenterD("RightContent", "rightContentHide");
        rightContentShow.set(false);
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
        reportRightScreenUseTime();
    }

    /**
     * A hardware layer drawn with this paint applies the color filter to the whole view subtree.
     * Saturation 0 gives grayscale and 1 leaves colors unchanged.
     */
    public final void setupThemeColor(boolean isDarkTheme) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(isDarkTheme ? 0 : 1);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        setLayerType(LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only size or orientation changes recompute the padding. mOldConfig is updated afterwards
        // so the next diff is against this configuration.
        int changes = newConfig.diff(mOldConfig);
        if ((changes & (ActivityInfo.CONFIG_SCREEN_SIZE | ActivityInfo.CONFIG_ORIENTATION)) != 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            int w = metrics.widthPixels;
            int h = metrics.heightPixels;
            int horizontalPadding = 0;
            // In landscape the content is centered at the width of the short side. For example,
            // 2400x1080 gives (2400-1080)/2 = 660 px on each side, which leaves 1080 px of
            // content. In portrait the padding is 0.
            if (w > h) {
                horizontalPadding = (w - h) / 2;
            }
            setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
        mOldConfig.setTo(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RightUtils.setJustScrollNotOpenFunction(2);
        // Views are found before loadData, because the query callbacks bind into them.
        initViews();
        loadData();
        mHomeWatcher = new HomeWatcher(context);
        // Registering with the launcher lifecycle delivers onResume and onStop, which keep the
        // panel's usage timing right across app switches.
        launcher.getLifecycle().addObserver(this);
        registerHomeWatcher();
    }

    public final void registerHomeWatcher() {
        mHomeWatcher.setOnHomePressedListener(this);
    }

    @Override
    public void onHomePressed() {
        // When a folder is open, Home closes it and any popup, then leaves the panel. When only a
        // popup is open, Home just closes it and stays. Otherwise Home leaves the panel.
        if (mFolder != null && mFolder.getFolderInfo().opened) {
            mFolder.animateClosed();
            if (isPopupOpen()) {
                closePopup();
            }
            if (mContentCallback != null) mContentCallback.exitFromContentView();
            return;
        }
        if (isPopupOpen()) {
            closePopup();
            return;
        }
        if (mContentCallback != null) mContentCallback.exitFromContentView();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Restarts session timing on resume when the panel is still visible and onStop already
        // reported and zeroed the previous start.
        if (rightContentShow.get() && reportRsTime == 0) reportRsTime = System.currentTimeMillis();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (rightContentShow.get()) reportRightScreenUseTime();
    }

    public final void loadData() {
        boolean isFirstSetUp = RightUtils.isFirstSetUp();
        boolean isUserChangeShouldReload = RightUtils.isUserChangeShouldReload();
        // The listener is set before either call, so the result callbacks reach this view.
        dataManager.setDataListener(this);
        // On first setup or after a user change, a full initialization runs with loading already
        // marked. Otherwise the existing data is only queried.
        if (isFirstSetUp || isUserChangeShouldReload) {
            showLoading.set(true);
            dataManager.firstInitData(launcher);
        } else {
            dataManager.queryData();
        }
    }

    /**
     * The observer is created and registered once per attach, with the launcher as lifecycle owner.
     * isFirstInit swallows the first delivery that passes the shown and loading checks, because
     * LiveData hands a new observer its current value.
     */
    public final void observeAppCenterData() {
        if (appCenterObserver == null) {
            appCenterObserver = new Observer<List<AppCenterBean>>() {
                @Override
                public void onChanged(List<AppCenterBean> appCenterBeans) {
                    // Deliveries while hidden or loading are dropped. Those cases are covered by
                    // the query that rightContentShow or the loading path already starts.
                    if (!rightContentShow.get()) return;
                    if (showLoading.get()) return;
                    if (isFirstInit) {
                        isFirstInit = false;
                        return;
                    }
                    // A refresh while the grid is being reordered would replace the items under
                    // the user's finger, so it is skipped.
                    if (isAppCenterOpen.get()) return;
                    dataManager.queryData();
                }
            };
            rightViewModel.getAll().observe(launcher, appCenterObserver);

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rightViewModel.getAll().removeObserver(appCenterObserver);
        // dropped with its registration, so the next attach registers it again
        appCenterObserver = null;
        mHomeWatcher.stopWatch();
        // Clears the static handle so it no longer refers to this view's drag layer.
        rightDraglayerReference = null;
        // Stops lifecycle callbacks, so a detached view no longer reports usage time.
        launcher.getLifecycle().removeObserver(this);
    }

    /**
     * Returns the size settings created in the constructor, which are also the ones passed to
     * folder icons when they are built.
     */
    public RightSize getSizeConfig() {
        return mRightSize;
    }

}
