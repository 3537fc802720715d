/*
 * Binds the power saver all-apps layout, whose root is a PowerSaverAllAppsContainerView holding a
 * FloatingHeaderView. bind needs just that one header child and exposes the root twice, as
 * appsView and through getRoot. inflate builds the layout and passes its root to bind.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.allapps.FloatingHeaderView;
import com.tallalix.launcher.powersaver.PowerSaverAllAppsContainerView;

public final class PowerSaverAllAppsBinding implements ViewBinding {
    @NonNull
    public final FloatingHeaderView allAppsHeader;

    /**
     * Same object as rootView, since bind passes the root for both arguments.
     */
    @NonNull
    public final PowerSaverAllAppsContainerView appsView;

    @NonNull
    private final PowerSaverAllAppsContainerView rootView;

    private PowerSaverAllAppsBinding(@NonNull PowerSaverAllAppsContainerView rootView, @NonNull FloatingHeaderView allAppsHeader, @NonNull PowerSaverAllAppsContainerView appsView) {
        this.rootView = rootView;
        this.allAppsHeader = allAppsHeader;
        this.appsView = appsView;
    }

    @NonNull
    public static PowerSaverAllAppsBinding bind(@NonNull View view) {
        FloatingHeaderView floatingHeaderView = (FloatingHeaderView) ViewBindings.findChildViewById(view, R.id.all_apps_header);
        if (floatingHeaderView != null) {
            return new PowerSaverAllAppsBinding((PowerSaverAllAppsContainerView) view, floatingHeaderView, (PowerSaverAllAppsContainerView) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.all_apps_header)));
    }

    @NonNull
    public static PowerSaverAllAppsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public PowerSaverAllAppsContainerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PowerSaverAllAppsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Unattached inflation keeps bind on the new root. If attachToParent is true, viewGroup
        // must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.power_saver_all_apps, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
