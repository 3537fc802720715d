// Stand-in for the launcher framework's com.android.launcher3.Launcher: the home screen activity.
// It loads the model, binds its items into the workspace pages and the hotseat, launches them on
// click, follows package changes, and hands the workspace overscroll to the overlays beside it.
package com.android.launcher3;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.dragndrop.DragController;
import com.android.launcher3.dragndrop.DragLayer;
import com.android.launcher3.dragndrop.DragOptions;
import com.android.launcher3.model.BgDataModel;
import com.android.launcher3.model.ModelWriter;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.LauncherAppWidgetInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.popup.SystemShortcut;
import com.android.launcher3.statemanager.StateManager;
import com.android.launcher3.statemanager.StatefulActivity;
import com.android.launcher3.touch.ItemClickHandler;
import com.android.launcher3.util.IntArray;
import com.android.launcher3.util.ResourceBasedOverride.Overrides;
import com.android.launcher3.widget.LauncherAppWidgetHost;
import com.android.launcher3.widget.custom.CustomWidgetManager;
import com.android.launcher3.util.IntSet;
import com.android.systemui.plugins.shared.LauncherExterns;
import com.android.systemui.plugins.shared.LauncherOverlayManager;
import com.android.systemui.plugins.shared.LauncherOverlayManager.LauncherOverlay;
import com.tallalix.launcher.screenedit.OverviewPanel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class Launcher extends StatefulActivity<LauncherState>
        implements BgDataModel.Callbacks, LauncherExterns {
    private static final String TAG = "Launcher";

    public static final ActivityTracker<Launcher> ACTIVITY_TRACKER = new ActivityTracker<>();

    private LauncherModel mModel;
    private ModelWriter mModelWriter;
    private DragController<Launcher> mDragController;
    private StateManager<LauncherState> mStateManager;
    private SharedPreferences mSharedPrefs;
    private ViewGroup mRootView;
    private DragLayer mDragLayer;
    private Workspace mWorkspace;
    private Hotseat mHotseat;
    private View mPageIndicator;
    private boolean mWorkspaceLoading = true;
    private AppInfo[] mAllApps = new AppInfo[0];
    private LauncherOverlayManager mOverlayManager;
    protected LauncherOverlay mLauncherOverlay;
    protected LauncherOverlay mRightLauncherOverlay;

    public static Launcher getLauncher(Context context) {
        while (!(context instanceof Launcher) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Launcher) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mModel = app.getModel();
        mSharedPrefs = Utilities.getPrefs(this);
        mStateManager = new StateManager<>(this, LauncherState.NORMAL);
        mModelWriter = mModel.getWriter(false, true, null);
        mDragController = new DragController<>(this);

        mRootView = (ViewGroup) getLayoutInflater().inflate(R.layout.launcher, null);
        mDragLayer = mRootView.findViewById(R.id.drag_layer);
        mWorkspace = mDragLayer.findViewById(R.id.workspace);
        mHotseat = mDragLayer.findViewById(R.id.hotseat);
        mPageIndicator = mDragLayer.findViewById(R.id.page_indicator);
        mWorkspace.initParentViews(mDragLayer);
        mDragController.addDropTarget(mWorkspace);
        DeviceProfile dp = getDeviceProfile();
        mHotseat.getLayoutParams().height = dp.hotseatBarSizePx;
        ((ViewGroup.MarginLayoutParams) mPageIndicator.getLayoutParams()).bottomMargin = dp.hotseatBarSizePx;
        setContentView(mRootView);

        mOverlayManager = getDefaultOverlay();
        mOverlayManager.onActivityCreated(this, savedInstanceState);

        ACTIVITY_TRACKER.handleCreate(this);
        mModel.addCallbacksAndLoad(this);
    }

    /** The overlay beside the home screen; none here, subclasses bring theirs. */
    protected LauncherOverlayManager getDefaultOverlay() {
        return new LauncherOverlayManager() { };
    }

    @Override
    protected void onStart() {
        super.onStart();
        mOverlayManager.onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mOverlayManager.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mOverlayManager.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mOverlayManager.onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mModel.removeCallbacks(this);
        mOverlayManager.onActivityDestroyed(this);
        ACTIVITY_TRACKER.onActivityDestroyed(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Going home here resets the state, hides the overlay and snaps to the default page, but
        // leaves open floating views as they are, which the launcher framework's launcher closes
        // when the home intent arrives.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            // home pressed while shown: back to normal, on the default page
            mStateManager.goToState(LauncherState.NORMAL);
            mOverlayManager.hideOverlay(true);
            mWorkspace.snapToPage(mWorkspace.getPageIndexForScreenId(Workspace.DEFAULT_PAGE));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mOverlayManager.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mOverlayManager.onDetachedFromWindow();
    }

    public ViewGroup getRootView() {
        return mRootView;
    }

    @Override
    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public View getPageIndicator() {
        return mPageIndicator;
    }

    public DragController<Launcher> getDragController() {
        return mDragController;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public ModelWriter getModelWriter() {
        return mModelWriter;
    }

    @Override
    public StateManager<LauncherState> getStateManager() {
        return mStateManager;
    }

    public boolean isInState(LauncherState state) {
        return mStateManager.getState() == state;
    }

    @Override
    public SharedPreferences getSharedPrefs() {
        return mSharedPrefs;
    }

    public boolean isWorkspaceLoading() {
        return mWorkspaceLoading;
    }

    public AppInfo[] getAllApps() {
        return mAllApps;
    }

    @Override
    public void setLauncherOverlay(LauncherOverlay overlay) {
        mLauncherOverlay = overlay;
        if (overlay != null) {
            overlay.setOverlayCallbacks(progress -> mWorkspace.onOverlayScrollChanged(progress));
        }
        mWorkspace.setLauncherOverlays(mLauncherOverlay, mRightLauncherOverlay);
    }

    @Override
    public void setRightLauncherOverlay(LauncherOverlay overlay) {
        mRightLauncherOverlay = overlay;
        if (overlay != null) {
            overlay.setOverlayCallbacks(progress -> mWorkspace.onOverlayScrollChanged(progress));
        }
        mWorkspace.setLauncherOverlays(mLauncherOverlay, mRightLauncherOverlay);
    }

    public CellLayout getCellLayout(int container, int screenId) {
        return container == Favorites.CONTAINER_HOTSEAT ? mHotseat
                : mWorkspace.getScreenWithId(screenId);
    }

    public View createShortcut(WorkspaceItemInfo info) {
        return createShortcut(mWorkspace.getScreenWithId(mWorkspace.getCurrentScreenId()), info);
    }

    public View createShortcut(ViewGroup parent, WorkspaceItemInfo info) {
        BubbleTextView favorite = (BubbleTextView) getLayoutInflater().inflate(R.layout.app_icon,
                parent, false);
        favorite.applyFromWorkspaceItem(info);
        favorite.setOnClickListener(ItemClickHandler.INSTANCE);
        favorite.setOnLongClickListener(v -> {
            if (!isInState(LauncherState.NORMAL) && !isInState(LauncherState.SPRING_EDIT)) return false;
            mWorkspace.beginDragShared(v, mWorkspace, popupDragOptions(v));
            return true;
        });
        return favorite;
    }

    /** What a click on a home screen item does. */
    public View.OnClickListener getItemOnClickListener() {
        return ItemClickHandler.INSTANCE;
    }

    /** The open-folder view of a folder; the app's launcher brings its own kinds. */
    public com.android.launcher3.folder.Folder createFolder(FolderInfo info) {
        return com.android.launcher3.folder.Folder.fromXml(this);
    }

    /** Removes the item's view, and the item from the database when asked. */
    public boolean removeItem(View v, ItemInfo itemInfo, boolean deleteFromDb) {
        if (v != null && v.getParent() instanceof ShortcutAndWidgetContainer
                && v.getParent().getParent() instanceof CellLayout) {
            ((CellLayout) v.getParent().getParent()).removeViewInLayout(v);
        }
        // A widget item only loses its database row here; the launcher framework's launcher also
        // frees its app widget id from the widget host. This method returns true for every item,
        // where the framework returns false for an item kind it does not remove.
        if (deleteFromDb && itemInfo instanceof FolderInfo) {
            mModelWriter.deleteFolderAndContentsFromDatabase((FolderInfo) itemInfo);
        } else if (deleteFromDb) {
            mModelWriter.deleteItemFromDatabase(itemInfo, "removed from the launcher");
        }
        return true;
    }

    /**
     * A long press on an icon of the home screen (not in edit mode) opens its popup; the drag it
     * also begins starts only once the touch moves on, closing the popup.
     */
    protected DragOptions popupDragOptions(View icon) {
        DragOptions options = new DragOptions();
        if (isInState(LauncherState.NORMAL) && icon instanceof BubbleTextView) {
            PopupContainerWithArrow popup = PopupContainerWithArrow.showForIcon((BubbleTextView) icon);
            if (popup != null) {
                options.preDragCondition = popup.createPreDragCondition();
            }
        }
        return options;
    }

    /** The shortcuts an icon's long-press popup offers, in order. */
    @SuppressWarnings("rawtypes")
    public Stream<SystemShortcut.Factory> getSupportedShortcuts() {
        // Only the app info entry is offered, while the launcher framework's launcher also offers
        // its widgets and install shortcuts in the popup.
        return Stream.of(SystemShortcut.APP_INFO);
    }

    private LauncherAppWidgetHost mAppWidgetHost;

    public LauncherAppWidgetHost getAppWidgetHost() {
        if (mAppWidgetHost == null) {
            mAppWidgetHost = new LauncherAppWidgetHost(this);
        }
        return mAppWidgetHost;
    }

    private CustomWidgetManager mCustomWidgetManager;

    /** The launcher's own widgets: the class R.string.custom_widget_manager_class names. */
    public CustomWidgetManager getCustomWidgetManager() {
        if (mCustomWidgetManager == null) {
            mCustomWidgetManager = Overrides.getObject(CustomWidgetManager.class, this,
                    R.string.custom_widget_manager_class);
        }
        return mCustomWidgetManager;
    }

    /**
     * The view of a widget of the workspace, from the launcher's widget host; a custom widget's
     * provider is the custom widget manager's, null when it has gone.
     */
    public View createWidgetView(LauncherAppWidgetInfo info) {
        AppWidgetProviderInfo provider = !info.isCustomWidget()
                ? AppWidgetManager.getInstance(this).getAppWidgetInfo(info.appWidgetId)
                : getCustomWidgetManager().stream()
                        .filter(p -> p.provider.equals(info.providerName)).findFirst().orElse(null);
        if (provider == null && info.isCustomWidget()) return null;
        // A widget that is not custom still gets a view when the widget manager knows no provider
        // for its id; the launcher framework's launcher removes such a widget instead, unless it
        // is still being restored.
        View view = getAppWidgetHost().createView(this, info.appWidgetId, provider);
        view.setTag(info);
        return withItemLongClick(view);
    }

    /** Folders and widgets: a long press opens their popup and begins a drag, as an icon's does. */
    private View withItemLongClick(View view) {
        view.setOnLongClickListener(v -> {
            if (!isInState(LauncherState.NORMAL) && !isInState(LauncherState.SPRING_EDIT)) return false;
            mWorkspace.beginDragShared(v, mWorkspace, popupDragOptions(v));
            return true;
        });
        return view;
    }

    // ---- BgDataModel.Callbacks

    @Override
    public void startBinding() {
        mWorkspaceLoading = true;
        mWorkspace.removeAllWorkspaceScreens();
        mHotseat.resetLayout();
    }

    @Override
    public void bindScreens(IntArray orderedScreenIds) {
        for (int i = 0; i < orderedScreenIds.size(); i++) {
            if (mWorkspace.getScreenWithId(orderedScreenIds.get(i)) == null) {
                mWorkspace.insertNewWorkspaceScreen(orderedScreenIds.get(i));
            }
        }
    }

    @Override
    public void bindItems(List<ItemInfo> items, boolean forceAnimateIcons) {
        // forceAnimateIcons is ignored here, so every bound item appears without animation; the
        // launcher framework's launcher animates newly added icons in when it is set.
        for (ItemInfo item : items) {
            if (item instanceof WorkspaceItemInfo) {
                CellLayout parent = getCellLayout(item.container, item.screenId);
                mWorkspace.addInScreenFromBind(createShortcut(parent, (WorkspaceItemInfo) item), item);
            } else if (item instanceof FolderInfo) {
                CellLayout parent = getCellLayout(item.container, item.screenId);
                mWorkspace.addInScreenFromBind(withItemLongClick(
                        FolderIcon.fromXml(R.layout.folder_icon, this, parent, (FolderInfo) item)), item);
            } else if (item instanceof LauncherAppWidgetInfo && (((LauncherAppWidgetInfo) item).appWidgetId >= 0
                    || ((LauncherAppWidgetInfo) item).isCustomWidget())) {
                View view = createWidgetView((LauncherAppWidgetInfo) item);
                if (view != null) mWorkspace.addInScreenFromBind(view, item);
            } else {
                // the launcher's other own widgets are shown by the part of the app that brings their views
                Log.d(TAG, "Not bound here: " + item);
            }
        }
    }

    @Override
    public void bindAppsAdded(IntArray newScreens, ArrayList<ItemInfo> addNotAnimated,
            ArrayList<ItemInfo> addAnimated) {
        if (newScreens != null) bindScreens(newScreens);
        if (addNotAnimated != null) bindItems(addNotAnimated, false);
        if (addAnimated != null) bindItems(addAnimated, true);
    }

    @Override
    public void bindWorkspaceItemsChanged(List<WorkspaceItemInfo> updated) {
        // Only icons placed directly on a page or in the hotseat are refreshed here; items inside
        // folders keep their old icon and title, while the launcher framework's workspace updates
        // folder contents as well.
        for (CellLayout layout : mWorkspace.getWorkspaceAndHotseatCellLayouts()) {
            ShortcutAndWidgetContainer container = layout.getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof BubbleTextView && updated.contains(child.getTag())) {
                    ((BubbleTextView) child).applyFromWorkspaceItem((WorkspaceItemInfo) child.getTag());
                }
            }
        }
    }

    @Override
    public void bindWorkspaceComponentsRemoved(Predicate<ItemInfo> matcher) {
        mWorkspace.removeItemsByMatcher(matcher);
        mWorkspace.stripEmptyScreens();
    }

    @Override
    public void bindAllApplications(AppInfo[] apps, int flags) {
        // The apps are only kept in an array and the flags are ignored; the launcher framework's
        // launcher hands both to the store behind its all apps view.
        mAllApps = apps;
    }

    @Override
    public void finishBindingItems(IntSet pagesBoundFirst) {
        mWorkspaceLoading = false;
        int page = mWorkspace.getPageIndexForScreenId(Workspace.DEFAULT_PAGE);
        mWorkspace.setCurrentPage(Math.max(page, 0));
    }

    // ---- edit mode (SPRING_EDIT): the edit panel over the pages

    /** A long press on a page's free space puts the home screen into its edit mode. */
    public boolean onWorkspaceLongPress() {
        if (!isInState(LauncherState.NORMAL)) return false;
        mStateManager.goToState(LauncherState.SPRING_EDIT);
        return true;
    }

    /** The edit panel (themes, widgets, scroll effects, settings, wallpaper) of launcher.xml. */
    public OverviewPanel getEditPanel() {
        return mDragLayer.findViewById(R.id.overview_panel_edit);
    }

    @Override
    public void onStateSetEnd(LauncherState state) {
        super.onStateSetEnd(state);
        OverviewPanel panel = getEditPanel();
        if (panel != null) {
            boolean edit = state == LauncherState.SPRING_EDIT;
            panel.setVisibility(edit ? View.VISIBLE : View.GONE);
            if (edit) panel.notifyPageSwitch(mWorkspace.getCurrentPage());
        }
    }

    /** Back closes an open floating view, then leaves the edit mode (its gallery first). */
    @Override
    public void onBackPressed() {
        AbstractFloatingView open = AbstractFloatingView.getOpenView(this, AbstractFloatingView.TYPE_ALL);
        if (open != null) {
            open.close(true);
        } else if (isInState(LauncherState.SPRING_EDIT)) {
            OverviewPanel panel = getEditPanel();
            if (panel == null || !panel.handleBackPressed()) {
                mStateManager.goToState(LauncherState.NORMAL);
            }
        } else {
            super.onBackPressed();
        }
    }

    /** Remembers the created launcher, so code without a context can reach it. */
    public static class ActivityTracker<T extends Launcher> {
        private WeakReference<T> mCurrentActivity = new WeakReference<>(null);

        public T getCreatedActivity() {
            return mCurrentActivity.get();
        }

        public void handleCreate(T activity) {
            mCurrentActivity = new WeakReference<>(activity);
        }

        public void onActivityDestroyed(T activity) {
            if (mCurrentActivity.get() == activity) {
                mCurrentActivity.clear();
            }
        }
    }
}
