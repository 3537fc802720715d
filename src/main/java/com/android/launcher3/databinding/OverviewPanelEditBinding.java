/*
 * Gives typed access to the home-screen edit panel: the top bar, the bottom panel with its main
 * menu, the widget, theme, effect and settings buttons, a settings picker, the effect gallery and
 * a set-home-page view. inflate builds the layout and passes its root to bind, which fetches ten
 * children by ID and casts the root to OverviewPanel. All ten are required. The first missing one
 * aborts binding with a NullPointerException naming it, so no partly filled instance is ever
 * built.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.screenedit.GridGallery;
import com.tallalix.launcher.screenedit.IconTextView;
import com.tallalix.launcher.screenedit.OverviewPanel;

public final class OverviewPanelEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout bottomPanel;

    @NonNull
    public final IconTextView effectButton;

    @NonNull
    public final GridGallery effectGallery;

    @NonNull
    public final LinearLayout overviewPanelMainMenu;

    /**
     * Typed as plain View, so callers needing a narrower type must cast it themselves.
     */
    @NonNull
    public final View overviewPanelSetHomePage;

    /**
     * Root cast from the bound view; getRoot returns it typed as OverviewPanel.
     */
    @NonNull
    private final OverviewPanel rootView;

    @NonNull
    public final IconTextView settingsButton;

    @NonNull
    public final IconTextView settingsPicker;

    @NonNull
    public final IconTextView themeButton;

    @NonNull
    public final FrameLayout topBar;

    @NonNull
    public final IconTextView widgetButton;

    private OverviewPanelEditBinding(@NonNull OverviewPanel rootView, @NonNull FrameLayout bottomPanel, @NonNull IconTextView effectButton, @NonNull GridGallery effectGallery, @NonNull LinearLayout overviewPanelMainMenu, @NonNull View overviewPanelSetHomePage, @NonNull IconTextView settingsButton, @NonNull IconTextView settingsPicker, @NonNull IconTextView themeButton, @NonNull FrameLayout topBar, @NonNull IconTextView widgetButton) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.effectButton = effectButton;
        this.effectGallery = effectGallery;
        this.overviewPanelMainMenu = overviewPanelMainMenu;
        this.overviewPanelSetHomePage = overviewPanelSetHomePage;
        this.settingsButton = settingsButton;
        this.settingsPicker = settingsPicker;
        this.themeButton = themeButton;
        this.topBar = topBar;
        this.widgetButton = widgetButton;
    }

    @NonNull
    public static OverviewPanelEditBinding bind(@NonNull View view) {
        int id = R.id.bottomPanel;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bottomPanel);
        if (frameLayout != null) {
            id = R.id.effect_button;
            IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(view, R.id.effect_button);
            if (iconTextView != null) {
                id = R.id.effect_gallery;
                GridGallery gridGallery = (GridGallery) ViewBindings.findChildViewById(view, R.id.effect_gallery);
                if (gridGallery != null) {
                    id = R.id.overview_panel_main_menu;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.overview_panel_main_menu);
                    if (linearLayout != null) {
                        id = R.id.overview_panel_set_home_page;
                        View findViewById = ViewBindings.findChildViewById(view, R.id.overview_panel_set_home_page);
                        if (findViewById != null) {
                            id = R.id.settings_button;
                            IconTextView iconTextView2 = (IconTextView) ViewBindings.findChildViewById(view, R.id.settings_button);
                            if (iconTextView2 != null) {
                                id = R.id.settings_picker;
                                IconTextView iconTextView3 = (IconTextView) ViewBindings.findChildViewById(view, R.id.settings_picker);
                                if (iconTextView3 != null) {
                                    id = R.id.theme_button;
                                    IconTextView iconTextView4 = (IconTextView) ViewBindings.findChildViewById(view, R.id.theme_button);
                                    if (iconTextView4 != null) {
                                        id = R.id.top_bar;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_bar);
                                        if (frameLayout2 != null) {
                                            id = R.id.widget_button;
                                            IconTextView iconTextView5 = (IconTextView) ViewBindings.findChildViewById(view, R.id.widget_button);
                                            if (iconTextView5 != null) {
                                                // The root cast happens only after all children are
                                                // found, so a root of the wrong class surfaces as
                                                // ClassCastException only when every child exists.
                                                return new OverviewPanelEditBinding((OverviewPanel) view, frameLayout, iconTextView, gridGallery, linearLayout, findViewById, iconTextView2, iconTextView3, iconTextView4, frameLayout2, iconTextView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id still holds the ID of that failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OverviewPanelEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public OverviewPanel getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OverviewPanelEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives layout params only and the attach flag is honored by hand below; with
        // attachToParent true, a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.overview_panel_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
