package com.tallalix.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.os.Handler;
import android.os.Process;
import android.os.UserManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;

import com.DDU.launcher.R;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.dragndrop.DragOptions;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.widget.LauncherAppWidgetHostView;
import com.android.launcher3.widget.dragndrop.AppWidgetHostViewDragListener;
import com.tallalix.launcher.popup.AppWidgetPopupWithArrow;
import com.tallalix.launcher.popup.FolderPopupWithArrow;
import com.tallalix.launcher.popup.MultiApp;
import com.tallalix.launcher.popup.SystemShortcut;
import com.android.launcher3.Utilities;
import com.android.launcher3.Workspace;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.util.Executors;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.touch.ItemClickHandler;
import com.android.launcher3.util.IntSet;
import com.tallalix.launcher.folder.CustomFolderUtils;
import com.tallalix.launcher.folder.FolderUtils;
import com.tallalix.launcher.folder.cloudfolder.RecommendSharedPreListener;
import com.android.systemui.plugins.shared.LauncherOverlayManager;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.launcher.config.LauncherConfig;
import com.tallalix.launcher.icons.theme.ThemeManager;
import com.tallalix.launcher.leftscreen.TallalixOverlayManagerImpl;
import com.tallalix.launcher.pageindicators.PageIndicatorSearchDots;
import com.tallalix.launcher.powersaver.SuperPowerSaver;
import com.tallalix.launcher.rightscreen.DataManager;
import com.tallalix.launcher.rightscreen.system.RightDrag;
import com.tallalix.launcher.utils.ad.UpdateUtils;
import com.tallalix.launcher.rightscreen.system.RightOverlayCallbackImplLocal;

import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.dialog.XyMainDialog;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.launcher.gesture.GestureHandler;
import com.tallalix.launcher.gesture.config.GestureHandlerPreference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import java.util.stream.Stream;

/**
 * The home screen. Besides the launcher it starts what only the home screen can start: the
 * overlays beside the workspace and the app's own modes and listeners.
 */
public class TallalixLauncher extends Launcher {
    /**
     * Set by LoadingActivity once the user unlocks; until then the credential-protected storage
     * the home screen reads is not available.
     */
    private static boolean sUserUnlocked;

    private static final long SEARCH_PILL_DELAY_MS = 1000;

    /** Takes an app dragged out of the right screen (a system drag) on as the launcher's own drag. */
    private RightDrag mRightDrag;
    /** The right screen (app library); it registers itself once its client attaches. */
    private RightOverlayCallbackImplLocal mRightOverlay;
    private XyMainDialog mAgreeDialog;
    private GestureDetector mGestureDetector;
    /** Keeps the cloud folder in step with its switch (held here: prefs hold listeners weakly). */
    private RecommendSharedPreListener mRecommendListener;

    public static void setUserUnlocked(boolean unlocked) {
        sUserUnlocked = unlocked;
    }

    public static boolean isUserUnlocked() {
        return sUserUnlocked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!sUserUnlocked) {
            sUserUnlocked = getSystemService(UserManager.class).isUserUnlocked(Process.myUserHandle());
        }
        // the workspace starts on the home page picked in the edit panel (OverviewPanel stores it)
        Workspace.DEFAULT_PAGE = LauncherConfig.getWorkspaceDefaultPage();
        // the app library's database, before the model's callbacks reach it
        DataManager.getInstance().init(this);
        super.onCreate(savedInstanceState);
        // apps dragged out of the right screen come over the window as a system drag
        FrameLayout rightViewDragShow = new FrameLayout(this);
        getDragLayer().addView(rightViewDragShow, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mRightDrag = new RightDrag(this, rightViewDragShow);
        mRightDrag.init();
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return triggerGesture(GestureHandlerPreference.getInstance(TallalixLauncher.this)
                        .getDoubleTapHandler());
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) <= Math.abs(velocityX)) {
                    return false;
                }
                GestureHandlerPreference pref = GestureHandlerPreference.getInstance(TallalixLauncher.this);
                return triggerGesture(velocityY < 0 ? pref.getSwipeUpHandler() : pref.getSwipeDownHandler());
            }
        });
        mRightOverlay = new RightOverlayCallbackImplLocal(this, this);
        startSuperPowerSaver();
        registerRecommendListener();
    }

    /**
     * With the super power saver on, its reduced home (hotseat and picked apps) covers the
     * workspace and takes the model's callbacks for as long as this activity lives.
     */
    private void startSuperPowerSaver() {
        if (SuperPowerSaver.isEnabled(this)) {
            getLifecycle().addObserver(new SuperPowerSaver(this));
        }
    }

    /** The cloud folder's switch (CommonFolderSwitchFragment writes it here) adds or drops the folder. */
    private void registerRecommendListener() {
        mRecommendListener = new RecommendSharedPreListener(this);
        getSharedPrefs().registerOnSharedPreferenceChangeListener(mRecommendListener);
    }

    /** Folders open as their kind's view: cloud, freezer, or the grid folder when GRID_FOLDER is on. */
    @Override
    public Folder createFolder(FolderInfo info) {
        return (Folder) getLayoutInflater().inflate(FolderUtils.getFolderLayoutId(info), getDragLayer(), false);
    }

    /** A click on a cloud folder first asks for the hot-app consent (CustomFolderUtils.xySwitch). */
    @Override
    public View.OnClickListener getItemOnClickListener() {
        return v -> {
            if (v.getTag() instanceof FolderInfo && FolderUtils.isWashFolder((FolderInfo) v.getTag())
                    && !CustomFolderUtils.xySwitch(v)) {
                return;
            }
            ItemClickHandler.onClick(v);
        };
    }

    /**
     * Back on the home screen, and once its pages are bound, the page indicator turns into its
     * search pill after a moment at rest (attaching, binding and scrolling show the dots again).
     */
    @Override
    protected void onResume() {
        super.onResume();
        showSearchPill();
        checkSelfUpdate();
    }

    /**
     * With the launcher's agreement given, the home screen asks the market for a newer release of
     * itself, once a day (UpdateUtils keeps the date); a newer one is offered in UpdateAppFragment.
     */
    private void checkSelfUpdate() {
        if (TallalixSettings.isLauncherProtocolAgreed) {
            UpdateUtils.INSTANCE.requestUpdate(this, getSupportFragmentManager(), false);
        }
    }

    @Override
    public void finishBindingItems(IntSet pagesBoundFirst) {
        super.finishBindingItems(pagesBoundFirst);
        showSearchPill();
    }

    private void showSearchPill() {
        if (getWorkspace().getPageIndicator() instanceof PageIndicatorSearchDots) {
            Handler handler = ((PageIndicatorSearchDots) getWorkspace().getPageIndicator()).mHandler;
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, SEARCH_PILL_DELAY_MS);
        }
    }

    /** The gestures the user picked (GestureSettingFragment) act on the home screen's pages. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mGestureDetector != null && isInState(LauncherState.NORMAL)
                && AbstractFloatingView.getOpenView(this, AbstractFloatingView.TYPE_ALL) == null) {
            mGestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean triggerGesture(GestureHandlerPreference.GestureHandlerPreferenceItem item) {
        try {
            GestureHandler handler = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> FlowKt.first(item.get(), cont));
            handler.onTrigger(this);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** An icon's popup: app info, then the app's own uninstall, remove, thaw and clone. */
    @Override
    @SuppressWarnings("rawtypes")
    public Stream<com.android.launcher3.popup.SystemShortcut.Factory> getSupportedShortcuts() {
        return Stream.concat(super.getSupportedShortcuts(), Stream.of(SystemShortcut.UNINSTALL,
                SystemShortcut.REMOVE, SystemShortcut.FREEZER_THAW, MultiApp.DIVIDE));
    }

    /** Folders and widgets have the app's own long-press popups ("disband", "remove"). */
    @Override
    protected DragOptions popupDragOptions(View v) {
        if (!isInState(LauncherState.NORMAL)) {
            return super.popupDragOptions(v);
        }
        DragOptions options = new DragOptions();
        if (v instanceof FolderIcon) {
            FolderPopupWithArrow popup = FolderPopupWithArrow.showForIcon((FolderIcon) v);
            if (popup != null) {
                options.preDragCondition = popup.createPreDragCondition();
            }
            return options;
        } else if (v instanceof LauncherAppWidgetHostView) {
            AppWidgetPopupWithArrow popup = AppWidgetPopupWithArrow.showForIcon((LauncherAppWidgetHostView) v);
            if (popup != null) {
                AppWidgetPopupWithArrow.PopupPreDragCondition condition = popup.createPreDragCondition();
                condition.appWidgetHostViewDragListener = new AppWidgetHostViewDragListener(this, v);
                options.preDragCondition = condition;
            }
            return options;
        }
        return super.popupDragOptions(v);
    }

    /** The left screen: it registers itself (setLauncherOverlay) once its client attaches. */
    @Override
    protected LauncherOverlayManager getDefaultOverlay() {
        return new TallalixOverlayManagerImpl(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRightOverlay.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRightOverlay.onDetachedFromWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSharedPrefs().unregisterOnSharedPreferenceChangeListener(mRecommendListener);
        mRightOverlay.onActivityDestroyed(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mRightOverlay.onLauncherKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            mRightOverlay.hideOverlay(true);
        }
        applyThemeFrom(intent);
    }

    /** HOME from the theme club after a theme is applied (launch_apply_theme): the icons follow it. */
    private void applyThemeFrom(Intent intent) {
        String theme = intent.getStringExtra(ThemeClubRouter.ExtraDataKey.LAUNCH_APPLY_THEME_KEY);
        ThemeManager themes = ThemeManager.getInstance(this);
        if (!TextUtils.isEmpty(theme) && !theme.equals(themes.getThemeName())) {
            // on the model thread, ahead of the reload the change starts, which then reads the new theme
            Executors.MODEL_EXECUTOR.execute(() -> {
                themes.setThemeName(theme);
                themes.refreshTheme();
            });
        }
    }

    /** Opens the right screen (the app center) as a full swipe past the last page would. */
    public void showRightAppcenter() {
        if (mRightLauncherOverlay == null) {
            return;
        }
        boolean rtl = Utilities.isRtl(getResources());
        mRightLauncherOverlay.onScrollInteractionBegin();
        mRightLauncherOverlay.onScrollChange(1f, rtl);
        mRightLauncherOverlay.onScrollInteractionEnd();
    }

    /**
     * Asks for the launcher's user agreement; the answer is kept (TallalixSettings) and gates the
     * online features, such as the cloud folder's recommendations.
     */
    public void showAgree() {
        if (mAgreeDialog != null && mAgreeDialog.isShowing()) {
            return;
        }
        mAgreeDialog = new XyMainDialog(this, new XyMainUtil.Builder()
                .content1(getString(R.string.launcher_protocol_welcome))
                .content2(getString(R.string.app_name))
                .content3(getString(R.string.launcher_protocol_detail))
                .viewInterface(new XyMainView.XyMainViewInterface() {
                    @Override
                    public void agree() {
                        mAgreeDialog.cancel();
                        TallalixSettings.setProtocolResult(TallalixSettings.LAUNCHER_PROTOCOL_AGREE);
                    }

                    @Override
                    public void cancel() {
                        mAgreeDialog.cancel();
                        TallalixSettings.setProtocolResult(TallalixSettings.LAUNCHER_PROTOCOL_CANCEL);
                    }
                })
                .build());
        mAgreeDialog.setCancelable(true);
        mAgreeDialog.show();
    }

    public void setRightViewDragPoint(int x, int y) {
        mRightDrag.setRightViewDragPoint(x, y);
    }

    public void setRightViewDragAppinfo(WorkspaceItemInfo info) {
        mRightDrag.setRightViewDragAppinfo(info);
    }
}
