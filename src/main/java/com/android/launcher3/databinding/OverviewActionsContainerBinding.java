/*
 * Wraps the overview actions layout so callers reach its button row, clear-all, screenshot and
 * split buttons, two spacers and the memory text by field instead of by lookup. The inflate
 * overloads build the layout and hand the new root to bind. bind looks up each child by ID and
 * fails fast with a NullPointerException naming the first one that is absent. Fields are set once
 * in the private constructor, so one instance stays tied to one view tree. OverviewPanelBinding
 * reuses bind for the same layout nested inside the panel.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.overview.TallalixOverviewActionsView;

/**
 * Typed references to the views of the overview_actions_container layout. The root must be a
 * TallalixOverviewActionsView and every listed child is required.
 */
public final class OverviewActionsContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout actionButtons;

    @NonNull
    public final Button actionClearAll;

    @NonNull
    public final Button actionScreenshot;

    @NonNull
    public final Button actionSplit;

    @NonNull
    public final Space actionSplitSpace;

    @NonNull
    public final Space oavThreeButtonSpace;

    /**
     * Kept private and read through getRoot, as the ViewBinding interface expects; it is typed as
     * the custom actions view because bind casts the passed view to that class.
     */
    @NonNull
    private final TallalixOverviewActionsView rootView;

    @NonNull
    public final TextView recentsMemoryLayout;

    private OverviewActionsContainerBinding(@NonNull TallalixOverviewActionsView rootView, @NonNull LinearLayout actionButtons, @NonNull Button actionClearAll, @NonNull Button actionScreenshot, @NonNull Button actionSplit, @NonNull Space actionSplitSpace, @NonNull Space oavThreeButtonSpace, @NonNull TextView recentsMemoryLayout) {
        this.rootView = rootView;
        this.actionButtons = actionButtons;
        this.actionClearAll = actionClearAll;
        this.actionScreenshot = actionScreenshot;
        this.actionSplit = actionSplit;
        this.actionSplitSpace = actionSplitSpace;
        this.oavThreeButtonSpace = oavThreeButtonSpace;
        this.recentsMemoryLayout = recentsMemoryLayout;
    }

    @NonNull
    public static OverviewActionsContainerBinding bind(@NonNull View view) {
        int id = R.id.action_buttons;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.action_buttons);
        if (linearLayout != null) {
            id = R.id.action_clear_all;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.action_clear_all);
            if (button != null) {
                id = R.id.action_screenshot;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.action_screenshot);
                if (button2 != null) {
                    id = R.id.action_split;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.action_split);
                    if (button3 != null) {
                        id = R.id.action_split_space;
                        Space space = (Space) ViewBindings.findChildViewById(view, R.id.action_split_space);
                        if (space != null) {
                            id = R.id.oav_three_button_space;
                            Space space2 = (Space) ViewBindings.findChildViewById(view, R.id.oav_three_button_space);
                            if (space2 != null) {
                                id = R.id.recents_memory_layout;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.recents_memory_layout);
                                if (textView != null) {
                                    return new OverviewActionsContainerBinding((TallalixOverviewActionsView) view, linearLayout, button, button2, button3, space, space2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OverviewActionsContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public TallalixOverviewActionsView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OverviewActionsContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false even when a parent is given, so the parent only supplies
        // layout params. Adding happens below, which keeps bind running on the layout root rather
        // than on the parent.
        View inflate = layoutInflater.inflate(R.layout.overview_actions_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
