/*
 * Connects the edit-mode buttons to launcher actions and switches the panel between its main menu
 * and a gallery of scroll effects. onFinishInflate looks up the child views and makes this panel
 * their click listener, so onClick dispatches by view id. Before the button action, a click
 * switches back to the main menu if another state is showing. State changes go through
 * switchToState, which asks OverviewPanelStateTransAnimation for a transition from the current
 * state. When animating, it starts that transition on a later pass with hardware layers. setInsets
 * sizes the top bar and bottom panel from the DeviceProfile, and the home page button mirrors
 * Workspace.DEFAULT_PAGE.
 */
package com.tallalix.launcher.screenedit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;

import androidx.annotation.NonNull;

import com.DDU.launcher.R;
import com.android.launcher3.CellLayout;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.Insettable;
import com.android.launcher3.InsettableFrameLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.PagedView;
import com.android.launcher3.Workspace;
import com.android.launcher3.views.ActivityContext;
import com.android.launcher3.views.OptionsPopupView;
import com.android.launcher3.widget.picker.WidgetsFullSheet;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.Router;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonUtilities;
import com.tallalix.launcher.config.LauncherConfig;

import java.util.HashMap;

/**
 * overview panel
 * Edit-mode panel with the main menu (themes, widgets, scroll effects, settings, wallpaper)
 * and the button that sets the current page as home page.
 */
public class OverviewPanel extends FrameLayout
        implements Insettable, View.OnClickListener {

    /**
     * Value stored in layerViews for a view that gets a hardware layer while the animation runs
     * and no layer once it ends.
     */
    public static final int BUILD_AND_SET_LAYER = 1;

    public IconTextView themeButton;
    public IconTextView widgetButton;
    public WidgetsFullSheet widgetsSheet;
    public IconTextView effectButton;
    public IconTextView settingsButton;

    public IconTextView settingsPicker;

    public OverviewPanelStateTransAnimation transAnimation;
    public AnimatorSet stateAnimatorSet;
    /**
     * getStateAnimation overwrites this as soon as a transition is requested, before any animation
     * has run.
     */
    public State state = State.MAIN_MENU;

    public View mainMenu;
    public GridGallery effectsGallery;
    public ScrollEffectAdapter scrollEffectAdapter;

    public Launcher launcher;
    public final ActivityContext activityContext;
    public View topBar;
    public View bottomPanel;
    public View homePageButton;


    public static enum State {
        NONE,
        MAIN_MENU, EFFECTS,
        WIDGET_LIST_PACKAGE,
        WIDGETS;
    }


    public OverviewPanel(Context context) {
        this(context, null);
    }

    public OverviewPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The launcher comes from the context. The ScrollEffectAdapter is built once here and reused
     * each time the effects gallery opens.
     */
    public OverviewPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        launcher = Launcher.getLauncher(context);
        activityContext = (ActivityContext) ActivityContext.lookupContext(context);
        transAnimation = new OverviewPanelStateTransAnimation(launcher, this);
        scrollEffectAdapter = new ScrollEffectAdapter(context);
        DebugUtil.debugLaunchE("zr_overPanel", " OverviewPanel ");
    }

    public void clearStateAnimator() {
        stateAnimatorSet = null;
    }

    public static View getBottomPanel(OverviewPanel overviewPanel) {
        return overviewPanel.bottomPanel;
    }


    /**
     * Waits for a pre-draw so that measured sizes exist, then shrinks the view evenly if it is
     * taller than the bottom panel's inner height. For example, a 200 px view in a 150 px panel
     * gets scale 0.75. If either height is still zero, the runnable registers itself again and
     * retries on the next pre-draw. A view that fits keeps its current scale.
     */
    public final void fitViewToPanel(final View view) {
        OneShotPreDrawListener.add(view, new Runnable() {
            @Override
            public void run() {
                int viewHeight = view.getMeasuredHeight();
                final int panelHeight = bottomPanel.getMeasuredHeight()
                        - bottomPanel.getPaddingBottom() - bottomPanel.getPaddingTop();
                if (viewHeight > 0 && panelHeight > 0) {
                    if (viewHeight > panelHeight) {
                        float scale = (float) panelHeight / viewHeight;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    OneShotPreDrawListener.add(view, this);
                }
            }
        });
    }

    /**
     * Asks the package manager for activities in the com.android.wallpaper package that handle
     * ACTION_SET_WALLPAPER. The check is always made against that package, even when
     * openWallpaperPicker targets another one.
     */
    public final boolean isWallpaperPickerAvailable() {
        Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setPackage("com.android.wallpaper");
        int count = getContext().getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
        return count > 0;
    }

    public final Animator getStateAnimation(final State targetState,
                                            boolean animate, final HashMap<View, Integer> layerViews) {
        // The old state is passed in before being overwritten, so the transition runs from old to
        // new. The helper fills layerViews with the views that need layers.
        AnimatorSet animation = transAnimation.getAnimationToState(state, targetState, animate, layerViews);
        state = targetState;
        return animation;
    }

    /**
     * The adapter is set only when it differs, because setAdapter rebuilds every page of the
     * gallery.
     */
    public final void showEffects() {
        if (effectsGallery.getAdapter() != scrollEffectAdapter) {
            effectsGallery.setAdapter(scrollEffectAdapter);
        }

        switchToState(State.EFFECTS, false);
    }


    public View getEffectsView() {
        return effectsGallery;
    }

    public View getMainMenu() {
        return mainMenu;
    }

    public State getState() {
        return state;
    }

    public final void showMainMenu() {
        switchToState(State.MAIN_MENU, false);
    }

    /**
     * Back is consumed only in the effects view, where it returns to the main menu. Every other
     * state reports false so the caller handles back.
     */
    public boolean handleBackPressed() {
        if (state == State.EFFECTS) {
            showMainMenu();
            return true;
        }
        return false;
    }

    public static AnimatorSet getStateAnimatorSet(OverviewPanel overviewPanel) {
        return overviewPanel.stateAnimatorSet;
    }

    /**
     * With animate false, nothing here plays the returned animator. Only the state change and
     * whatever getAnimationToState does by itself take effect.
     */
    public final void switchToState(final State toPanelState, final boolean animate) {
        final HashMap<View, Integer> layerViews = new HashMap<View, Integer>();
        Animator stateAnimation = getStateAnimation(toPanelState, animate, layerViews);

        if (animate) {
            final AnimatorSet set = OverviewPanelStateTransAnimation.createAnimatorSet();
            // Storing the set lets the posted runnable tell whether a newer transition has
            // replaced it before it starts.
            stateAnimatorSet = set;
            if (stateAnimation != null) {
                set.play(stateAnimation);
            }
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once the animation ends, layers added for it are dropped and the stored set
                    // is cleared, so a finished transition is no longer treated as current.
                    for (View v : layerViews.keySet()) {
                        if (layerViews.get(v) == BUILD_AND_SET_LAYER) {
                            v.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                    }
                    clearStateAnimator();
                }
            });
            // The start is posted so that layer types are set and layers built before the
            // animation runs.
            OverviewPanel.this.post(new Runnable() {
                @Override
                public void run() {
                    if (getStateAnimatorSet(OverviewPanel.this) != set) {
                        // A new state has already been set before this was called; just skip this one
                        return;
                    }
                    for (View v : layerViews.keySet()) {
                        if (layerViews.get(v) == BUILD_AND_SET_LAYER) {
                            v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        }
                        // buildLayer runs for every collected view, but only those attached to a
                        // window, since building a layer needs one.
                        if (ViewCompat.isAttachedToWindow(v)) {
                            v.buildLayer();
                        }
                    }
                    set.start();
                }
            });
        }
    }

    public final void openWallpaperPicker() {
        if (!isWallpaperPickerAvailable()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // A non-empty package name from resources takes priority; an empty one falls back to
        // com.android.wallpaper.
        String wallpaperPickerPackage = getContext().getString(R.string.wallpaper_picker_package);
        if (!TextUtils.isEmpty(wallpaperPickerPackage)) {
            intent.setPackage(wallpaperPickerPackage);
        } else {
            // fall back to the default wallpaper package
            intent.setPackage("com.android.wallpaper");
        }
        // Goes through CommonUtilities.startActivitySafely rather than calling startActivity
        // directly.
        CommonUtilities.startActivitySafely(getContext(), intent);
    }


    public void notifyPageSwitch(int pageIndex) {
        // Pulls a stored home page that lies past the last page back to the last page and saves
        // it: with 3 pages and DEFAULT_PAGE 4, it becomes 2.
        if (launcher.getWorkspace().getPageCount() <= Workspace.DEFAULT_PAGE) {
            Workspace.DEFAULT_PAGE = launcher.getWorkspace().getPageCount() - 1;
            LauncherConfig.setWorkspaceDefaultPage(Workspace.DEFAULT_PAGE);
        }
        // The home button shows the enabled icon only while the given page is the home page.
        if (pageIndex != Workspace.DEFAULT_PAGE) {
            homePageButton.setBackgroundResource(R.drawable.home_icon_disabled);
        } else {
            homePageButton.setBackgroundResource(R.drawable.home_icon);
        }
    }

    @Override
    public void onClick(View view) {
        // Leaving a non-main state happens before dispatch, so tapping the effects button from the
        // effects view resets to the main menu and then opens effects again.
        if (state != State.MAIN_MENU) {
            showMainMenu();
        }
        if (view.getId() == R.id.theme_button) {
            Router.startThemeClubActivity(launcher);
            AnalyticsDelegate.onEvent(getContext(), "ThemeWallpClick");
        } else if (view.getId() == R.id.widget_button) {
            onWidgetsClicked(view);
            AnalyticsDelegate.onEvent(getContext(), "AddToolsClick");
            DebugUtil.debugLaunchE("OverviewPanel",
                    "zr_onLongClick onClick result=" + (widgetsSheet != null));
        } else if (view.getId() == R.id.effect_button) {
            showEffects();
            AnalyticsDelegate.onEvent(getContext(), "SlideScreenEffectClick");
        } else if (view.getId() == R.id.settings_button) {
            AnalyticsDelegate.onEvent(getContext(), "DeskSettingsClick");
            openAppPreferences(OverviewPanel.this);
            onClose();
        } else if (view.getId() == R.id.overview_panel_set_home_page) {

            // The icon turns enabled before the empty-page check. A page with no shortcuts or
            // widgets returns early and does not become the home page.
            homePageButton.setBackgroundResource(R.drawable.home_icon);
            PagedView pagedView = launcher.getWorkspace();
            CellLayout cellLayout = (CellLayout) pagedView.getPageAt(pagedView.getCurrentPage());
            if (cellLayout != null) {
                if (cellLayout.getShortcutsAndWidgets().getChildCount() == 0) {
                    return;
                }
                // The new home page goes into the static field and is persisted through
                // LauncherConfig, which is where notifyPageSwitch reads it from.
                Workspace.DEFAULT_PAGE = pagedView.getCurrentPage();
                LauncherConfig.setWorkspaceDefaultPage(Workspace.DEFAULT_PAGE);
                AnalyticsDelegate.onEvent(getContext(), "SetHomePageIconClick");
                DebugUtil.debugLaunchE("HomeTargetBar", "zr_onLongClick onClick>>>>>>>>>>> ");
            }
        } else if (view.getId() == R.id.settings_picker) {
            openWallpaperPicker();
        }
    }

    /**
     * Starts this app's own preferences activity via ACTION_APPLICATION_PREFERENCES from the
     * launcher context, and returns true whenever startActivity returns.
     */
    public static boolean openAppPreferences(View view) {
        Context context = Launcher.getLauncher(view.getContext());
        context.startActivity(new Intent(Intent.ACTION_APPLICATION_PREFERENCES)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public void onClose() {
        // Return the launcher to the normal state.
        if (!launcher.isInState(LauncherState.NORMAL)) {
            launcher.getStateManager().goToState(LauncherState.NORMAL);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotating to landscape while in SPRING_EDIT leaves edit mode without animation before the
        // configuration change is passed on.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                launcher.getStateManager().getCurrentStableState() == LauncherState.SPRING_EDIT) {
            launcher.getStateManager().goToState(LauncherState.NORMAL, false);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        themeButton = findViewById(R.id.theme_button);
        widgetButton = findViewById(R.id.widget_button);
        effectButton = findViewById(R.id.effect_button);
        settingsButton = findViewById(R.id.settings_button);
        settingsPicker = findViewById(R.id.settings_picker);
        topBar = findViewById(R.id.top_bar);
        bottomPanel = findViewById(R.id.bottomPanel);
        homePageButton = findViewById(R.id.overview_panel_set_home_page);
        homePageButton.setOnClickListener(this);
        // The Partner lookup can override the boolean resource used as its default.
        Context context = launcher;
        boolean showThemeButton = Partner.getBoolean(
                context, "def_themeclub_show_workspace_icon",
                context.getResources().getBoolean(
                        R.bool.def_themeclub_show_workspace_icon));

        if (showThemeButton) {
            themeButton.setVisibility(View.VISIBLE);
        } else {
            themeButton.setVisibility(View.GONE);
        }
        themeButton.setVisibility(View.GONE);
        themeButton.setOnClickListener(this);
        widgetButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);

        mainMenu = findViewById(R.id.overview_panel_main_menu);

        effectsGallery = findViewById(R.id.effect_gallery);

        // When no picker is found, the wallpaper button is hidden and gets no click listener.
        if (!isWallpaperPickerAvailable()) {
            settingsPicker.setVisibility(View.GONE);
        } else {
            settingsPicker.setVisibility(View.VISIBLE);
            settingsPicker.setOnClickListener(this);
        }
    }

    @Override
    public boolean onSetAlpha(int alpha) {
        // Workspace overscroll is enabled only at alpha 0, so it stays off while the panel is
        // visible at all.
        launcher.getWorkspace().setEnableOverscroll(alpha == 0);
        return super.onSetAlpha(alpha);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Each time the panel itself becomes visible, it starts again from the main menu.
        if (changedView == this && visibility == VISIBLE && state != State.MAIN_MENU) {
            DebugUtil.debugLaunchE("zr_overPanel", " onVisibilityChanged visibility " + visibility);
            showMainMenu();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    public void onWidgetsClicked(View view) {
        // Sets the WIDGETS state directly, with no transition animation. widgetsSheet then holds
        // whatever sheet OptionsPopupView opened.
        widgetsSheet = null;
        state = State.WIDGETS;
        Launcher launcher = Launcher.getLauncher(view.getContext());
        widgetsSheet = OptionsPopupView.openWidgets(launcher);
    }


    @Override
    public void setInsets(Rect insets) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) topBar.getLayoutParams();
        DeviceProfile grid = launcher.getDeviceProfile();

        // Put the top bar of the OverviewPanel up against the status bar
        lp.topMargin = insets.top;
        // The top bar matches the height of the drop target bar.
        lp.height = grid.dropTargetBarSizePx;
        topBar.setLayoutParams(lp);

        // Bottom panel sized like the hotseat
        lp = (FrameLayout.LayoutParams) bottomPanel.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = grid.hotseatBarSizePx;
        // Use the hotseat layout padding
        Rect padding = grid.getHotseatLayoutPadding(getContext());
        // Sets the padding before the layout params so that both apply in the same layout pass.
        bottomPanel.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        bottomPanel.setLayoutParams(lp);

        // Children that implement Insettable receive the insets after both bars have been sized.
        InsettableFrameLayout.dispatchInsets(this, insets);
    }
}
