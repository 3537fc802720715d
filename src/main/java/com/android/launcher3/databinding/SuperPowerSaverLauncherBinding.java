/*
 * Holds typed references to the views of the super_power_saver_launcher layout, so callers can
 * reach the clock, the two app lists, the date and power views and the toolbar icons without
 * repeated lookups. A caller either inflates the layout with one of the inflate overloads, which
 * hand the new root to bind, or passes an already inflated root to bind directly. bind looks up
 * ten child views by id and builds an instance only when every one is found; otherwise it throws,
 * naming the first id that was absent. All fields are final and are set once in the private
 * constructor, so a binding never changes after creation.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.powersaver.DateView;
import com.tallalix.launcher.powersaver.PowerView;

public final class SuperPowerSaverLauncherBinding implements ViewBinding {

    /**
     * Root of the layout and the value getRoot returns; bind casts the passed view to
     * ConstraintLayout, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextClock clock;

    @NonNull
    public final RecyclerView customApps;

    @NonNull
    public final DateView dateView;

    @NonNull
    public final RecyclerView hotseatApps;

    @NonNull
    public final PowerView powerView;

    @NonNull
    public final ImageView superBatterySaverEdit;

    @NonNull
    public final ImageView superBatterySaverEditCancel;

    @NonNull
    public final ImageView superBatterySaverEditDone;

    @NonNull
    public final ImageView superBatterySaverQuit;

    @NonNull
    public final RelativeLayout superBatterySaverToolBar;

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * are non-null.
     */
    private SuperPowerSaverLauncherBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextClock clock, @NonNull RecyclerView customApps,
            @NonNull DateView dateView, @NonNull RecyclerView hotseatApps,
            @NonNull PowerView powerView, @NonNull ImageView superBatterySaverEdit,
            @NonNull ImageView superBatterySaverEditCancel,
            @NonNull ImageView superBatterySaverEditDone, @NonNull ImageView superBatterySaverQuit,
            @NonNull RelativeLayout superBatterySaverToolBar) {
        this.rootView = rootView;
        this.clock = clock;
        this.customApps = customApps;
        this.dateView = dateView;
        this.hotseatApps = hotseatApps;
        this.powerView = powerView;
        this.superBatterySaverEdit = superBatterySaverEdit;
        this.superBatterySaverEditCancel = superBatterySaverEditCancel;
        this.superBatterySaverEditDone = superBatterySaverEditDone;
        this.superBatterySaverQuit = superBatterySaverQuit;
        this.superBatterySaverToolBar = superBatterySaverToolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperPowerSaverLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuperPowerSaverLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true: the parent
        // only supplies layout parameters, and addView below does the attaching, so the view
        // handed to bind is always the new root and never the parent.
        View root = inflater.inflate(R.layout.super_power_saver_launcher, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperPowerSaverLauncherBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was absent.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below, and the return
        // inside runs only when all ten lookups succeed. The lookups run in a fixed order, so if
        // date_view and power_view are both absent, clock and custom_apps are found, id is left at
        // R.id.date_view and only that id is reported.
        missingId: {
            id = R.id.clock;
            // findChildViewById searches the views below rootView and returns null when no view
            // has this id; the result is assigned to TextClock without a type check, so a view
            // with this id but another class fails with ClassCastException.
            TextClock clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.custom_apps;
            RecyclerView customApps = ViewBindings.findChildViewById(rootView, id);
            if (customApps == null) {
                break missingId;
            }

            id = R.id.date_view;
            DateView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.hotseat_apps;
            RecyclerView hotseatApps = ViewBindings.findChildViewById(rootView, id);
            if (hotseatApps == null) {
                break missingId;
            }

            id = R.id.power_view;
            PowerView powerView = ViewBindings.findChildViewById(rootView, id);
            if (powerView == null) {
                break missingId;
            }

            id = R.id.super_battery_saver_edit;
            ImageView superBatterySaverEdit = ViewBindings.findChildViewById(rootView, id);
            if (superBatterySaverEdit == null) {
                break missingId;
            }

            id = R.id.super_battery_saver_edit_cancel;
            ImageView superBatterySaverEditCancel = ViewBindings.findChildViewById(rootView, id);
            if (superBatterySaverEditCancel == null) {
                break missingId;
            }

            id = R.id.super_battery_saver_edit_done;
            ImageView superBatterySaverEditDone = ViewBindings.findChildViewById(rootView, id);
            if (superBatterySaverEditDone == null) {
                break missingId;
            }

            id = R.id.super_battery_saver_quit;
            ImageView superBatterySaverQuit = ViewBindings.findChildViewById(rootView, id);
            if (superBatterySaverQuit == null) {
                break missingId;
            }

            id = R.id.super_battery_saver_tool_bar;
            RelativeLayout superBatterySaverToolBar = ViewBindings.findChildViewById(rootView, id);
            if (superBatterySaverToolBar == null) {
                break missingId;
            }

            return new SuperPowerSaverLauncherBinding((ConstraintLayout) rootView, clock,
                    customApps, dateView, hotseatApps, powerView, superBatterySaverEdit,
                    superBatterySaverEditCancel, superBatterySaverEditDone, superBatterySaverQuit,
                    superBatterySaverToolBar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // which is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
