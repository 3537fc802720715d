/*
 * Binds the overview panel views after they are inflated straight into a caller's container: the
 * blur wallpaper view, the nested actions container, the recents view and the split placeholder.
 * Unlike the other bindings here, the root is the container passed in rather than an inflated
 * view, so getRoot returns that parent. The actions container is bound by delegating to
 * OverviewActionsContainerBinding, so its own children must be present too.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.android.launcher3.R;
import com.android.quickstep.views.LauncherRecentsView;
import com.android.quickstep.views.SplitPlaceholderView;
import com.tallalix.blurwallpaper.BlurWallpaperView;

public final class OverviewPanelBinding implements ViewBinding {
    @NonNull
    public final BlurWallpaperView blurView;

    @NonNull
    private final View rootView;

    /**
     * Holds a nested binding rather than a view, so its buttons are reached as
     * overviewActionsView.actionSplit and so on.
     */
    @NonNull
    public final OverviewActionsContainerBinding overviewActionsView;

    @NonNull
    public final LauncherRecentsView overviewPanel;

    @NonNull
    public final SplitPlaceholderView splitPlaceholder;

    private OverviewPanelBinding(@NonNull View rootView, @NonNull BlurWallpaperView blurView, @NonNull OverviewActionsContainerBinding overviewActionsView, @NonNull LauncherRecentsView overviewPanel, @NonNull SplitPlaceholderView splitPlaceholder) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.overviewActionsView = overviewActionsView;
        this.overviewPanel = overviewPanel;
        this.splitPlaceholder = splitPlaceholder;
    }

    @NonNull
    public static OverviewPanelBinding bind(@NonNull View view) {
        int id = R.id.blur_view;
        BlurWallpaperView blurWallpaperView = (BlurWallpaperView) ViewBindings.findChildViewById(view, R.id.blur_view);
        if (blurWallpaperView != null) {
            id = R.id.overview_actions_view;
            View findViewById = ViewBindings.findChildViewById(view, R.id.overview_actions_view);
            if (findViewById != null) {
                OverviewActionsContainerBinding overviewActionsContainerBindingBind = OverviewActionsContainerBinding.bind(findViewById);
                id = R.id.overview_panel;
                LauncherRecentsView launcherRecentsView = (LauncherRecentsView) ViewBindings.findChildViewById(view, R.id.overview_panel);
                if (launcherRecentsView != null) {
                    id = R.id.split_placeholder;
                    SplitPlaceholderView splitPlaceholderView = (SplitPlaceholderView) ViewBindings.findChildViewById(view, R.id.split_placeholder);
                    if (splitPlaceholderView != null) {
                        return new OverviewPanelBinding(view, blurWallpaperView, overviewActionsContainerBindingBind, launcherRecentsView, splitPlaceholderView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OverviewPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Inflates with the parent as root and attach on, so the layout's views land inside
            // viewGroup, and bind then searches viewGroup itself.
            layoutInflater.inflate(R.layout.overview_panel, viewGroup);
            return bind(viewGroup);
        }
        // A null parent gives the layout nowhere to go, so it is rejected with the message parent
        // before any inflation.
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
